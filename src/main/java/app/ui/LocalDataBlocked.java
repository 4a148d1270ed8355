/*
 * A UiEvent carrying a diagnostic code. Equality compares only diagnosticCode. The hash adds
 * Integer.hashCode(5) to 31 times the code's hash, and toString prints the code with a fixed
 * schemaVersion=5.
 */
package app.ui;

public final class LocalDataBlocked implements UiEvent {
    public final String diagnosticCode;

    public LocalDataBlocked(String str) {
        this.diagnosticCode = str;
    }

    public final String getDiagnosticCode() {
        return this.diagnosticCode;
    }

    @Override
    public final boolean equals(Object obj) {
        // A null diagnosticCode would throw here, because equals is called on it directly.
        return this == obj || ((obj instanceof LocalDataBlocked) && this.diagnosticCode.equals(((LocalDataBlocked) obj).diagnosticCode));
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(5) + (this.diagnosticCode.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return F1.b_2.y("LocalDataBlocked(diagnosticCode=", this.diagnosticCode, ", schemaVersion=5)");
    }
}
