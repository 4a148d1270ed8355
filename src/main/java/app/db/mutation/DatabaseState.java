package app.db.mutation;

/** Where opening the local database stands: not yet opened, opened, or blocked. */
public interface DatabaseState {
}
