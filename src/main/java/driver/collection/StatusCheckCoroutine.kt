/*
 * Runs fetchCollections for the id and then returns false.
 */
package driver.collection

class StatusCheckCoroutine(
    private val statusCheck: CollectionFetcher,
    private val id: Long,
) {
    suspend fun run(): Boolean {
        statusCheck.fetchCollections(id)
        return false
    }
}
