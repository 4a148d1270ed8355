/*
 * Maps the backend's JSON bodies to ServerTokens, ServerMember and RawEntitlement, reading each
 * field with org.json getters in constructor order. A JSONException thrown here is the exception
 * that DeviceAuthRepository's call wrapper turns into a retryable unreadable-answer result.
 */
package app.network

import org.json.JSONArray
import org.json.JSONObject

/** Reads the backend's token, member and entitlement objects; a missing or mistyped field throws JSONException. */
object ResponseParser {
    @JvmStatic
    fun parseTokens(json: JSONObject): ServerTokens = ServerTokens(
        json.getString("accessToken"),
        json.getString("refreshToken"),
        json.getLong("accessExpiresAt"),
        json.getLong("refreshExpiresAt"),
    )

    /**
     * isNull is true both for an absent key and for JSON null, so phoneMasked is null in either
     * case; the two statuses are read as strings that DeviceAuthRepository.isActive compares with
     * ACTIVE.
     */
    @JvmStatic
    fun parseMember(json: JSONObject): ServerMember = ServerMember(
        json.getString("name"),
        if (json.isNull("phoneMasked")) null else json.getString("phoneMasked"),
        json.getString("memberStatus"),
        json.getString("deviceStatus"),
    )

    /** The entitlement object and, beside it, its signature. */
    @JvmStatic
    fun parseEntitlements(json: JSONObject): RawEntitlement {
        val entitlement = json.getJSONObject("entitlement")
        val providers = entitlement.getJSONArray("providers")
        val killSwitch = entitlement.getJSONObject("killSwitch")
        // Only the last four Entitlement fields use opt getters, so a missing key gives an empty
        // string or 0, the constructor's defaults, rather than throwing; the signature is read
        // from the outer object beside entitlement.
        return RawEntitlement(
            Entitlement(
                entitlement.getInt("version"),
                entitlement.getLong("issuedAt"),
                entitlement.getLong("expiresAt"),
                (0 until providers.length()).map { index ->
                    val provider = providers.getJSONObject(index)
                    EntitlementProvider(
                        provider.getString("providerId"),
                        provider.getString("endpoint"),
                        strings(provider.getJSONArray("capabilities")),
                    )
                },
                EntitlementKillSwitch(strings(killSwitch.getJSONArray("capabilities")), killSwitch.getBoolean("global")),
                entitlement.getString("alg"),
                entitlement.getString("keyId"),
                entitlement.optString("deviceId"),
                entitlement.optString("appVersion"),
                entitlement.optInt("tier"),
                entitlement.optString("capabilityGrantRef"),
            ),
            json.getString("signature"),
        )
    }

    private fun strings(array: JSONArray): List<String> = (0 until array.length()).map { array.getString(it) }
}
