/*
 * Three recovery cases, for an encryption key, a replaced plaintext database, and filter settings.
 */
package app.ui;

public enum RecoveryKind {
    ENCRYPTION_KEY_RECOVERY,
    PLAINTEXT_DATABASE_REPLACED,
    PRIVATE_FILTER_SETTINGS_RECOVERY;

    private RecoveryKind() {
    }
}
