package app.db.mutation;

import java.util.Objects;

/** The local database opened; pendingReset tells of a reset on the way that the user has not yet seen. */
public final class OpenedState implements DatabaseState {
    public final ResetReason pendingReset;

    public OpenedState(ResetReason pendingReset) {
        this.pendingReset = pendingReset;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof OpenedState && ((OpenedState) other).pendingReset == pendingReset;
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(pendingReset);
    }
}
