package app.db.mutation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import org.robolectric.RuntimeEnvironment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LocalDatabaseSecurityTest {
    @Test
    public void pendingResetKeepsTheWeightierReason() {
        Context context = RuntimeEnvironment.getApplication();
        assertNull(LocalDatabaseSecurity.readPendingReset(context));
        LocalDatabaseSecurity.recordPendingReset(context, ResetReason.PLAINTEXT_DATABASE_REPLACED);
        assertEquals(ResetReason.PLAINTEXT_DATABASE_REPLACED, LocalDatabaseSecurity.readPendingReset(context));
        LocalDatabaseSecurity.recordPendingReset(context, ResetReason.ENCRYPTION_KEY_RECOVERY);
        LocalDatabaseSecurity.recordPendingReset(context, ResetReason.PLAINTEXT_DATABASE_REPLACED);
        assertEquals(ResetReason.ENCRYPTION_KEY_RECOVERY, LocalDatabaseSecurity.readPendingReset(context));
    }

    @Test
    public void unknownStoredReasonReadsAsKeyRecovery() {
        Context context = RuntimeEnvironment.getApplication();
        context.getSharedPreferences("good_good_v2_local_security", 0).edit().putString("pending_reset_reason", "GONE").commit();
        assertEquals(ResetReason.ENCRYPTION_KEY_RECOVERY, LocalDatabaseSecurity.readPendingReset(context));
    }
}
