package app.pririmex;

/** Where the read options' seed rule comes from: the built config, or the login reply's flags. */
public enum PririmexConfigStatus {
    CONFIGURED,
    LOGIN_FLAGS
}
