/*
 * Renders a call-detail block through one two-argument callable, with g choosing one of three
 * paths by the branch field. Branches 0 and 1 forward the stored label, flag and click callback to
 * AlertDialogs.renderAmountCell or AlertDialogs.ShowToggleLabel. The default branch, which the
 * DriverAppState constructor selects, emits one column. It holds summary text lines built from the
 * state's selected account and auto filter, then two rows of tappable options that each build a
 * SettingActionCallback around onAction. A closing hint depends on the flag, the account list, the
 * authenticated member name and the connection state. Each layout is opened by the same call
 * sequence on composer3 and closed by a matching p(true).
 */
package app.ui;

import java.util.Iterator;
import java.util.List;

import app.orderalert.IntervalOptions;
import kotlin.collections.CollectionsKt;

import kotlin.Unit;

/**
 * Which of the two constructors is used decides how argument and callback are cast back in g. The
 * string constructor is for branches 0 and 1, and the state constructor is for branch 2.
 */
public final class CallDetailContent implements T2.e_2 {
    /**
     * Read only by the switch in g: 0 and 1 have their own cases, and every other value falls to
     * the default case.
     */
    public final int branch;
    /**
     * Holds a String label for branches 0 and 1, and a DriverAppState for the default branch.
     */
    public final Object argument;
    /**
     * In branches 0 and 1 this is handed straight to the rendering call. In the default branch
     * false selects the account-setup hints at the end.
     */
    public final boolean flag;
    public final F2.c_2 callback;

    /**
     * The caller picks branch. Only 0 or 1 reach the label-based cases; any other value would try
     * to cast the String to DriverAppState in the default case.
     */
    public CallDetailContent(String argument, boolean flag, T2.a_2 callback, int mask, int branch) {
        this.branch = branch;
        this.argument = argument;
        this.flag = flag;
        this.callback = callback;
    }

    /**
     * Fixes branch at 2, so g always takes the default case for instances built here.
     */
    public CallDetailContent(DriverAppState state, boolean flag, T2.c_2 onAction) {
        this.branch = 2;
        this.argument = state;
        this.flag = flag;
        this.callback = onAction;
    }

