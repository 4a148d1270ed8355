package app.ui

import navigation.DestinationDefaults

/** The navigation apps installed on the device (MapAppQuerySuspend), the default app first. */
class LoadMapOptionsFlow(private val owner: CollectionViewModel) {
    // The query's body never suspends: it runs to its result at once.
    @Suppress("UNCHECKED_CAST")
    suspend fun invokeSuspend(): List<DestinationDefaults> = MapAppQuerySuspend(owner, null).p(Unit) as List<DestinationDefaults>
}

/** Stores the navigation app the settings keep (none when it is no longer offered). */
class SaveMapAppFlow(private val owner: CollectionViewModel, private val packageName: String?) {
    suspend fun invokeSuspend(): Boolean = owner.settingsStore.setNavigationPackage(packageName)
}
