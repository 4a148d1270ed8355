// Short name of a merged static class; D = androidx.room.util.SQLiteConnectionUtil.getTotalChangedRows.
package W2;

public final class a_2 {
    private a_2() {}

    public static int D(T1.a_2 connection) {
        return androidx.room.util.SQLiteConnectionUtil.getTotalChangedRows(connection);
    }
}
