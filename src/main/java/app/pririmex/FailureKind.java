package app.pririmex;

/** The session step a provider failure happened in. */
public enum FailureKind {
    CONNECTION,
    LOGIN,
    WORK_START,
    ORDER_LIST,
    OTHER
}
