// Stand-in for androidx.room.util.SQLiteStatementUtil: column lookup by name on a prepared statement.
package androidx.room.util;

import androidx.sqlite.SQLiteStatement;
import java.util.ArrayList;
import java.util.List;

public final class SQLiteStatementUtil {
    private SQLiteStatementUtil() {}

    public static int getColumnIndexOrThrow(SQLiteStatement stmt, String name) {
        int count = stmt.getColumnCount();
        List<String> names = new ArrayList<>(count);
        for (int i = 0; i < count; i++) {
            String column = stmt.getColumnName(i);
            if (name.equals(column) || ("`" + name + "`").equals(column)) return i;
            names.add(column);
        }
        throw new IllegalArgumentException("Column '" + name + "' does not exist. Available columns: " + names);
    }
}
