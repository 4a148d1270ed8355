package app.network

import app.attest.AttestationUtils
import app.ui.ListFactory
import java.security.MessageDigest
import java.security.SecureRandom
import kotlinx.coroutines.delay

/**
 * Signs requests with the device key. The signed subject is the length-prefixed method, path, device id,
 * issue time, proof id and SHA-256 of the body; the device key signs it together with the server's nonce.
 */
class RequestProofSigner {
    fun prove(deviceId: String, method: String, path: String, body: String, nonce: RequestNonce): ProofHeaders {
        val issuedAt = CurrentTimeMillisClock.INSTANCE.a().toString()
        val proofId = "prf_" + (1..25).joinToString("") { ALPHABET[random.nextInt(ALPHABET.length)].toString() }
        val bodyHash = MessageDigest.getInstance("SHA-256").digest(body.toByteArray(Charsets.UTF_8))
            .joinToString("") { ListFactory(14).h(it) as String }
        val subject = listOf(method, path, deviceId, issuedAt, proofId, bodyHash).joinToString("") { ListFactory(3).h(it) as String }
        val signature = AttestationUtils.signDeviceAuth(subject, nonce.nonce)
        return ProofHeaders(issuedAt, proofId, signature, nonce.nonceId, nonce.expiresAt.toString(), nonce.nonce)
    }

    /**
     * Runs call with a fresh nonce from supplier; when it fails and handler(attempt, error) allows, waits
     * and runs it again with another nonce.
     */
    suspend fun <T> retryWithBackoff(call: (RequestNonce) -> T, supplier: () -> RequestNonce, handler: (Int, Throwable) -> Boolean): T {
        var attempt = 0
        while (true) {
            attempt++
            try {
                return call(supplier())
            } catch (error: Exception) {
                if (!handler(attempt, error)) throw error
                delay(250L shl (attempt - 1))
            }
        }
    }

    companion object {
        private const val ALPHABET = "0123456789abcdefghijklmnopqrstuvwxyz"
        private val random = SecureRandom()
    }
}
