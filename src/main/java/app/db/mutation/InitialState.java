package app.db.mutation;

/** The local database has not been opened yet. */
public final class InitialState implements DatabaseState {
    public static final InitialState INSTANCE = new InitialState();

    private InitialState() {}
}
