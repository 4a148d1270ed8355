/*
 * Why local data was reset; LocalDatabaseSecurity ranks ENCRYPTION_KEY_RECOVERY above
 * PLAINTEXT_DATABASE_REPLACED.
 */
package app.db.mutation;

public enum ResetReason {
    ENCRYPTION_KEY_RECOVERY,
    PLAINTEXT_DATABASE_REPLACED
}
