// Another name of androidx.sqlite.SQLiteConnection.
package driver;

public interface DatabaseHandle extends androidx.sqlite.SQLiteConnection {
}
