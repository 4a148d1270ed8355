// Another name of androidx.room.RoomDatabase (implemented by it).
package storage;

public interface Store {
}
