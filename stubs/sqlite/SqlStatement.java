// Another name of androidx.sqlite.SQLiteStatement.
package sqlite;

public interface SqlStatement extends androidx.sqlite.SQLiteStatement {
}
