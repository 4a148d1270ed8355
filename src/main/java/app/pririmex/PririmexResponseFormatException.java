/*
 * IOException raised when a Pririmex response cannot be parsed. It records the failing decode
 * stage, the status and error codes, envelope length detail, and how the read options applied to
 * that status.
 */
package app.pririmex;

import java.io.IOException;

public final class PririmexResponseFormatException extends IOException {

    public final PacketDecodeStage stage;
    public final Integer statusCode;

    public final Integer errorCode;

    public final PririmexMidasEnvelopeLengths detail;

    public final Boolean encryptedProto;

    public final Boolean seedAdjusted;

    public final PririmexConfigStatus sessionPolicy;

    // Bit 4 of defaultMask leaves errorCode unset.
    public PririmexResponseFormatException(PacketDecodeStage stage, Integer statusCode, PririmexEncryptedReadOptions readOptions, IllegalArgumentException cause, Integer errorCode, int defaultMask) {
        // This constructor always leaves detail null. For example, mask 16 drops the given
        // errorCode, while mask 0 keeps it.
        this(stage, statusCode, readOptions, cause, (defaultMask & 16) != 0 ? null : errorCode, null);
    }

    public PririmexResponseFormatException(PacketDecodeStage stage, Integer statusCode, PririmexEncryptedReadOptions readOptions, IllegalArgumentException cause, Integer errorCode, PririmexMidasEnvelopeLengths detail) {
        super("\uc778\uc131 \uc751\ub2f5 \ud615\uc2dd\uc744 \ud655\uc778\ud558\uc9c0 \ubabb\ud588\uc2b5\ub2c8\ub2e4.", cause);
        this.stage = stage;
        this.statusCode = statusCode;
        this.errorCode = errorCode;
        this.detail = detail;
        // Encryption and seed facts are known only when a status code exists, so a null status
        // leaves both null. seedAdjusted is true only for an encrypted proto with
        // adjustSeedByLoginFlag set.
        this.encryptedProto = statusCode != null ? Boolean.valueOf(readOptions.isEncryptedProto(statusCode.intValue())) : null;
        this.seedAdjusted = this.encryptedProto != null ? Boolean.valueOf(this.encryptedProto.booleanValue() && readOptions.adjustSeedByLoginFlag) : null;
        this.sessionPolicy = readOptions.sessionPolicy;
    }
}
