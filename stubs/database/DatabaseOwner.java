// Another name of androidx.room.RoomDatabase (implemented by it).
package database;

public interface DatabaseOwner {
}
