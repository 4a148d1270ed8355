/*
 * Collects the cached auth state forever and hands each value to a SessionTickHandler, so run
 * never returns normally.
 */
package driver.collection

import com.galletix.driver.service.V2CollectionService
import app.location.AuthStateCache

class CollectionStartCoroutine(
    private val lifecycleOwner: V2CollectionService,
    private val flowInterval: Long
) {
    suspend fun run(): Nothing {
        AuthStateCache.cachedState.collect(SessionTickHandler(lifecycleOwner, flowInterval))
    }
}
