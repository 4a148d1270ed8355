/*
 * Opens the local database from InitialState and publishes the outcome in stateFlow. Open is
 * synchronized on the singleton, and an OpenedState or BlockedState is returned as is. From
 * InitialState it builds the V2LocalDatabase instance, then reads the pending reset reason under
 * LocalDatabaseSecurity.LOCK and the file lock. It stores OpenedState with that reason, or
 * BlockedState when that work fails.
 */
package app.db.mutation;

import android.content.Context;

import com.galletix.driver.data.local.V2LocalDatabase;

import e2.x_2;
import F2.d_2;
import F2.l_2;
import h3.E_2;
import h3.O_2;
import kotlin.jvm.internal.Intrinsics;

public final class LocalDatabaseHolder {

    public static final LocalDatabaseHolder INSTANCE = new LocalDatabaseHolder();
    public static final O_2 stateFlow = E_2.b(InitialState.INSTANCE);

    public final DatabaseState open(Context context) {
        Object result;
        Intrinsics.checkNotNullParameter(context, "context");
        synchronized (this) {
            DatabaseState databaseState = (DatabaseState) stateFlow.getValue();
            if (databaseState instanceof OpenedState) {
                return databaseState;
            }
            if (databaseState instanceof BlockedState) {
                return databaseState;
            }
            // Any state other than the three handled here throws d_2.
            if (!Intrinsics.areEqual(databaseState, InitialState.INSTANCE)) {
                throw new d_2(0);
            }
            try {
                V2LocalDatabase.Companion.getInstance(context);
                ResetReason pendingReset;
                synchronized (LocalDatabaseSecurity.LOCK) {
                    Context applicationContext = context.getApplicationContext();
                    Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
                    pendingReset = (ResetReason) LocalDatabaseSecurity.runUnderFileLock(applicationContext, new DatabaseOpener(context, 1));
                }
                result = new OpenedState(pendingReset);
            } catch (Throwable th) {
                result = x_2.r(th);
            }
            // A result for which l_2.a returns non-null becomes BlockedState, so callers get a
            // state rather than an exception.
            if (l_2.a(result) != null) {
                result = new BlockedState();
            }
            DatabaseState databaseState2 = (DatabaseState) result;
            // Published inside the synchronized block, so a later call sees the new state and
            // returns it from the early checks above.
            stateFlow.k(null, databaseState2);
            return databaseState2;
        }
    }
}
