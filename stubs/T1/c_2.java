// Short name of androidx.sqlite.SQLiteStatement as the files call it: f = getText, r = bindText, z = step.
package T1;

public interface c_2 extends androidx.sqlite.SQLiteStatement {
    default String f(int index) { return getText(index); }
    default void r(int index, String value) { bindText(index, value); }
    default boolean z() { return step(); }
}
