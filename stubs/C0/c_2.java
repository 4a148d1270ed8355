// Stands in for a DER reader under its short name: b = the bytes, a = the read position;
// k = next tag, q = next length, p = next INTEGER as 32 unsigned big-endian bytes (null when malformed).
package C0;

public final class c_2 {
    public int a;
    public Object b;

    public c_2() {
    }

    public c_2(byte[] data) {
        this.b = data;
    }

    private byte[] data() {
        return (byte[]) b;
    }

    public Integer k() {
        byte[] d = data();
        return a < d.length ? d[a++] & 0xff : null;
    }

    public Integer q() {
        byte[] d = data();
        if (a >= d.length) return null;
        int first = d[a++] & 0xff;
        if (first < 0x80) return first;
        int n = first & 0x7f;
        if (n == 0 || n > 2 || a + n > d.length) return null;
        int len = 0;
        for (int i = 0; i < n; i++) len = (len << 8) | (d[a++] & 0xff);
        return len;
    }

    public byte[] p() {
        Integer tag = k();
        if (tag == null || tag != 2) return null;
        Integer len = q();
        byte[] d = data();
        if (len == null || len < 1 || a + len > d.length) return null;
        int start = a, end = a + len;
        a = end;
        while (start < end - 1 && d[start] == 0) start++;
        int n = end - start;
        if (n > 32) return null;
        byte[] out = new byte[32];
        System.arraycopy(d, start, out, 32 - n, n);
        return out;
    }
}
