// Another name of androidx.room.DatabaseConfiguration (implemented by it).
package database;

public interface DatabaseConfig {
}
