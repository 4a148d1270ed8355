// Stand-in for androidx.sqlite.db.SupportSQLiteDatabase.
package androidx.sqlite.db;

/**
 * Lacks the library's query, insert and update methods.
 */
public interface SupportSQLiteDatabase {
    void execSQL(String sql);
    void beginTransaction();
    void setTransactionSuccessful();
    void endTransaction();
    boolean inTransaction();
}
