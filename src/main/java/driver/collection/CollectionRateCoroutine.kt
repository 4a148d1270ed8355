/*
 * Hands the interval straight to the service authorizer's authorize call.
 */
package driver.collection

import com.galletix.driver.service.V2CollectionService

class CollectionRateCoroutine(
    private val service: V2CollectionService
) {
    suspend fun run(interval: Long) = service.authorizer.authorize(interval)
}
