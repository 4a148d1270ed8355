/*
 * Lays out a text field above a two-pane row, sharing textState between the field, the left pane
 * and the right AccountList. Edits to the field go through a StateSetter that wraps textState, and
 * the left pane's p.S_2 holds both toggleState and textState. Each callback or content object is
 * rebuilt only when the composer reports one of its inputs as changed or P returns R.j_2.a, and k0
 * stores the new one. The column node and the row nested inside it are opened with d0 and closed
 * in reverse order by the two final p(true) calls.
 */
package app.ui;

import app.core.StateSetter;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import kotlin.Unit;
import theme.V2ThemeDefaults;

public final class OrderSettlementScreen implements T2.e_2 {
    public final R.a0_2 textState;
    public final R.a0_2 toggleState;
    public final ArrayList entries;
    /**
     * Typed Object here although the constructor takes a List; it is cast back to List when
     * AccountList is built.
     */
    public final Object entryList;
    public final Set selectedKeys;
    public final int position;
    public final R.a0_2 extraState;
    public final List items;

    public OrderSettlementScreen(R.a0_2 textState, R.a0_2 toggleState, ArrayList entries, List entryList, Set selectedKeys, int position, R.a0_2 extraState, List items) {
        this.textState = textState;
        this.toggleState = toggleState;
        this.entries = entries;
        this.entryList = entryList;
        this.selectedKeys = selectedKeys;
        this.position = position;
        this.extraState = extraState;
        this.items = items;
    }

