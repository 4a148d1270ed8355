/*
 * Checks that toDerInteger turns the raw r and s halves of a P-256 signature into DER integers
 * that the JCA ECDSA verifier accepts. It also checks that decode refuses input over its size cap,
 * or outside the Base64 alphabet, with INVALID_ENVELOPE.
 */
package codec

import app.update.UpdateException
import app.update.UpdateFailureReason
import java.security.KeyPairGenerator
import java.security.Signature
import java.security.spec.ECGenParameterSpec
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class Base64CodecTest {
    @Test
    fun rawSignatureHalvesBecomeDerThatTheJcaVerifierAccepts() {
        val keys = KeyPairGenerator.getInstance("EC").apply { initialize(ECGenParameterSpec("secp256r1")) }.generateKeyPair()
        repeat(16) { round ->
            val payload = "payload $round".toByteArray()
            val raw = Signature.getInstance("SHA256withECDSAinP1363Format").run {
                initSign(keys.private)
                update(payload)
                sign()
            }
            val body = Base64Codec.toDerInteger(raw.copyOfRange(0, 32)) + Base64Codec.toDerInteger(raw.copyOfRange(32, 64))
            val verified = Signature.getInstance("SHA256withECDSA").run {
                initVerify(keys.public)
                update(payload)
                // Each DER integer is at most 35 bytes (tag, length, a zero pad and 32 value
                // bytes), so the body is at most 70 bytes and a one-byte SEQUENCE length suffices.
                verify(byteArrayOf(0x30, body.size.toByte()) + body)
            }
            assertTrue(verified)
        }
        assertArrayEquals(byteArrayOf(2, 1, 0x7f), Base64Codec.toDerInteger(byteArrayOf(0, 0, 0x7f)))
        // Leading zeros are dropped, so {0, 0, 0x7f} becomes 02 01 7f, but one zero is kept before
        // 0x80 so the value does not read as negative.
        assertArrayEquals(byteArrayOf(2, 2, 0, 0x80.toByte()), Base64Codec.toDerInteger(byteArrayOf(0, 0x80.toByte())))
    }

    @Test
    fun signatureLongerThanItsCapOrNotBase64IsAnInvalidEnvelope() {
        // 88 Base64 characters decode to 66 bytes, two over the cap of 64.
        for (encoded in listOf("A".repeat(88), "not base64!")) {
            try {
                Base64Codec.decode(encoded, maxDecodedBytes = 64)
                throw AssertionError("decoded $encoded")
            } catch (error: UpdateException) {
                assertEquals(UpdateFailureReason.INVALID_ENVELOPE, error.reason)
            }
        }
    }
}
