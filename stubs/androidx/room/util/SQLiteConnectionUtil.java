// Stand-in for androidx.room.util.SQLiteConnectionUtil: rows changed by the connection's last statement.
package androidx.room.util;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

public final class SQLiteConnectionUtil {
    private SQLiteConnectionUtil() {}

    public static int getTotalChangedRows(SQLiteConnection connection) {
        try (SQLiteStatement stmt = connection.prepare("SELECT changes()")) {
            stmt.step();
            return (int) stmt.getLong(0);
        }
    }
}
