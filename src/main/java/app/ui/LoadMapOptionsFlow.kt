package app.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import navigation.DestinationDefaults

/** The navigation apps installed on the device (MapAppQuerySuspend), the default app first. */
class LoadMapOptionsFlow(private val owner: CollectionViewModel) {
    @Suppress("UNCHECKED_CAST")
    suspend fun invokeSuspend(): List<DestinationDefaults> =
        coroutineScope(MapAppQuerySuspend(owner, null) as suspend CoroutineScope.() -> List<DestinationDefaults>)
}

/** Stores the navigation app the settings keep (none when it is no longer offered). */
class SaveMapAppFlow(private val owner: CollectionViewModel, private val packageName: String?) {
    suspend fun invokeSuspend(): Boolean = owner.settingsStore.setNavigationPackage(packageName)
}
