// Stand-in for androidx.sqlite.db.SupportSQLiteProgram: the binding side of a statement.
package statement;

public interface StatementBinder {
    void bindNull(int index);
    void bindLong(int index, long value);
    void bindDouble(int index, double value);
    void bindString(int index, String value);
    void bindBlob(int index, byte[] value);
}
