// Stand-in for androidx.sqlite.SQLiteDriver as the files call it: opens a connection to a database file.
package driver;

public interface DatabaseFactory {
    DatabaseHandle createDatabase(String fileName);
}
