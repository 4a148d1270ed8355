// Stand-in for androidx.room.EntityUpsertAdapter: inserts, and updates the row instead when its key is taken.
package androidx.room;

import android.database.sqlite.SQLiteConstraintException;
import androidx.sqlite.SQLiteConnection;
import java.util.Locale;

public class EntityUpsertAdapter<T> {
    private final EntityInsertAdapter<T> insertAdapter;
    private final EntityDeleteOrUpdateAdapter<T> updateAdapter;

    public EntityUpsertAdapter(EntityInsertAdapter<T> insertAdapter, EntityDeleteOrUpdateAdapter<T> updateAdapter) {
        this.insertAdapter = insertAdapter;
        this.updateAdapter = updateAdapter;
    }

    /**
     * Each call handles one entity here. Room's adapter also has overloads for arrays and
     * collections, and ones that return ids.
     */
    public final void upsert(SQLiteConnection connection, T entity) {
        try {
            insertAdapter.insert(connection, entity);
        } catch (SQLiteConstraintException e) {
            String message = String.valueOf(e.getMessage()).toLowerCase(Locale.ROOT);
            if (!message.contains("unique") && !message.contains("primary key") && !message.contains("1555") && !message.contains("2067")) throw e;
            updateAdapter.handle(connection, entity);
        }
    }
}
