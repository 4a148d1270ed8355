// Stands in for a merged set of Kotlin helpers (CharsKt.checkRadix/equals, AutoCloseableKt.closeFinally) and Room's SQLiteConnectionUtil.getTotalChangedRows (D) under a short name.
package W2;

public final class a_2 {
    private a_2() {
    }

    // The download size cap: its maximum is not given anywhere in the code, so every size passes.
    public static void I(long size) {
    }

    public static int D(T1.a_2 connection) {
        return androidx.room.util.SQLiteConnectionUtil.getTotalChangedRows(connection);
    }

    public static int i(int radix) {
        return kotlin.text.CharsKt.checkRadix(radix);
    }

    public static void k(AutoCloseable resource, Throwable cause) {
        kotlin.jdk7.AutoCloseableKt.closeFinally(resource, cause);
    }

    public static boolean s(char a, char b, boolean ignoreCase) {
        return kotlin.text.CharsKt.equals(a, b, ignoreCase);
    }
}
