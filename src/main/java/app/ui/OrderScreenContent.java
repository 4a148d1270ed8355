/*
 * Renders a screen body chosen by kind through the two-argument g, reading fields of
 * DriverAppState and emitting text lines, rows and a list. Kinds 0, 1 and the default share the
 * same guard on the changed flags. When that guard passes, kinds 0 and 1 also share the same node
 * setup before their content. Kind 2 hands everything to DriverScreens.renderDbErrorNotice. On
 * every path each a0 call is matched by a p(false), and each d0 node is closed by a p(true).
 */
package app.ui;

import java.util.Iterator;
import java.util.List;
import kotlin.Unit;
import theme.V2Palette;
import theme.V2ThemeDefaults;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

/**
 * Renders one of four bodies from the same DriverAppState: 0 is today's settlement summary, 1 is
 * account and provider driver info, 2 is the DB error notice, and any other value is the notice
 * list (OrderListContent kind 2).
 */
public final class OrderScreenContent implements T2.e_2 {
    // Selects which composable body g() renders.
    public final int kind;
    /**
     * The default body passes this object to h, so a different state instance causes a fresh
     * OrderListContent.
     */
    public final DriverAppState state;

    // The int argument is not used; this form always renders kind 2.
    public OrderScreenContent(DriverAppState state, int kind) {
        this.kind = 2;
        this.state = state;
    }

