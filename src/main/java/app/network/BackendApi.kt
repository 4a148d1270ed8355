/*
 * Calls the backend over HttpURLConnection with JSON bodies. The challenge, registration and nonce
 * calls go straight to send. Every other call goes through signed, which gets a nonce, signs the
 * method, path and body through RequestProofSigner, and retries on the failures its predicate
 * lists. send turns each transport or HTTP failure into a BackendCallException. Each reply body
 * goes to a mapper whose h result is cast to the declared type, so a mismatch fails with
 * ClassCastException.
 */
package app.network

import app.ui.ListFactory
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import org.json.JSONArray
import org.json.JSONObject

/** Thrown for a call that failed; the failure says how. */
class BackendCallException(@JvmField val failure: Failure) : IOException(failure.code)

/**
 * The app's backend over HTTP/JSON. Its address comes from the setting backend.url. Calls made for a
 * stored session carry the access token and a proof signed with the device key over a fresh nonce.
 */
class BackendApi(
    private val baseUrl: String = System.getProperty("backend.url", "http://127.0.0.1:8787"),
    private val signer: RequestProofSigner = RequestProofSigner(),
) {
    fun challenge(): AuthChallenge =
        ListFactory(12).h(send("POST", "/v2/device-auth/challenges", JSONObject(), null, null).body) as AuthChallenge

    fun register(challenge: AuthChallenge, material: DeviceKeyMaterial, phoneNumbers: List<String>): Enrollment {
        val body = JSONObject()
            .put("challengeId", challenge.challengeId)
            .put("publicKey", material.publicKey)
            .put("attestationChain", JSONArray(material.attestationChain))
            .put("phoneNumbers", JSONArray(phoneNumbers))
        return ResponseMapper(ResponseParser, 2).h(send("POST", "/v2/devices", body, null, null).body) as Enrollment
    }

    /**
     * Carries the access token but no proof, since signed calls use it to get the nonce they sign.
     */
    fun nonce(session: StoredAuthSession): RequestNonce =
        ListFactory(13).h(send("POST", "/v2/request-nonces", JSONObject(), session.tokens.accessToken, null).body) as RequestNonce

    /** New tokens for the session's refresh token. */
    suspend fun refresh(session: StoredAuthSession): ServerTokens =
        ResponseMapper(ResponseParser, 0).h(signed("POST", "/v2/auth/refresh", JSONObject().put("refreshToken", session.tokens.refreshToken), session)) as ServerTokens

    suspend fun me(session: StoredAuthSession): ServerMember =
        ResponseMapper(ResponseParser, 4).h(signed("GET", "/v2/me", null, session)) as ServerMember

    suspend fun entitlements(session: StoredAuthSession): RawEntitlement =
        ResponseMapper(ResponseParser, 5).h(signed("GET", "/v2/entitlements", null, session)) as RawEntitlement

    /** The member and the entitlement together. */
    suspend fun account(session: StoredAuthSession): F2.i_2 =
        ResponseMapper(ResponseParser, 3).h(signed("GET", "/v2/account", null, session)) as F2.i_2

    /** Uploads history rows; the answer must cover exactly the rows' (attemptRef, revision) pairs. */
    @Suppress("UNCHECKED_CAST")
    suspend fun uploadHistory(session: StoredAuthSession, rows: List<JSONObject>): List<OrderHistoryUploadResult> {
        // The LinkedHashSet keeps the pairs in row order and drops repeats. A row missing
        // attemptRef or revision throws JSONException before anything is sent.
        val keys = LinkedHashSet<Any>()
        rows.forEach { keys.add(F2.i_2(it.getString("attemptRef"), it.getInt("revision"))) }
        val response = signed("POST", "/v2/order-history", JSONObject().put("rows", JSONArray(rows)), session)
        return HistoryMapper(keys, 0).h(response) as List<OrderHistoryUploadResult>
    }

    suspend fun historySummary(session: StoredAuthSession, days: Int): OrderHistorySummary =
        ResponseMapper(ResponseParser, 1).h(signed("GET", "/v2/order-history/summary?days=$days", null, session)) as OrderHistorySummary

    /**
     * GET calls sign an empty body string. Failures the predicate does not accept, such as an HTTP
     * error with another code, propagate at once.
     */
    private suspend fun signed(method: String, path: String, body: JSONObject?, session: StoredAuthSession): JSONObject =
        signer.retryWithBackoff(
            { nonce -> send(method, path, body, session.tokens.accessToken, signer.prove(session.deviceId, method, path, body?.toString() ?: "", nonce)).body },
            { nonce(session) },
            // A spent or expired nonce, or a request that never left, is tried again with a fresh nonce.
            { attempt, error -> attempt < 3 && error is BackendCallException && (error.failure.requestNotSent || error.failure.code == "NONCE_REJECTED") },
        )

    private fun send(method: String, path: String, body: JSONObject?, accessToken: String?, proof: ProofHeaders?): CallSuccess {
        val connection = try {
            // trimEnd('/') stops a base ending in "/" from doubling the path's leading slash, so
            // joining with "/v2/me" yields a single slash. A malformed address is an IOException
            // and so becomes NETWORK.
            URL(baseUrl.trimEnd('/') + path).openConnection() as HttpURLConnection
        } catch (error: IOException) {
            // The third Failure argument is true only where the response code has not yet been
            // asked for.
            throw BackendCallException(Failure("NETWORK", null, true))
        }
        try {
            connection.requestMethod = method
            // Connecting waits up to 10 s, and each read up to 15 s.
            connection.connectTimeout = 10_000
            connection.readTimeout = 15_000
            connection.setRequestProperty("Accept", "application/json")
            if (accessToken != null) connection.setRequestProperty("Authorization", "Bearer $accessToken")
            if (proof != null) {
                connection.setRequestProperty("X-Proof-Issued-At", proof.issuedAt)
                connection.setRequestProperty("X-Proof-Id", proof.proofId)
                connection.setRequestProperty("X-Proof-Signature", proof.signature)
                connection.setRequestProperty("X-Nonce-Id", proof.nonceId)
                connection.setRequestProperty("X-Nonce-Expires-At", proof.nonceExpiresAt)
                connection.setRequestProperty("X-Nonce", proof.nonce)
            }
            // A GET never writes a body, even when one is passed.
            if (body != null && method != "GET") {
                connection.doOutput = true
                connection.setRequestProperty("Content-Type", "application/json; charset=utf-8")
                connection.outputStream.use { it.write(body.toString().toByteArray(Charsets.UTF_8)) }
            }
            val status = try {
                // Reading the response code completes the exchange, so failures from here on are
                // created with false.
                connection.responseCode
            } catch (error: IOException) {
                throw BackendCallException(Failure("NETWORK", null, false))
            }
            val text = try {
                // Non-2xx replies read the error stream, which may be null and then gives empty
                // text.
                val stream = if (status in 200..299) connection.inputStream else connection.errorStream
                stream?.use { it.readBytes().toString(Charsets.UTF_8) } ?: ""
            } catch (error: IOException) {
                throw BackendCallException(Failure("NETWORK", null, false))
            }
            if (status !in 200..299) {
                // The failure code is the body's code field. A body that isn't JSON or lacks that
                // field gives, for example, HTTP_503 for status 503.
                val code = runCatching { JSONObject(text).getString("code") }.getOrDefault("HTTP_$status")
                throw BackendCallException(Failure(code, status, false))
            }
            // A 2xx body that is empty or not a JSON object throws JSONException, which neither
            // catch below wraps.
            return CallSuccess(JSONObject(text))
        } catch (error: BackendCallException) {
            // BackendCallException is itself an IOException, so it is rethrown here before the
            // next catch would rewrap it as NETWORK.
            throw error
        } catch (error: IOException) {
            // Covers IO not caught above, such as a failure while writing the body.
            throw BackendCallException(Failure("NETWORK", null, true))
        } finally {
            // Runs on every path, success or failure.
            connection.disconnect()
        }
    }
}
