package app.pririmex;

/** Why the provider refused a login. */
public enum PririmexFailureKind {
    UNREGISTERED_DEVICE,
    PREVIOUS_CONNECTION,
    ACCOUNT_INACTIVE,
    UPDATE_REQUIRED,
    OTHER;

    /** The login result codes the client knows: 101, 134, 137, 138; anything else is OTHER. */
    public static PririmexFailureKind fromLoginCode(int code) {
        switch (code) {
            case 101:
                return UNREGISTERED_DEVICE;
            case 134:
                return PREVIOUS_CONNECTION;
            case 137:
                return ACCOUNT_INACTIVE;
            case 138:
                return UPDATE_REQUIRED;
            default:
                return OTHER;
        }
    }
}