    @Override
    public final Object g(Object obj, Object obj2) {
        R.H_2 composer = (R.H_2) obj;
        int changed = (Integer) obj2;
        // Example: changed 6 has low bits 2, so shouldRender is false and forced is 0, while
        // changed 7 gives true and 1. When S returns false nothing is drawn and V is called.
        boolean shouldRender = (changed & 3) != 2;
        int forced = changed & 1;
        H0.H0_2 applier = composer.a_3;
        if (composer.S(forced, shouldRender)) {
            u.u_2 fillModifier = app.layout.T_2.a;
            // The column and the row both use this spacing of 8.
            float spacing = 8;
            u.q_2 columnPolicy = u.o_2.a(u.i_2.g(spacing), h0.b_2.o, composer, 6);
            int compositeKeyHash = Long.hashCode(composer.T);
            R.p0_2 localMap = composer.l();
            h0.o_2 modifier = h0.a_2.c(composer, fillModifier);
            H0.f_2.a.getClass();
            H0.A_2 constructor = H0.e_2.b;
            // Opens the column node. The row below repeats the same setup sequence with its own
            // policy and modifier.
            composer.d0();
            if (composer.S) {
                composer.k(constructor);
            } else {
                composer.n0();
            }
            H0.d_2 setMeasurePolicy = H0.e_2.e;
            R.p_2.z(composer, setMeasurePolicy, columnPolicy);
            H0.d_2 setLocalMap = H0.e_2.d;
            R.p_2.z(composer, setLocalMap, localMap);
            Integer keyHash = compositeKeyHash;
            H0.d_2 setKeyHash = H0.e_2.f;
            R.p_2.z(composer, setKeyHash, keyHash);
            H0.c_2 applyKeyHash = H0.e_2.g;
            R.p_2.v(composer, applyKeyHash);
            H0.d_2 setModifier = H0.e_2.c;
            R.p_2.z(composer, setModifier, modifier);
            R.a0_2 text = this.textState;
            String value = (String) text.getValue();
            boolean textChanged = composer.f(text);
            Object onValueChange = composer.P();
            R.c_2 empty = R.j_2.a;
            // The StateSetter is rebuilt only when f reports text as changed or P returns R.j_2.a,
            // so the field keeps the same callback across passes otherwise.
            if (textChanged || onValueChange == empty) {
                onValueChange = new StateSetter(6, text);
                composer.k0(onValueChange);
            }
            R.a0_2 toggle;
            // The field's slot is a TextFieldSlotContent of kind 0 over toggleState, passed
            // through b0.k_2.d with the constant 1280905364.
            O.f0_2.a(value, (T2.c_2) onValueChange, fillModifier, false, null, b0.k_2.d(1280905364, new TextFieldSlotContent(0, toggle = this.toggleState), composer), null, null,
                    null, null, true, 0, 0, null, null, composer, 1573248, 12582912, 8257464);
            h0.o_2 rowModifier = app.layout.T_2.e(fillModifier, 320, 470);
            app.layout.P_2 rowPolicy = app.layout.O_2.a(u.i_2.g(spacing), h0.b_2.m, composer, 6);
            int rowKeyHash = Long.hashCode(composer.T);
            R.p0_2 rowLocalMap = composer.l();
            h0.o_2 rowMaterialized = h0.a_2.c(composer, rowModifier);
            // Opens the row node nested in the column. The first final p(true) closes it before
            // the second closes the column.
            composer.d0();
            if (composer.S) {
                composer.k(constructor);
            } else {
                composer.n0();
            }
            R.p_2.z(composer, setMeasurePolicy, rowPolicy);
            R.p_2.z(composer, setLocalMap, rowLocalMap);
            R.p_2.z(composer, setKeyHash, rowKeyHash);
            R.p_2.v(composer, applyKeyHash);
            R.p_2.z(composer, setModifier, rowMaterialized);
            // The left pane gets 0.75 and the right pane 1.25 through Q_2.a, each combined with
            // fillHeight. Both also get p.y_2.f with borderWidth 1 and the theme grid color.
            h0.o_2 leftWeight = app.layout.Q_2.a(0.75F);
            u.u_2 fillHeight = app.layout.T_2.b;
            h0.o_2 leftModifier = leftWeight.c(fillHeight);
            float borderWidth = 1;
            h0.o_2 leftBordered = p.y_2.f(leftModifier, borderWidth, V2ThemeDefaults.gridColor(composer));
            // Uses | rather than || so both f calls run on every pass, even after the first
            // returns true.
            boolean leftChanged = composer.f(toggle) | composer.f(text);
            Object leftContent = composer.P();
            if (leftChanged || leftContent == empty) {
                leftContent = new p.S_2(8, toggle, text);
                composer.k0(leftContent);
            }
            // p.S_2 is also the bring-into-view cancel handler, a Function1 that Kotlin types by its
            // argument, so it is handed on as the plain function it is.
            i0.p_2.b(0, 510, composer, leftContent, null, leftBordered, null, null, null, null, null, false);
            h0.o_2 rightBordered = p.y_2.f(app.layout.Q_2.a(1.25F).c(fillHeight), borderWidth, V2ThemeDefaults.gridColor(composer));
            boolean textChanged2 = composer.f(text);
            ArrayList entries = this.entries;
            // Each input gets its own check: f for the state holders, h for the lists and set, and
            // d for the int position. The | operator keeps every check running on every pass.
            boolean changed2 = textChanged2 | composer.h(entries);
            Object entryList = this.entryList;
            boolean changed3 = changed2 | composer.h(entryList);
            Set selectedKeys = this.selectedKeys;
            boolean changed4 = changed3 | composer.h(selectedKeys);
            int position = this.position;
            boolean changed5 = changed4 | composer.d(position);
            R.a0_2 extraState = this.extraState;
            boolean changed6 = changed5 | composer.f(extraState);
            List items = this.items;
            boolean changed7 = changed6 | composer.h(items);
            Object rightContent = composer.P();
            if (changed7 || rightContent == empty) {
                // The new AccountList is handed the same textState, selectedKeys and extraState
                // objects that this screen holds.
                AccountList accountList = new AccountList(entries, (List) entryList, items, text, selectedKeys, position, extraState);
                composer.k0(accountList);
                rightContent = accountList;
            }
            i0.p_2.b(0, 510, composer, (T2.c_2) rightContent, null, rightBordered, null, null, null, null, null, false);
            composer.p(true);
            composer.p(true);
        } else {
            composer.V();
        }
        return Unit.INSTANCE;
    }
}
