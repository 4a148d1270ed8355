// Short name of androidx.room.migration.Migration: b = migrate.
package N1;

import androidx.sqlite.db.SupportSQLiteDatabase;

public abstract class a_2 extends androidx.room.migration.Migration {
    public a_2(int startVersion, int endVersion) { super(startVersion, endVersion); }

    public abstract void b(SupportSQLiteDatabase db);

    @Override public final void migrate(SupportSQLiteDatabase db) { b(db); }
}
