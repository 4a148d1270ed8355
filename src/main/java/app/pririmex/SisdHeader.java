/*
 * Value object for the six big-endian ints that follow the 4-byte SISD magic in the 28-byte
 * header, in the order SisdCodec.parseHeader reads them. Equality compares all six fields, and
 * toString labels the object PririmexSisdHeader.
 */
package app.pririmex;

import app.util.HashUtils;

public final class SisdHeader {

    public final int command;

    public final int length;

    public final int proto;

    public final int x;

    public final int y;

    public final int z;

    /**
     * The parameter order matches the wire order, with length first and command second. length
     * counts the whole packet including the header, so a value of 28 means an empty payload.
     */
    public SisdHeader(int length, int command, int proto, int x, int y, int z) {
        this.length = length;
        this.command = command;
        this.proto = proto;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SisdHeader)) {
            return false;
        }
        SisdHeader other = (SisdHeader) obj;
        if (this.length != other.length || this.command != other.command || this.proto != other.proto || this.x != other.x || this.y != other.y || this.z != other.z) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds length, command, proto, x and y in constructor order with 31 as the multiplier,
        // then adds z's hash.
        return Integer.hashCode(this.z) + HashUtils.combine(this.y, HashUtils.combine(this.x, HashUtils.combine(this.proto, HashUtils.combine(this.command, Integer.hashCode(this.length) * 31, 31), 31), 31), 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("PririmexSisdHeader(length=");
        sb.append(this.length);
        sb.append(", command=");
        sb.append(this.command);
        sb.append(", proto=");
        sb.append(this.proto);
        sb.append(", x=");
        sb.append(this.x);
        sb.append(", y=");
        sb.append(this.y);
        sb.append(", z=");
        sb.append(this.z);
        sb.append(')');
        return sb.toString();
    }
}
