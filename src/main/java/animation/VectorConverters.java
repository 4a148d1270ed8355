/*
 * Implements T2.c_2 as a function object whose h behaviour is chosen by the kind passed to the
 * constructor: kinds 0 through 28 each have a switch case, and any other kind falls to the
 * default. Kinds 0 to 15 convert between animation vectors and other value objects, mostly by
 * packing two 32-bit values into the high and low halves of a long field named a, or by unpacking
 * them. Higher kinds do varied work: reading values from a scope through R.p_2.u, running database
 * queries that map rows into entities, boxing or constant results, and single calls that return
 * Unit.
 */
package animation;

import R.W0_2;

import android.content.Context;
import android.content.pm.PackageManager;

import java.util.ArrayList;

import app.db.mutation.CompletedOrderEntity;
import app.db.mutation.OrderHistoryOutboxEntity;
import app.db.mutation.PendingMutationEntity;
import app.db.mutation.PendingOrderGroupKey;

import kotlin.Unit;

import p.D0;

public final class VectorConverters implements T2.c_2 {

    /**
     * Selects the switch case in h and is fixed at construction, so one instance always performs
     * the same conversion or query.
     */
    public final int kind;

    public VectorConverters(int i) {
        this.kind = i;
    }

    /**
     * Each case casts obj to the type it expects, so an argument of the wrong type throws
     * ClassCastException.
     */
    @Override
    public final Object h(Object obj) {
        int i;
        int kind = this.kind;
        // Shared result for cases 16, 17, 19 and 28, which return Unit.INSTANCE rather than a
        // computed value.
        kotlin.Unit unitValue = Unit.INSTANCE;
        switch (kind) {
            case 0:
                // The cast truncates toward zero, so 2.9f becomes 2 and -2.9f becomes -2, not -3.
                i = (int) ((AnimationVector1D) obj).value;
                return Integer.valueOf(i);
            case 1: {
                e1.f_2 dimension = (e1.f_2) obj;
                // The single field d becomes the vector's only component; case 2 is the inverse.
                return new AnimationVector1D(dimension.d);
            }
            case 2:
                return new e1.f_2(((AnimationVector1D) obj).value);
            case 3: {
                long packed = ((e1.g_2) obj).a;
                // The high 32 bits of a are reinterpreted as the first float's raw bits and the
                // low 32 bits as the second's; the int cast keeps only the low 32 bits of the
                // shifted value, so the arithmetic shift's sign fill does not matter.
                return new AnimationVector2D(Float.intBitsToFloat((int) (packed >> 32)), Float.intBitsToFloat((int) (packed & 4294967295L)));
            }
            case 4: {
                AnimationVector2D vector = (AnimationVector2D) obj;
                // Inverse of case 3. The mask 4294967295L keeps only the low 32 bits of the
                // sign-extended second value. Without it, a negative float, whose raw bits have
                // the sign bit set, would fill the high half with ones and overwrite the first
                // component. Raw bits let ordinary floats survive the round trip with case 3
                // unchanged.
                return new e1.g_2((((long) Float.floatToRawIntBits(vector.first)) << 32) | (4294967295L & Float.floatToRawIntBits(vector.second)));
            }
            case 5: {
                long packed = ((n0.e_2) obj).a;
                // Same layout as cases 3 and 4, applied to n0.e_2; case 6 packs it back.
                return new AnimationVector2D(Float.intBitsToFloat((int) (packed >> 32)), Float.intBitsToFloat((int) (packed & 4294967295L)));
            }
            case 6: {
                AnimationVector2D vector = (AnimationVector2D) obj;
                return new n0.e_2((((long) Float.floatToRawIntBits(vector.first)) << 32) | (4294967295L & Float.floatToRawIntBits(vector.second)));
            }
            case 7: {
                long packed = ((n0.b_2) obj).a;
                // Same unpacking as case 3, applied to n0.b_2; case 8 is its inverse.
                return new AnimationVector2D(Float.intBitsToFloat((int) (packed >> 32)), Float.intBitsToFloat((int) (packed & 4294967295L)));
            }
            case 8: {
                AnimationVector2D vector = (AnimationVector2D) obj;
                return new n0.b_2((((long) Float.floatToRawIntBits(vector.first)) << 32) | (4294967295L & Float.floatToRawIntBits(vector.second)));
            }
            case 9: {
                long packed = ((e1.j_2) obj).a;
                // Here the halves are signed 32-bit integers rather than float bits, and each int
                // is widened to float. A low half of all ones becomes -1.0f, and ints beyond
                // 16,777,216 in magnitude lose precision.
                return new AnimationVector2D((int) (packed >> 32), (int) (packed & 4294967295L));
            }
            case 10: {
                AnimationVector2D vector = (AnimationVector2D) obj;
                // Math.round on a float returns an int rounded half up, so 2.5f gives 3 and -2.5f
                // gives -2; the mask again stops a negative second value from overwriting the
                // first.
                return new e1.j_2((((long) Math.round(vector.first)) << 32) | (4294967295L & Math.round(vector.second)));
            }
            case 11: {
                long packed = ((e1.l_2) obj).a;
                // Unpacks like case 9, applied to e1.l_2; case 12 is the inverse.
                return new AnimationVector2D((int) (packed >> 32), (int) (packed & 4294967295L));
            }
            case 12: {
                AnimationVector2D vector = (AnimationVector2D) obj;
                int round = Math.round(vector.first);
                // Negative results are raised to 0, so -3.4f rounds to -3 and is stored as 0; case
                // 10 has no such clamp.
                if (round < 0) {
                    round = 0;
                }
                int round2 = Math.round(vector.second);
                if (round2 < 0) {
                    round2 = 0;
                }
                return new e1.l_2((((long) round) << 32) | (round2 & 4294967295L));
            }
            case 13: {
                n0.c_2 bounds = (n0.c_2) obj;
                // The four fields a, b, c and d map to the four components in that order; case 14
                // reverses the mapping.
                return new AnimationVector4D(bounds.a, bounds.b, bounds.c, bounds.d);
            }
            case 14: {
                AnimationVector4D vector = (AnimationVector4D) obj;
                return new n0.c_2(vector.first, vector.second, vector.third, vector.fourth);
            }
            case 15:
                // Returns the single float component boxed, without the truncation that case 0
                // applies.
                return ((AnimationVector1D) obj).value;
            case 16:
                ((H0.J_2) obj).a();
                return unitValue;
            case 17:
                // Ignores its argument entirely.
                return unitValue;
            case 18: {
                R.p0_2 scope = (R.p0_2) obj;
                int ignored = p.v_2.a;
                W0_2 contextLocal = I0.K_2.b;
                // Three values are read from the scope with R.p_2.u, each with a different static
                // object as the second argument; the argument must be an R.p0_2 or the cast
                // throws.
                Context context = (Context) R.p_2.u(scope, contextLocal);
                e1.c_2 metrics = (e1.c_2) R.p_2.u(scope, I0.o0_2.h);
                p.s0_2 config = (p.s0_2) R.p_2.u(scope, p.t0_2.a);
                // A null config yields null instead of a p.u_2.
                return config == null ? null : new p.u_2(context, metrics, config.a, config.b);
            }
            case 19: {
                P0.w_2 receiver = (P0.w_2) obj;
                P0.g_2 value = P0.g_2.b;
                P0.v_2 key = P0.s_2.c;
                a3.e_2 property = P0.u_2.a[1];
                // Calls receiver.a with a fixed key and value and returns Unit; the argument must
                // be a P0.w_2.
                receiver.a(key, value);
                return unitValue;
            }
            case 20: {
                int intValue = (Integer) obj;
                // Unboxes the argument, so a null or non-Integer argument throws, and wraps the
                // int in a new D0.
                return new D0(intValue);
            }
            case 21: {
                R.p0_2 scope = (R.p0_2) obj;
                W0_2 contextLocal = I0.K_2.b;
                PackageManager packageManager = ((Context) R.p_2.u(scope, contextLocal)).getPackageManager();
                // android.software.leanback is the system feature reported by Android devices
                // built for TV; its presence selects r.f_2.b, otherwise r.c_2.c.
                return packageManager.hasSystemFeature("android.software.leanback") ? r.f_2.b : r.c_2.c;
            }
            case 22:
                // Returns true whatever the argument.
                return true;
            case 23: {
                T1.a_2 connection = (T1.a_2) obj;
                // Rows come newest first, ordered by completedAtEpochMillis descending.
                T1.c_2 statement = connection.A("SELECT * FROM completed_orders ORDER BY completedAtEpochMillis DESC");
                ArrayList list;
                try {
                    // Each column name goes through a.a_2.B once before the loop, and the int it
                    // returns is reused for every row.
                    int accountIdColumn = a.a_2.B(statement, "accountId");
                    int endpointIdColumn = a.a_2.B(statement, "endpointId");
                    int providerOrderIdColumn = a.a_2.B(statement, "providerOrderId");
                    int localOrderIdColumn = a.a_2.B(statement, "localOrderId");
                    int distanceKmColumn = a.a_2.B(statement, "distanceKm");
                    int startShortColumn = a.a_2.B(statement, "startShort");
                    int endShortColumn = a.a_2.B(statement, "endShort");
                    int startFullColumn = a.a_2.B(statement, "startFull");
                    int endFullColumn = a.a_2.B(statement, "endFull");
                    int vehicleTypeColumn = a.a_2.B(statement, "vehicleType");
                    int fareColumn = a.a_2.B(statement, "fare");
                    int memoColumn = a.a_2.B(statement, "memo");
                    int orderTimeColumn = a.a_2.B(statement, "orderTime");
                    int completedAtColumn = a.a_2.B(statement, "completedAtEpochMillis");
                    list = new ArrayList();
                    // One CompletedOrderEntity is added per pass of the loop, which runs while
                    // statement.z() returns true; the list stays empty if the first call returns
                    // false.
                    while (statement.z()) {
                        String accountId = statement.f(accountIdColumn);
                        String endpointId = statement.f(endpointIdColumn);
                        String providerOrderId = statement.f(providerOrderIdColumn);
                        String localOrderId = statement.f(localOrderIdColumn);
                        // Nullable columns are checked with isNull first and come through as null;
                        // accountId, endpointId, providerOrderId, localOrderId and
                        // completedAtEpochMillis are read without that check.
                        Double distanceKm = statement.isNull(distanceKmColumn) ? null : Double.valueOf(statement.getDouble(distanceKmColumn));
                        String startShort = statement.isNull(startShortColumn) ? null : statement.f(startShortColumn);
                        String endShort = statement.isNull(endShortColumn) ? null : statement.f(endShortColumn);
                        String startFull = statement.isNull(startFullColumn) ? null : statement.f(startFullColumn);
                        String endFull = statement.isNull(endFullColumn) ? null : statement.f(endFullColumn);
                        String vehicleType = statement.isNull(vehicleTypeColumn) ? null : statement.f(vehicleTypeColumn);
                        Long fare = statement.isNull(fareColumn) ? null : Long.valueOf(statement.getLong(fareColumn));
                        String memo = statement.isNull(memoColumn) ? null : statement.f(memoColumn);
                        String orderTime = statement.isNull(orderTimeColumn) ? null : statement.f(orderTimeColumn);
                        long completedAt = statement.getLong(completedAtColumn);
                        list.add(new CompletedOrderEntity(accountId, endpointId, providerOrderId, localOrderId, distanceKm, startShort, endShort, startFull, endFull, vehicleType, fare, memo, orderTime, completedAt));
                    }
                } finally {
                    // Closing in finally releases the statement even when a read or a constructor
                    // throws; the exception then propagates and no list is returned.
                    statement.close();
                }
                return list;
            }
            case 24: {
                T1.a_2 connection = (T1.a_2) obj;
                // Oldest queued rows come first, with attemptRef and then revision breaking ties
                // so rows sharing a timestamp keep a fixed order.
                T1.c_2 statement = connection.A("\n        SELECT * FROM order_history_outbox\n        ORDER BY queuedAtEpochMillis ASC, attemptRef ASC, revision ASC\n        LIMIT ?\n        ");
                long limit = 100;
                ArrayList list;
                try {
                    // Binds 100 to the first placeholder, the LIMIT, before any rows are read, so
                    // one call returns at most 100 outbox rows.
                    statement.bindLong(1, limit);
                    int attemptRefColumn = a.a_2.B(statement, "attemptRef");
                    int revisionColumn = a.a_2.B(statement, "revision");
                    int providerIdColumn = a.a_2.B(statement, "providerId");
                    int endpointColumn = a.a_2.B(statement, "endpoint");
                    int providerOrderIdColumn = a.a_2.B(statement, "providerOrderId");
                    int actionColumn = a.a_2.B(statement, "action");
                    int actorColumn = a.a_2.B(statement, "actor");
                    int outcomeColumn = a.a_2.B(statement, "outcome");
                    int requestedAtColumn = a.a_2.B(statement, "requestedAtEpochMillis");
                    int resolvedAtColumn = a.a_2.B(statement, "resolvedAtEpochMillis");
                    int distanceMColumn = a.a_2.B(statement, "distanceM");
                    int fareKrwColumn = a.a_2.B(statement, "fareKrw");
                    int capabilityGrantRefColumn = a.a_2.B(statement, "capabilityGrantRef");
                    int consentVersionColumn = a.a_2.B(statement, "consentVersion");
                    int queuedAtColumn = a.a_2.B(statement, "queuedAtEpochMillis");
                    list = new ArrayList();
                    while (statement.z()) {
                        // distanceM is read as a long and narrowed with an int cast, which keeps
                        // only the low 32 bits of values outside the int range; revision is
                        // narrowed the same way.
                        Integer distanceM = statement.isNull(distanceMColumn) ? null : Integer.valueOf((int) statement.getLong(distanceMColumn));
                        Long fareKrw = statement.isNull(fareKrwColumn) ? null : Long.valueOf(statement.getLong(fareKrwColumn));
                        String capabilityGrantRef = statement.isNull(capabilityGrantRefColumn) ? null : statement.f(capabilityGrantRefColumn);
                        String consentVersion = statement.isNull(consentVersionColumn) ? null : statement.f(consentVersionColumn);
                        // Columns without an isNull check are read directly in
                        // constructor-argument order, giving one entity per row.
                        list.add(new OrderHistoryOutboxEntity(statement.f(attemptRefColumn), (int) statement.getLong(revisionColumn), statement.f(providerIdColumn), statement.f(endpointColumn), statement.f(providerOrderIdColumn), statement.f(actionColumn), statement.f(actorColumn), statement.f(outcomeColumn), statement.getLong(requestedAtColumn), statement.getLong(resolvedAtColumn), distanceM, fareKrw, capabilityGrantRef, consentVersion, statement.getLong(queuedAtColumn)));
                    }
                } finally {
                    statement.close();
                }
                return list;
            }
            case 25: {
                T1.a_2 connection = (T1.a_2) obj;
                // Ordered by creation time ascending, so mutations come back oldest first.
                T1.c_2 statement = connection.A("SELECT * FROM pending_mutations ORDER BY createdAtEpochMillis ASC");
                ArrayList list;
                try {
                    int accountIdColumn = a.a_2.B(statement, "accountId");
                    int endpointIdColumn = a.a_2.B(statement, "endpointId");
                    int providerOrderIdColumn = a.a_2.B(statement, "providerOrderId");
                    int actionNameColumn = a.a_2.B(statement, "actionName");
                    int originNameColumn = a.a_2.B(statement, "originName");
                    int delegatedSessionIdColumn = a.a_2.B(statement, "delegatedSessionId");
                    int attemptIdColumn = a.a_2.B(statement, "attemptId");
                    int createdAtColumn = a.a_2.B(statement, "createdAtEpochMillis");
                    int lastReconciliationAtColumn = a.a_2.B(statement, "lastReconciliationAtEpochMillis");
                    int distanceMColumn = a.a_2.B(statement, "distanceM");
                    int fareKrwColumn = a.a_2.B(statement, "fareKrw");
                    int capabilityGrantRefColumn = a.a_2.B(statement, "capabilityGrantRef");
                    int consentVersionColumn = a.a_2.B(statement, "consentVersion");
                    int historyRevisionColumn = a.a_2.B(statement, "historyRevision");
                    int providerStateCodeColumn = a.a_2.B(statement, "providerStateCode");
                    int deliveryOutcomeNameColumn = a.a_2.B(statement, "deliveryOutcomeName");
                    int providerResultCodeColumn = a.a_2.B(statement, "providerResultCode");
                    int providerExplicitlyRejectedColumn = a.a_2.B(statement, "providerExplicitlyRejected");
                    int completionLocalOrderIdColumn = a.a_2.B(statement, "completionLocalOrderId");
                    int completionDistanceKmColumn = a.a_2.B(statement, "completionDistanceKm");
                    int completionStartShortColumn = a.a_2.B(statement, "completionStartShort");
                    int completionEndShortColumn = a.a_2.B(statement, "completionEndShort");
                    int completionStartFullColumn = a.a_2.B(statement, "completionStartFull");
                    int completionEndFullColumn = a.a_2.B(statement, "completionEndFull");
                    int completionVehicleTypeColumn = a.a_2.B(statement, "completionVehicleType");
                    int completionFareColumn = a.a_2.B(statement, "completionFare");
                    int completionMemoColumn = a.a_2.B(statement, "completionMemo");
                    int completionOrderTimeColumn = a.a_2.B(statement, "completionOrderTime");
                    list = new ArrayList();
                    while (statement.z()) {
                        String accountId = statement.f(accountIdColumn);
                        String endpointId = statement.f(endpointIdColumn);
                        String providerOrderId = statement.f(providerOrderIdColumn);
                        String actionName = statement.f(actionNameColumn);
                        String originName = statement.f(originNameColumn);
                        String delegatedSessionId = statement.isNull(delegatedSessionIdColumn) ? null : statement.f(delegatedSessionIdColumn);
                        String attemptId = statement.f(attemptIdColumn);
                        long createdAt = statement.getLong(createdAtColumn);
                        Long lastReconciliationAt = statement.isNull(lastReconciliationAtColumn) ? null : Long.valueOf(statement.getLong(lastReconciliationAtColumn));
                        Integer distanceM = statement.isNull(distanceMColumn) ? null : Integer.valueOf((int) statement.getLong(distanceMColumn));
                        Long fareKrw = statement.isNull(fareKrwColumn) ? null : Long.valueOf(statement.getLong(fareKrwColumn));
                        String capabilityGrantRef = statement.isNull(capabilityGrantRefColumn) ? null : statement.f(capabilityGrantRefColumn);
                        String consentVersion = statement.isNull(consentVersionColumn) ? null : statement.f(consentVersionColumn);
                        int historyRevision = (int) statement.getLong(historyRevisionColumn);
                        String providerStateCode = statement.isNull(providerStateCodeColumn) ? null : statement.f(providerStateCodeColumn);
                        String deliveryOutcomeName = statement.isNull(deliveryOutcomeNameColumn) ? null : statement.f(deliveryOutcomeNameColumn);
                        Integer providerResultCode = statement.isNull(providerResultCodeColumn) ? null : Integer.valueOf((int) statement.getLong(providerResultCodeColumn));
                        // The flag is stored as an integer, and any nonzero value reads as true,
                        // not only 1: 2 gives true and 0 gives false.
                        boolean providerExplicitlyRejected = (int) statement.getLong(providerExplicitlyRejectedColumn) != 0;
                        // Each completion column is nullable and read with the same isNull
                        // pattern, so any subset of them can come back as null.
                        String completionLocalOrderId = statement.isNull(completionLocalOrderIdColumn) ? null : statement.f(completionLocalOrderIdColumn);
                        Double completionDistanceKm = statement.isNull(completionDistanceKmColumn) ? null : Double.valueOf(statement.getDouble(completionDistanceKmColumn));
                        String completionStartShort = statement.isNull(completionStartShortColumn) ? null : statement.f(completionStartShortColumn);
                        String completionEndShort = statement.isNull(completionEndShortColumn) ? null : statement.f(completionEndShortColumn);
                        String completionStartFull = statement.isNull(completionStartFullColumn) ? null : statement.f(completionStartFullColumn);
                        String completionEndFull = statement.isNull(completionEndFullColumn) ? null : statement.f(completionEndFullColumn);
                        String completionVehicleType = statement.isNull(completionVehicleTypeColumn) ? null : statement.f(completionVehicleTypeColumn);
                        Long completionFare = statement.isNull(completionFareColumn) ? null : Long.valueOf(statement.getLong(completionFareColumn));
                        String completionMemo = statement.isNull(completionMemoColumn) ? null : statement.f(completionMemoColumn);
                        String completionOrderTime = statement.isNull(completionOrderTimeColumn) ? null : statement.f(completionOrderTimeColumn);
                        list.add(new PendingMutationEntity(accountId, endpointId, providerOrderId, actionName, originName, delegatedSessionId, attemptId, createdAt, lastReconciliationAt, distanceM, fareKrw, capabilityGrantRef, consentVersion, historyRevision, providerStateCode, deliveryOutcomeName,
                                providerResultCode, providerExplicitlyRejected, completionLocalOrderId, completionDistanceKm, completionStartShort, completionEndShort, completionStartFull, completionEndFull, completionVehicleType, completionFare, completionMemo, completionOrderTime));
                    }
                } finally {
                    statement.close();
                }
                return list;
            }
            case 26: {
                T1.a_2 connection = (T1.a_2) obj;
                // Only the two key columns are selected, so they are read by positions 0 and 1 in
                // SELECT order. There is no DISTINCT, so a pair appears once per matching pending
                // row and duplicates stay in the list.
                T1.c_2 statement = connection.A("SELECT endpointId, providerOrderId FROM pending_mutations");
                ArrayList list;
                try {
                    list = new ArrayList();
                    while (statement.z()) {
                        String endpointId = statement.f(0);
                        String providerOrderId = statement.f(1);
                        list.add(new PendingOrderGroupKey(endpointId, providerOrderId));
                    }
                } finally {
                    statement.close();
                }
                return list;
            }
            case 27: {
                T1.a_2 connection = (T1.a_2) obj;
                T1.c_2 statement = connection.A("SELECT COUNT(*) FROM pending_mutations");
                int count;
                try {
                    // COUNT(*) yields one row; if statement.z() returns false the count falls back
                    // to 0, and the long is narrowed to int.
                    count = statement.z() ? (int) statement.getLong(0) : 0;
                } finally {
                    statement.close();
                }
                return count;
            }
            case 28: {
                Context context = (Context) obj;
                // Passes the argument, which must be a Context, to g3.r_2.l and returns Unit.
                g3.r_2.l(context);
                return unitValue;
            }
            default: {
                // Any kind outside 0 to 28 returns the argument cast to String, so a non-String
                // argument throws ClassCastException while null passes through.
                String region = (String) obj;
                return region;
            }
        }
    }
}
