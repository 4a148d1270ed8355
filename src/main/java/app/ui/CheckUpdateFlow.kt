package app.ui

import android.app.Application

// The view model's update check (CheckUpdateRequested).
suspend fun CheckUpdateFlow(owner: CollectionViewModel) =
    CheckUpdateFlow(owner.getApplication<Application>(), owner::dispatchIntent)
