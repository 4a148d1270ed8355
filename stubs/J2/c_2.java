// Stands in for kotlin.coroutines.Continuation under its short name.
package J2;

public interface c_2 extends Continuation {
}
