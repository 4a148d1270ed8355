package app.network;

/** No registered, consented number or no stored session: the member has to be checked again. */
public enum Unverified implements AuthResult {
    UNVERIFIED
}
