// Short name of androidx.sqlite.SQLiteConnection as the files call it: A(sql) = prepare.
package T1;

public interface a_2 extends androidx.sqlite.SQLiteConnection {
    default c_2 A(String sql) { return (c_2) prepare(sql); }
}
