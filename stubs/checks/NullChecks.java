// Null precondition under a name the code uses: a null value throws NullPointerException with the message.
package checks;

import java.util.Objects;

public final class NullChecks {
    private NullChecks() {}

    public static Object requireNonNull(Object value, String message) { return Objects.requireNonNull(value, message); }
}
