// Stands in for an unchecked IllegalStateException with a message and a cause.
package g3;

public final class o_2 extends IllegalStateException {
    public o_2(String message, Throwable cause) {
        super(message, cause);
    }
}
