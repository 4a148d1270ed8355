package driver.collection

/** Fetches the collections of one run; the status check races it against the network wait. */
interface CollectionFetcher {
    suspend fun fetchCollections(id: Long)
}
