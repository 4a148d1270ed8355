/*
 * Represents a local database that could not be opened, carrying a fixed diagnostic code; equality
 * depends only on that code, so every instance equals every other.
 */
package app.db.mutation;

public final class BlockedState implements DatabaseState {
    public final String diagnosticCode;

    public BlockedState() {
        this.diagnosticCode = "V2_DB_OPEN_FAILED";
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return (other instanceof BlockedState) && this.diagnosticCode.equals(((BlockedState) other).diagnosticCode);
    }

    @Override
    public int hashCode() {
        // Adds the constant 5 to match the schemaVersion shown by toString, which has no field
        // behind it, so the hash is the code's hash times 31 plus 5.
        return (this.diagnosticCode.hashCode() * 31) + Integer.hashCode(5);
    }

    @Override
    public String toString() {
        return "Blocked(diagnosticCode=" + this.diagnosticCode + ", schemaVersion=5)";
    }
}
