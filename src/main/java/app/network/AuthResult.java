package app.network;

/** The outcome of a sign-in or refresh: Authenticated, ActionRequiredWithRecovery or Unverified. */
public sealed interface AuthResult permits Authenticated, ActionRequiredWithRecovery, Unverified {
}
