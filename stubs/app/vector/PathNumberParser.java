// Stands in for Compose ui-graphics' path-data number reader: one float from s[start, end), packed with the index after it.
package app.vector;

public final class PathNumberParser {
    private PathNumberParser() {}

    /** High 32 bits: the index after the number; low 32 bits: the float's bits, NaN when no number starts at start. */
    public static long nextFloat(int start, String s, int end) {
        int i = start;
        if (i < end && (s.charAt(i) == '-' || s.charAt(i) == '+')) i++;
        int digitsStart = i;
        while (i < end && Character.isDigit(s.charAt(i))) i++;
        boolean digits = i > digitsStart;
        if (i < end && s.charAt(i) == '.') {
            int fractionStart = ++i;
            while (i < end && Character.isDigit(s.charAt(i))) i++;
            digits |= i > fractionStart;
        }
        if (!digits) return pack(start, Float.NaN);
        if (i < end && (s.charAt(i) == 'e' || s.charAt(i) == 'E')) {
            int j = i + 1;
            if (j < end && (s.charAt(j) == '-' || s.charAt(j) == '+')) j++;
            int exponentStart = j;
            while (j < end && Character.isDigit(s.charAt(j))) j++;
            if (j > exponentStart) i = j;
        }
        return pack(i, Float.parseFloat(s.substring(start, i)));
    }

    private static long pack(int index, float value) {
        return ((long) index << 32) | (Float.floatToRawIntBits(value) & 0xffffffffL);
    }
}
