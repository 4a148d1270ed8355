package driver.collection

import app.location.ActionAuthorizer

class ReadyCheckCoroutine(
    private val repository: ActionAuthorizer
) {
    suspend fun run(): Boolean {
        repository.holder.await()
        // True is returned only after the holder await resumes.
        return true
    }
}
