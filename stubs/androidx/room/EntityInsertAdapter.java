// Stand-in for androidx.room.EntityInsertAdapter: binds an entity into its INSERT statement and runs it.
package androidx.room;

import androidx.room.util.SQLiteConnectionUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

public abstract class EntityInsertAdapter<T> {
    protected abstract String createQuery();

    protected abstract void bind(SQLiteStatement statement, T entity);

    public final void insert(SQLiteConnection connection, T entity) {
        try (SQLiteStatement statement = connection.prepare(createQuery())) {
            bind(statement, entity);
            statement.step();
        }
    }

    /** The new row's id, or -1 when the statement inserted nothing (an ignored conflict). */
    public final long insertAndReturnId(SQLiteConnection connection, T entity) {
        insert(connection, entity);
        if (SQLiteConnectionUtil.getTotalChangedRows(connection) == 0) return -1;
        try (SQLiteStatement statement = connection.prepare("SELECT last_insert_rowid()")) {
            statement.step();
            return statement.getLong(0);
        }
    }
}
