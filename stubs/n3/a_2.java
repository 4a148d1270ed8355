// Stands in for kotlinx.coroutines.sync.Mutex under its short name.
package n3;

public interface a_2 extends kotlinx.coroutines.sync.Mutex {
}
