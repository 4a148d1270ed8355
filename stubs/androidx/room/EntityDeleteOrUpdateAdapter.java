// Stand-in for androidx.room.EntityDeleteOrUpdateAdapter: binds an entity into its UPDATE or DELETE and runs it.
package androidx.room;

import androidx.room.util.SQLiteConnectionUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

public abstract class EntityDeleteOrUpdateAdapter<T> {
    protected abstract String createQuery();

    protected abstract void bind(SQLiteStatement statement, T entity);

    /** Rows changed. */
    public final int handle(SQLiteConnection connection, T entity) {
        try (SQLiteStatement statement = connection.prepare(createQuery())) {
            bind(statement, entity);
            statement.step();
        }
        return SQLiteConnectionUtil.getTotalChangedRows(connection);
    }
}
