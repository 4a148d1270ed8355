// The failed value of kotlin.Result (Result.Failure, final in the library) under a name the code uses; no longer made: failures are kotlin.Result.Failure now.
package base;

import java.io.Serializable;

public class Failure implements Serializable {
    public final Throwable exception;

    public Failure(Throwable exception) {
        this.exception = exception;
    }

    @Override
    public boolean equals(Object other) { return other instanceof Failure && exception.equals(((Failure) other).exception); }

    @Override
    public int hashCode() { return exception.hashCode(); }

    @Override
    public String toString() { return "Failure(" + exception + ")"; }
}
