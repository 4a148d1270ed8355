/*
 * Holds one decoded packet: its header, the raw payload bytes and the chosen body text, plus
 * fields split from that text once at construction. Equality and hashing use the header, the
 * payload contents and bodyText; fields follows from bodyText and is not compared.
 */
package app.pririmex;

import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import app.util.HashUtils;

public final class SisdPacket {

    public final String bodyText;

    public final SisdHeader header;

    public final List fields;

    public final byte[] payload;

    public SisdPacket(SisdHeader header, byte[] payload, String bodyText) {
        this.header = header;
        this.payload = payload;
        this.bodyText = bodyText;
        PacketHelper.sha256Hex(payload);
        Charset charset = SisdCodec.charset;
        // fields is derived from bodyText, so it reflects whichever text decodePacket chose,
        // whether raw, decrypted or re-encrypted.
        this.fields = SisdCodec.splitFields(bodyText);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SisdPacket)) {
            return false;
        }
        SisdPacket other = (SisdPacket) obj;
        if (Objects.equals(this.header, other.header) && Arrays.equals(this.payload, other.payload) && Objects.equals(this.bodyText, other.bodyText)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Requires non-null header and bodyText; payload is hashed by its contents, not by
        // identity.
        return this.bodyText.hashCode() + ((Arrays.hashCode(this.payload) + (this.header.hashCode() * 31)) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("PririmexSisdPacket(header=");
        sb.append(this.header);
        sb.append(", payload=");
        sb.append(Arrays.toString(this.payload));
        sb.append(", bodyText=");
        return HashUtils.appendWrapped(sb, this.bodyText, ")");
    }
}