    @Override
    public final Object g(Object o1, Object o2) {
        switch (this.branch) {
            case 0:
                {
                    String label = (String) this.argument;
                    T2.a_2 onClick = (T2.a_2) this.callback;
                    R.H_2 composer = (R.H_2) o1;
                    ((Integer) o2).getClass();
                    int i = R.p_2.A(7);
                    AlertDialogs.renderAmountCell(label, this.flag, onClick, composer, i);
                    break;
                }
            case 1:
                {
                    String label2 = (String) this.argument;
                    T2.a_2 onClick2 = (T2.a_2) this.callback;
                    R.H_2 composer2 = (R.H_2) o1;
                    ((Integer) o2).getClass();
                    // Same pattern as case 0, but with the constant 55 passed through R.p_2.A.
                    int i2 = R.p_2.A(55);
                    AlertDialogs.ShowToggleLabel(label2, this.flag, onClick2, composer2, i2);
                    break;
                }
            default:
                {
                    DriverAppState state = (DriverAppState) this.argument;
                    T2.c_2 onAction = (T2.c_2) this.callback;
                    R.H_2 composer3 = (R.H_2) o1;
                    int intValue = (Integer) o2;
                    h0.f_2 rowAlignment = h0.b_2.m;
                    // Tests the low two bits of intValue: 2 gives false, while 0, 1 and 3 give
                    // true. When composer3.S rejects the pair, the else branch only calls V() and
                    // no text or rows are emitted.
                    boolean shouldRender = (intValue & 3) != 2;
                    int changedBit = intValue & 1;
                    H0.H0_2 applier = composer3.a_3;
                    if (composer3.S(changedBit, shouldRender)) {
                        // Outer column holding the summary lines and the option rows
                        u.q_2 columnPolicy = u.o_2.a(u.i_2.g(8), h0.b_2.o, composer3, 6);
                        // Opening sequence for a layout node: d0(), then k(factory) when the S
                        // field is set or n0() otherwise, then the five R.p_2 calls in this order.
                        // The two option rows below repeat it exactly, and each ends with p(true).
                        int keyHash = Long.hashCode(composer3.T);
                        R.p0_2 localMap = composer3.l();
                        h0.l_2 modifier = h0.l_2.a;
                        h0.o_2 materialized = h0.a_2.c(composer3, modifier);
                        H0.f_2.a.getClass();
                        H0.A_2 factory = H0.e_2.b;
                        composer3.d0();
                        if (composer3.S) {
                            composer3.k(factory);
                        } else {
                            composer3.n0();
                        }
                        R.p_2.z(composer3, H0.e_2.e, columnPolicy);
                        R.p_2.z(composer3, H0.e_2.d, localMap);
                        Integer compoundKey = keyHash;
                        R.p_2.z(composer3, H0.e_2.f, compoundKey);
                        R.p_2.v(composer3, H0.e_2.g);
                        R.p_2.z(composer3, H0.e_2.c, materialized);
                        String selectedId = state.selectedAccountId;
                        int missedCallSeconds = state.trackingDurationSeconds;
                        int concurrentOrders = state.simultaneousOrderLimit;
                        List numbers = state.accounts;
                        OrderFilter filter = state.autoFilter;
                        String target;
                        // Chooses the target label. With no selected id, or when no account id
                        // matches it, or when the match has a null label, the generic text is
                        // used. For example, with selectedId "b" and accounts with ids "a" and "b"
                        // where "b" has label "2", the loop stops on "b" and the label ends in
                        // "2".
                        if (selectedId != null) {
                            Iterator iterator = numbers.iterator();
                            Object found;
                            do {
                                boolean hasNext = iterator.hasNext();
                                // Reset on every pass so that a search that runs out of accounts
                                // leaves target null and falls through to the generic text.
                                target = null;
                                if (!hasNext) {
                                    found = null;
                                    break;
                                }
                                found = iterator.next();
                            } while (!((DriverAccount) found).id.equals(selectedId));
                            DriverAccount selected = (DriverAccount) found;
                            if (selected != null) {
                                String label3 = selected.label;
                                if (label3 != null) {
                                    target = "번호 ".concat(label3);
                                }
                            }
                            if (target == null) {
                                target = "등록 번호 전체";
                            }
                        } else {
                            target = "등록 번호 전체";
                        }
                        O.C0_2.b("대상  ".concat(target), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer3,
                                0, 0, 262142);
                        O.C0_2.b("추적 번호  사용 중인 번호 전체", null,
                                0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer3, 6, 0, 262142);
                        // Distance and minimum fare go through AlertDialogs formatters rather than
                        // plain concatenation.
                        O.C0_2.b("거리 " + AlertDialogs.formatDistanceKm(filter.maxDistanceKm), null, 0L, 0L, null, 0L, null, 0L,
                                0, false, 0, 0, null, composer3, 0, 0, 262142);
                        O.C0_2.b("최소 요금 " + AlertDialogs.formatFeeThousands(filter.minFareKrw), null, 0L, 0L, null, 0L,
                                null, 0L, 0, false, 0, 0, null, composer3, 0, 0, 262142);
                        boolean allowVia = filter.includeViaOrders;
                        boolean allowRoundTrip = filter.includeRoundTripOrders;
                        // The first trip type is always added, and the other two follow only when
                        // their filter flags are set. For example, via allowed and round trip
                        // disallowed gives two entries joined by "·". A limit of -1 passed to
                        // joinToString means no entries are cut off.
                        H2.b_2 tripTypes = e2.x_2.s();
                        tripTypes.add("일반");
                        if (allowVia) {
                            tripTypes.add("경유");
                        }
                        if (allowRoundTrip) {
                            tripTypes.add("왕복");
                        }
                        O.C0_2.b("운행 형태 " + CollectionsKt.joinToString(e2.x_2.l(tripTypes), "·", "", "", -1, "...", null),
                                null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer3, 0, 0, 262142);
                        // Origin and destination lists share the one AlertDialogs.formatLocation
                        // formatter.
                        O.C0_2.b("출발지 " + AlertDialogs.formatLocation(filter.originPlaces), null, 0L, 0L, null, 0L, null, 0L,
                                0, false, 0, 0, null, composer3, 0, 0, 262142);
                        O.C0_2.b("도착지 " + AlertDialogs.formatLocation(filter.destinationPlaces), null, 0L, 0L, null, 0L, null,
                                0L, 0, false, 0, 0, null, composer3, 0, 0, 262142);
                        O.C0_2.b(F1.b_2.k(concurrentOrders, "동시 주문 ", "건"), null, 0L, 0L, null, 0L, null, 0L,
                                0, false, 0, 0, null, composer3, 0, 0, 262142);
                        O.C0_2.b(F1.b_2.k(missedCallSeconds, "놓친 콜 추적 ", "초"), null, 0L, 0L, null, 0L,
                                null, 0L, 0, false, 0, 0, null, composer3, 0, 0, 262142);
                        // Horizontally scrollable row of missed-call tracking options
                        h0.o_2 rowModifier = p.y_2.n(modifier, p.y_2.m(composer3), false);
                        // Used as the gap for both option rows.
                        float spacing = 6;
                        app.layout.P_2 rowPolicy = app.layout.O_2.a(u.i_2.g(spacing), rowAlignment, composer3, 6);
                        int keyHash1 = Long.hashCode(composer3.T);
                        R.p0_2 localMap1 = composer3.l();
                        h0.o_2 materialized1 = h0.a_2.c(composer3, rowModifier);
                        H0.f_2.a.getClass();
                        H0.A_2 factory1 = H0.e_2.b;
                        composer3.d0();
                        if (composer3.S) {
                            composer3.k(factory1);
                        } else {
                            composer3.n0();
                        }
                        R.p_2.z(composer3, H0.e_2.e, rowPolicy);
                        R.p_2.z(composer3, H0.e_2.d, localMap1);
                        Integer compoundKey1 = keyHash1;
                        R.p_2.z(composer3, H0.e_2.f, compoundKey1);
                        R.p_2.v(composer3, H0.e_2.g);
                        R.p_2.z(composer3, H0.e_2.c, materialized1);
                        // Opens a keyed group that the p(false) after the loop closes, before
                        // p(true) closes the row itself.
                        composer3.a0(1383634800);
                        Iterator it = IntervalOptions.options.iterator();
                        R.c_2 empty;
                        while (true) {
                            boolean hasNext = it.hasNext();
                            // Assigned on every pass, including the final pass that breaks, so
                            // empty holds R.j_2.a even when the options list is empty. The second
                            // row's loop relies on it.
                            empty = R.j_2.a;
                            if (!hasNext) {
                                break;
                            }
                            // Each option is read as a Number and narrowed to an int count of
                            // seconds.
                            int seconds = ((Number) it.next()).intValue();
                            // The non-short-circuit | makes both composer3.f and composer3.d run
                            // on every pass, even when the first already reports a change.
                            boolean changed = composer3.f(onAction) | composer3.d(seconds);
                            Object remembered = composer3.P();
                            // A new SettingActionCallback with kind 0 is built when onAction or
                            // seconds changed, or when P() returned the empty marker. Otherwise
                            // the stored instance is reused.
                            if (changed || remembered == empty) {
                                remembered = new SettingActionCallback(seconds, 0, onAction);
                                composer3.k0(remembered);
                            }
                            T2.a_2 onClick = (T2.a_2) remembered;
                            // Only the option equal to the current value passes false. For
                            // example, with missedCallSeconds 30, the 30 entry gets false and
                            // every other entry gets true.
                            boolean notCurrent = seconds != missedCallSeconds;
                            O.n0_2.d(onClick, null, notCurrent, null, null, null, null,
                                    b0.k_2.d(-1700864656, new SecondsLabelContent(seconds, 0), composer3), composer3,
                                    805306368, 506);
                        }
                        composer3.p(false);
                        composer3.p(true);
                        // Horizontally scrollable row of concurrent order counts 1..5
                        h0.o_2 rowModifier2 = p.y_2.n(modifier, p.y_2.m(composer3), false);
                        app.layout.P_2 rowPolicy2 = app.layout.O_2.a(u.i_2.g(spacing), rowAlignment, composer3, 6);
                        int keyHash2 = Long.hashCode(composer3.T);
                        R.p0_2 localMap2 = composer3.l();
                        h0.o_2 materialized2 = h0.a_2.c(composer3, rowModifier2);
                        H0.f_2.a.getClass();
                        H0.A_2 factory2 = H0.e_2.b;
                        composer3.d0();
                        if (composer3.S) {
                            composer3.k(factory2);
                        } else {
                            composer3.n0();
                        }
                        R.p_2.z(composer3, H0.e_2.e, rowPolicy2);
                        R.p_2.z(composer3, H0.e_2.d, localMap2);
                        Integer compoundKey2 = keyHash2;
                        R.p_2.z(composer3, H0.e_2.f, compoundKey2);
                        R.p_2.v(composer3, H0.e_2.g);
                        R.p_2.z(composer3, H0.e_2.c, materialized2);
                        composer3.a0(1233609784);
                        // Iterates while the iterator's f field is set, yielding each count in
                        // turn.
                        Iterator rangeIterator = new Z2.d_2(1, 5, 1).iterator();
                        while (((Z2.c_2) rangeIterator).f) {
                            int count = ((Z2.c_2) rangeIterator).nextInt();
                            // Same reuse rule as the seconds row, but the kind passed to
                            // SettingActionCallback and SecondsLabelContent is 1, so the callbacks
                            // and labels are told which setting they belong to.
                            boolean changed = composer3.f(onAction) | composer3.d(count);
                            Object remembered = composer3.P();
                            if (changed || remembered == empty) {
                                remembered = new SettingActionCallback(count, 1, onAction);
                                composer3.k0(remembered);
                            }
                            // With concurrentOrders 3, only the third entry passes false.
                            O.n0_2.d((T2.a_2) remembered, null, count != concurrentOrders, null, null, null, null,
                                    b0.k_2.d(-1854763175, new SecondsLabelContent(count, 1), composer3), composer3,
                                    805306368, 506);
                        }
                        composer3.p(false);
                        composer3.p(true);
                        // Hint explaining why calls cannot be received yet
                        if (!this.flag) {
                            composer3.a0(1049046806);
                            O.C0_2.b(numbers.isEmpty()
                                    ? "사용할 기사 번호를 먼저 등록해 주세요."
                                    : "설정에서 사용할 번호를 켜 주세요.",
                                    null, A2.e_2.b(composer3), 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer3, 0,
                                    0, 262138);
                            composer3.p(false);
                        } else if (state.authenticatedMemberName == null) {
                            composer3.a0(1049419333);
                            O.C0_2.b("메뉴에서 회원 확인을 먼저 완료해 주세요.",
                                    null, A2.e_2.b(composer3), 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer3, 6,
                                    0, 262138);
                            composer3.p(false);
                        } else {
                            if (state.connectionState != ConnectionState.CONNECTED) {
                                composer3.a0(1049580843);
                                O.C0_2.b("콜 수신을 먼저 시작해 주세요.",
                                        null, A2.e_2.b(composer3), 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                                        composer3, 6, 0, 262138);
                            } else {
                                composer3.a0(953152708);
                            }
                            composer3.p(false);
                        }
                        // Closes the outer column opened at the top of this branch.
                        composer3.p(true);
                    } else {
                        composer3.V();
                    }
                    return Unit.INSTANCE;
                }
        }
        // Reached by cases 0 and 1 after their break.
        return Unit.INSTANCE;
    }
}
