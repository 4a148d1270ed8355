// Another name of androidx.room.RoomDatabase (implemented by it).
package J1;

public interface z_2 {
}
