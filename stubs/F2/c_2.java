// Stands in for kotlin.Function, the marker of every function type.
package F2;

public interface c_2 extends kotlin.Function {
}
