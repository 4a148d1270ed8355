/*
 * Loads the configured map-app options on the IO dispatcher. It keeps the stored navigation
 * package only if its normalized form is still offered, persists any change, and dispatches the
 * options with the retained package.
 */
package app.ui

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import mapapp.MapPackageResolver

class SelectOptionFlow(
    private val owner: CollectionViewModel
) {

    suspend fun invokeSuspend() {
        val configuredOptions = withContext(Dispatchers.IO) {
            LoadMapOptionsFlow(owner).invokeSuspend()
        }
        val preferenceBefore = owner.uiState.value.preferredNavigationPackage
        // Keep the stored package only while it is still among the offered options
        val retainedPackage =
            MapPackageResolver.normalize(preferenceBefore)
                ?.takeIf { packageName ->
                    configuredOptions.any { it.packageName == packageName }
                }
        // The save runs only on a change. A stored package that is no longer offered becomes null
        // and is saved as null, and normalization that alters the stored value also triggers a
        // write.
        if (preferenceBefore != retainedPackage) {
            withContext(Dispatchers.IO) {
                SaveMapAppFlow(owner, retainedPackage).invokeSuspend()
            }
        }
        owner.dispatchIntent(SelectOptionResult(configuredOptions, retainedPackage))
    }
}
