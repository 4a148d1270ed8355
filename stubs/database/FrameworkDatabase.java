// Another name of androidx.room.driver.SupportSQLiteConnection: a connection over a support database.
package database;

public final class FrameworkDatabase extends androidx.room.driver.SupportSQLiteConnection {
    public FrameworkDatabase(androidx.sqlite.db.SupportSQLiteDatabase db) { super(db); }
}
