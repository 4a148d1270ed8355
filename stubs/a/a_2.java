// Short name of androidx.room.util.SQLiteStatementUtil: B = getColumnIndexOrThrow.
package a;

public final class a_2 {
    private a_2() {}

    public static int B(T1.c_2 stmt, String name) {
        return androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(stmt, name);
    }
}
