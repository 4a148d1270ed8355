package app.network

/** The device key's public half (Base64 X.509) and its attestation chain (Base64 DER, leaf first). */
data class DeviceKeyMaterial(
    @JvmField val publicKey: String,
    @JvmField val attestationChain: List<String>,
)
