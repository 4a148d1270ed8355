// Stands in for the Compose state holder that ConsentDependencies hands out; only its type is used.
package E;

public interface c_2 {
}
