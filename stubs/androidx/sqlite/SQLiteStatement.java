// Stand-in for androidx.sqlite.SQLiteStatement: a prepared statement, binds 1-based, columns 0-based.
package androidx.sqlite;

/**
 * Lacks the library's blob methods and clearBindings.
 */
public interface SQLiteStatement extends AutoCloseable {
    void bindDouble(int index, double value);
    void bindLong(int index, long value);
    void bindText(int index, String value);
    void bindNull(int index);
    String getText(int index);
    long getLong(int index);
    double getDouble(int index);
    boolean isNull(int index);
    int getColumnCount();
    String getColumnName(int index);
    boolean step();
    void reset();
    @Override void close();
}
