/*
 * Decodes the envelope's base64 with the JDK's standard decoder, turning bad input or an oversized
 * result into INVALID_ENVELOPE. Also turns an unsigned signature half into a DER INTEGER.
 */
package codec

import app.update.UpdateException
import app.update.UpdateFailureReason
import java.util.Base64

// Strict standard base64 for the update envelope, and the DER INTEGER form of a signature half.
object Base64Codec {
    fun decode(encoded: String, maxDecodedBytes: Int): ByteArray {
        val bytes = try {
            Base64.getDecoder().decode(encoded)
        } catch (_: IllegalArgumentException) {
            throw UpdateException(UpdateFailureReason.INVALID_ENVELOPE)
        }
        if (bytes.size > maxDecodedBytes) throw UpdateException(UpdateFailureReason.INVALID_ENVELOPE)
        return bytes
    }

    fun toDerInteger(unsigned: ByteArray): ByteArray {
        // Strips leading zeros but keeps one byte if all are zero. A set top bit gets a zero pad:
        // 00 80 becomes 02 02 00 80.
        val start = unsigned.indexOfFirst { it != 0.toByte() }.let { if (it < 0) unsigned.size - 1 else it }
        val magnitude = unsigned.copyOfRange(start, unsigned.size)
        val value = if (magnitude[0] < 0) byteArrayOf(0) + magnitude else magnitude
        return byteArrayOf(0x02, value.size.toByte()) + value
    }
}
