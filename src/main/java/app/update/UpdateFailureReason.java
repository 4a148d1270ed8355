/*
 * Fourteen failure reasons carried by UpdateException; the install coroutine raises
 * APK_HASH_MISMATCH and INSTALL_SESSION_FAILED.
 */
package app.update;

public enum UpdateFailureReason {
    CONFIGURATION_MISSING,
    NETWORK,
    RESPONSE_TOO_LARGE,
    INVALID_ENVELOPE,
    SIGNATURE_INVALID,
    INVALID_MANIFEST,
    MANIFEST_REPLAY_DETECTED,
    UPDATE_SECURITY_STATE_UNAVAILABLE,
    DOWNLOAD_FAILED,
    APK_TOO_LARGE,
    APK_HASH_MISMATCH,
    APK_IDENTITY_MISMATCH,
    APK_SIGNER_MISMATCH,
    INSTALL_SESSION_FAILED
}