    /**
     * Stores kind as given, so callers can choose among 0, 1, 2 or the default list body.
     */
    public OrderScreenContent(DriverAppState state, int kind, byte marker) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object g(Object arg1, Object arg2) {
        // Any kind outside 0 to 2, negative values included, selects the default list body.
        switch (kind) {
            case 0:
            {
                // arg1 must be the composer and arg2 a boxed Integer; other types fail the casts.
                R.H_2 composer = (R.H_2) arg1;
                int changed = (Integer) arg2;
                // Only the low two bits of changed matter here. changed 2 gives S(0, false), while
                // 0, 1 or 3 pass true as the second argument. When S returns false the body is
                // skipped and V is called instead.
                if (composer.S(changed & 1, (changed & 3) != 2)) {
                    u.q_2 measurePolicy = u.o_2.a(u.i_2.g(8), h0.b_2.o, composer, 6);
                    int compositeKeyHash = Long.hashCode(composer.T);
                    R.p0_2 localMap = composer.l();
                    h0.o_2 modifier = h0.a_2.c(composer, h0.l_2.a);
                    H0.f_2.a.getClass();
                    H0.A_2 constructor = H0.e_2.b;
                    // d0 opens the node that p(true) closes at the end of the case. The boolean
                    // field S, distinct from the method S above, selects k with the constructor or
                    // n0 before the setters below run.
                    composer.d0();
                    if (composer.S) {
                        composer.k(constructor);
                    } else {
                        composer.n0();
                    }
                    // The five calls set the measure policy, locals, key hash and modifier in this
                    // fixed order, with v between the key hash and the modifier. Kind 1 repeats
                    // the same order.
                    R.p_2.z(composer, H0.e_2.e, measurePolicy);
                    R.p_2.z(composer, H0.e_2.d, localMap);
                    Integer keyHash = compositeKeyHash;
                    R.p_2.z(composer, H0.e_2.f, keyHash);
                    R.p_2.v(composer, H0.e_2.g);
                    R.p_2.z(composer, H0.e_2.c, modifier);
                    DriverAppState appState = state;
                    boolean loading = appState.todaySettlementLoading;
                    TodaySettlement todaySettlement = appState.todaySettlement;
                    // Branches are tried in order, so loading wins over an error and an error wins
                    // over loaded data. When none applies, a prompt asks the user to load today's
                    // history.
                    if (loading) {
                        composer.a0(-843147410);
                        O.C0_2.b("오늘 내역을 불러오고 있습니다.", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                        composer.p(false);
                    } else if (appState.todaySettlementError != null) {
                        composer.a0(-843143923);
                        O.C0_2.b(appState.todaySettlementError, null, V2ThemeDefaults.errorColor(composer), 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262138);
                        composer.p(false);
                    } else if (todaySettlement != null) {
                        composer.a0(-367524380);
                        // displayDate is drawn muted above the amount, and the amount text comes
                        // from DriverScreens.wonText.
                        String todaySettlementDisplayDate = todaySettlement.displayDate;
                        int pendingCount = todaySettlement.pendingCount;
                        O.C0_2.b(todaySettlementDisplayDate, null, V2ThemeDefaults.mutedColor(composer), 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262138);
                        String wonText = DriverScreens.wonText(todaySettlement.amount);
                        W0.k_2 fontWeight = W0.k_2.i;
                        long fontSize = d2.J_2.C(26);
                        // The amount is the largest line: size 26 with weight W0.k_2.i, in the
                        // palette accent read through LocalPalette.
                        O.C0_2.b(wonText, null, ((V2Palette) composer.j(V2ThemeDefaults.LocalPalette)).accent, fontSize, fontWeight, 0L, null, 0L, 0, false, 0, 0, null, composer, 1597440, 0, 262058);
                        // Example: 5 completed and 1 canceled shows "완료 5건  ·  취소 1건".
                        O.C0_2.b("완료 " + todaySettlement.completedCount + "건  ·  취소 " + todaySettlement.canceledCount + "건", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                        // The pending line appears only for a count above zero. The else branch
                        // still calls a0 with its own key, so the single p(false) below closes a
                        // group on both paths.
                        if (pendingCount > 0) {
                            composer.a0(-843122694);
                            O.C0_2.b("확인 중 " + pendingCount + "건", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                        } else {
                            composer.a0(-448267507);
                        }
                        composer.p(false);
                        // The note says the total sums records confirmed in the app and may differ
                        // from the provider's settlement amount. It is drawn whenever settlement
                        // data is shown.
                        O.C0_2.b("앱에서 확인한 내역을 합산한 금액이며 제공사 정산 금액과 다를 수 있습니다.", null, V2ThemeDefaults.mutedColor(composer), d2.J_2.C(12), null, 0L, null, 0L, 0, false, 0, 0, null, composer, 24582, 0, 262122);
                        composer.p(false);
                    } else {
                        composer.a0(-843112596);
                        O.C0_2.b("오늘 내역을 불러와 주세요.", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                        composer.p(false);
                    }
                    composer.p(true);
                } else {
                    composer.V();
                }
                return Unit.INSTANCE;
            }
            case 1:
            {
                R.H_2 composer = (R.H_2) arg1;
                int changed = (Integer) arg2;
                if (composer.S(changed & 1, (changed & 3) != 2)) {
                    p.D0 scrollState = p.y_2.m(composer);
                    h0.l_2 baseModifier = h0.l_2.a;
                    // The column's modifier is built from the scrollState created just above, then
                    // passed through h0.a_2.c like the settlement body's modifier.
                    h0.o_2 scrollModifier = app.layout.T_2.f(p.y_2.n(baseModifier, scrollState, true), 0.0F, 520, 1);
                    u.q_2 measurePolicy = u.o_2.a(u.i_2.g(8), h0.b_2.o, composer, 6);
                    int compositeKeyHash = Long.hashCode(composer.T);
                    R.p0_2 localMap = composer.l();
                    h0.o_2 modifier = h0.a_2.c(composer, scrollModifier);
                    H0.f_2.a.getClass();
                    H0.A_2 constructor = H0.e_2.b;
                    composer.d0();
                    if (composer.S) {
                        composer.k(constructor);
                    } else {
                        composer.n0();
                    }
                    R.p_2.z(composer, H0.e_2.e, measurePolicy);
                    R.p_2.z(composer, H0.e_2.d, localMap);
                    Integer keyHash = compositeKeyHash;
                    R.p_2.z(composer, H0.e_2.f, keyHash);
                    R.p_2.v(composer, H0.e_2.g);
                    R.p_2.z(composer, H0.e_2.c, modifier);
                    O.C0_2.b("내 계정", null, V2ThemeDefaults.mutedColor(composer), d2.J_2.C(12), null, 0L, null, 0L, 0, false, 0, 0, null, composer, 24582, 0, 262122);
                    DriverAppState appState = state;
                    boolean accountLoading = appState.driverInfoLoading;
                    ProviderDriverInfo driverInfo = appState.providerDriverInfo;
                    List driverAccounts = appState.accounts;
                    // While accounts load, only the loading line is shown. The name, phone,
                    // registered numbers and account error are all drawn in the else branch.
                    if (accountLoading) {
                        composer.a0(1026271935);
                        O.C0_2.b("내 계정을 확인하고 있습니다.", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                        composer.p(false);
                    } else {
                        composer.a0(1026369461);
                        String accountName = appState.authenticatedMemberName;
                        // Null and non-null names open a0 groups with neighbouring keys, and each
                        // closes its own group with p(false).
                        if (accountName == null) {
                            composer.a0(1026395624);
                            composer.p(false);
                        } else {
                            composer.a0(1026395625);
                            W0.k_2 fontWeight = W0.k_2.h;
                            O.C0_2.b(accountName, null, 0L, d2.J_2.C(18), fontWeight, 0L, null, 0L, 0, false, 0, 0, null, composer, 1597440, 0, 262062);
                            composer.p(false);
                        }
                        String accountDetail = appState.authenticatedMemberPhoneMasked;
                        // Unlike the name, both phone branches share the p(false) below instead of
                        // closing their groups themselves.
                        if (accountDetail == null) {
                            composer.a0(1026568418);
                        } else {
                            composer.a0(1026568419);
                            O.C0_2.b(accountDetail, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                        }
                        composer.p(false);
                        // An empty list shows the no-registered-number notice in place of the "등록
                        // 번호" header and rows.
                        if (driverAccounts.isEmpty()) {
                            composer.a0(1026648151);
                            O.C0_2.b("등록한 기사 번호가 없습니다.", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                            composer.p(false);
                        } else {
                            composer.a0(1026737710);
                            O.C0_2.b("등록 번호", null, V2ThemeDefaults.mutedColor(composer), d2.J_2.C(12), null, 0L, null, 0L, 0, false, 0, 0, null, composer, 24582, 0, 262122);
                            // Each account gives one line: "번호 " plus its label, then "  ·  " and
                            // the masked phone. filterNotNull drops a null phone, so label 3 with
                            // no phone shows just "번호 3".
                            Iterator iterator = driverAccounts.iterator();
                            while (iterator.hasNext()) {
                                String[] parts = new String[2];
                                DriverAccount account = (DriverAccount) iterator.next();
                                parts[0] = "번호 " + account.label;
                                parts[1] = account.phoneMasked;
                                O.C0_2.b(CollectionsKt.joinToString(ArraysKt.filterNotNull(parts), "  ·  ", "", "", -1, "...", null), null, 0L, 0L, W0.k_2.h, 0L, null, 0L, 0, false, 0, 0, null, composer, 1572864, 0, 262078);
                            }
                            composer.p(false);
                        }
                        String accountError = appState.driverInfoError;
                        if (accountError == null) {
                            composer.a0(1027229958);
                        } else {
                            composer.a0(1027229959);
                            O.C0_2.b(accountError, null, V2ThemeDefaults.errorColor(composer), 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262138);
                        }
                        composer.p(false);
                        // This second p(false) closes the outer group opened with key 1026369461;
                        // the one before it closes the error group.
                        composer.p(false);
                    }
                    // Drawn after both account branches, between the account block and the
                    // provider block.
                    O.n0_2.c(u.c_2.n(baseModifier, 0.0F, 4, 1), 0.0F, 0L, composer, 6, 6);
                    O.C0_2.b("인성 기사 정보", null, V2ThemeDefaults.mutedColor(composer), d2.J_2.C(12), null, 0L, null, 0L, 0, false, 0, 0, null, composer, 24582, 0, 262122);
                    // Same order of precedence as the settlement body: loading, then an error,
                    // then data, then a prompt to load driver info.
                    if (appState.providerDriverInfoLoading) {
                        composer.a0(864430268);
                        O.C0_2.b("기사 정보를 불러오고 있습니다.", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                        composer.p(false);
                    } else if (appState.providerDriverInfoError != null) {
                        composer.a0(864433854);
                        O.C0_2.b(appState.providerDriverInfoError, null, V2ThemeDefaults.errorColor(composer), 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262138);
                        composer.p(false);
                    } else if (driverInfo != null) {
                        composer.a0(1027787649);
                        String name = driverInfo.sourceLabel;
                        // Blank labels become null so that filterNotNull drops them. sourceLabel
                        // "A" with a blank account label gives the title "A", and both present
                        // give "A · B".
                        String shownName = StringsKt.isBlank(name) ? null : name;
                        String detail = appState.providerDriverInfoAccountLabel;
                        String title = CollectionsKt.joinToString(ArraysKt.filterNotNull(new String[]{shownName, detail != null && !StringsKt.isBlank(detail) ? detail : null}), " · ", "", "", -1, "...", null);
                        W0.k_2 fontWeight = W0.k_2.h;
                        O.C0_2.b(title, null, ((V2Palette) composer.j(V2ThemeDefaults.LocalPalette)).accent, 0L, fontWeight, 0L, null, 0L, 0, false, 0, 0, null, composer, 1572864, 0, 262074);
                        // Six fixed rows follow, each a Korean label and a driverInfo field passed
                        // to DriverScreens.infoRow.
                        DriverScreens.infoRow("소속", driverInfo.callCenterName, composer, 6);
                        DriverScreens.infoRow("사용자 ID", driverInfo.userId, composer, 6);
                        DriverScreens.infoRow("신용등급", driverInfo.creditGrade, composer, 6);
                        DriverScreens.infoRow("취소 건수", driverInfo.cancelCount, composer, 6);
                        DriverScreens.infoRow("적재물 보험", driverInfo.cargoInsurance, composer, 6);
                        DriverScreens.infoRow("사고 보험", driverInfo.accidentInsurance, composer, 6);
                        composer.p(false);
                    } else {
                        composer.a0(864468090);
                        O.C0_2.b("기사 정보를 불러와 주세요.", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                        composer.p(false);
                    }
                    composer.p(true);
                } else {
                    composer.V();
                }
                return Unit.INSTANCE;
            }
            case 2:
            {
                R.H_2 composer = (R.H_2) arg1;
                ((Integer) arg2).getClass();
                int updatedFlags = R.p_2.A(1);
                DriverScreens.renderDbErrorNotice(state, composer, updatedFlags);
                return Unit.INSTANCE;
            }
            default:
            {
                R.H_2 composer = (R.H_2) arg1;
                int changed = (Integer) arg2;
                if (composer.S(changed & 1, (changed & 3) != 2)) {
                    h0.o_2 modifier = app.layout.T_2.f(app.layout.T_2.a, 0.0F, 520, 1);
                    u.g_2 arrangement = u.i_2.g(10);
                    DriverAppState appState = state;
                    // A new OrderListContent of kind 2 is built only when h reports appState as
                    // changed or P returns R.j_2.a. Otherwise the object returned by P is reused,
                    // and k0 stores each new one.
                    boolean stateChanged = composer.h(appState);
                    Object content = composer.P();
                    if (stateChanged || content == R.j_2.a) {
                        content = new OrderListContent(appState, 2);
                        composer.k0(content);
                    }
                    // The cached content goes in with the modifier from T_2.f and the arrangement
                    // made from 10.
                    i0.p_2.b(24582, 494, composer, (T2.c_2) content, null, modifier, null, null, arrangement, null, null, false);
                } else {
                    composer.V();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
