package app.update

// The signed envelope as served: the base64 payload and its raw r||s signature.
class ManifestEnvelope(
    val envelopeVersion: Int,
    val algorithm: String,
    val keyId: String,
    val payload: String,
    val signature: String,
)
