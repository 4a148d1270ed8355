/*
 * Renders screen content through one two-argument callable whose kind field picks one of three
 * paths in g. Kind 0 forwards the padding, content, state and styles to
 * AlertDialogs.ScreenContent. Kind 1 provides a colour value through R.p_2.a and wraps a new kind
 * 0 instance with the same fields as its content, so kind 1 ends in kind 0. Kind 2, set by the
 * second constructor, opens a box layout and emits the stored content, then the header, inside it.
 */
package app.ui;

import kotlin.Unit;

public final class ScreenContentLambda2 implements T2.e_2 {
    public final int kind;
    public final Object owner;
    public final R.a0_2 style;
    public final F2.c_2 content;
    public final Object header;
    public final Object state;

    /**
     * The caller passes kind 0 or 1. This constructor's field types match only those two cases.
     */
    public ScreenContentLambda2(p.D0 padding, T2.c_2 content, DriverAppState header, R.a0_2 style, R.a0_2 state, int kind) {
        this.kind = kind;
        this.owner = padding;
        this.content = content;
        this.header = header;
        this.style = style;
        this.state = state;
    }

    /**
     * Fixes kind 2, which reaches the default case. The owner, content, header and state fields
     * then hold the modifier, b0.f_2, I.c_2 and T2.a_2 values cast back there.
     */
    public ScreenContentLambda2(h0.o_2 modifier, R.a0_2 style, b0.f_2 content, I.c_2 header, T2.a_2 state) {
        this.kind = 2;
        this.owner = modifier;
        this.style = style;
        this.content = content;
        this.header = header;
        this.state = state;
    }

    @Override
    public final Object g(Object o1, Object o2) {
        switch (this.kind) {
            case 0:
                {
                    p.D0 owner = (p.D0) this.owner;
                    T2.c_2 content = (T2.c_2) this.content;
                    DriverAppState header = (DriverAppState) this.header;
                    R.a0_2 state = (R.a0_2) this.state;
                    R.H_2 composer = (R.H_2) o1;
                    int intValue = (Integer) o2;
                    AlertDialogs.ScreenContent(owner, content, header, this.style, state, composer, intValue);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    p.D0 owner2 = (p.D0) this.owner;
                    T2.c_2 content2 = (T2.c_2) this.content;
                    DriverAppState header2 = (DriverAppState) this.header;
                    R.a0_2 state2 = (R.a0_2) this.state;
                    R.H_2 composer2 = (R.H_2) o1;
                    int intValue2 = (Integer) o2;
                    // Renders only when the low two bits of intValue are not 2. Otherwise V() is
                    // called and nothing is provided.
                    if (composer2.S(intValue2 & 1, (intValue2 & 3) != 2)) {
                        R.t_2 local = O.C_2.a;
                        long color = A2.e_2.i;
                        R.p_2.a(local.a(new o0.r_2(color)),
                                b0.k_2.d(1411722710, new ScreenContentLambda2(owner2, content2, header2, this.style, state2, 0), composer2),
                                composer2, 56);
                    } else {
                        composer2.V();
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    h0.o_2 modifier = (h0.o_2) this.owner;
                    b0.f_2 content3 = (b0.f_2) this.content;
                    I.c_2 header3 = (I.c_2) this.header;
                    T2.a_2 state3 = (T2.a_2) this.state;
                    R.H_2 composer3 = (R.H_2) o1;
                    int intValue3 = (Integer) o2;
                    if (composer3.S(intValue3 & 1, (intValue3 & 3) != 2)) {
                        // The B.G0_2 built from style is created only when P() returns R.j_2.a.
                        // There is no change check, so the instance stored on that pass is reused
                        // on later passes.
                        Object remembered = composer3.P();
                        if (remembered == R.j_2.a) {
                            remembered = new B.G0_2(2, this.style);
                            composer3.k0(remembered);
                        }
                        h0.o_2 boxModifier = F0.y_2.k(modifier, (T2.c_2) remembered);
                        // The box policy and the following call sequence match the layout opening
                        // used in CallDetailContent, closed by the p(true) after both children.
                        F0.S_2 measurePolicy = u.k_2.d(h0.b_2.d, true);
                        int keyHash = Long.hashCode(composer3.T);
                        R.p0_2 localMap = composer3.l();
                        h0.o_2 materialized = h0.a_2.c(composer3, boxModifier);
                        H0.f_2.a.getClass();
                        H0.A_2 factory = H0.e_2.b;
                        composer3.d0();
                        if (composer3.S) {
                            composer3.k(factory);
                        } else {
                            composer3.n0();
                        }
                        R.p_2.z(composer3, H0.e_2.e, measurePolicy);
                        R.p_2.z(composer3, H0.e_2.d, localMap);
                        Integer compoundKey = keyHash;
                        R.p_2.z(composer3, H0.e_2.f, compoundKey);
                        R.p_2.v(composer3, H0.e_2.g);
                        R.p_2.z(composer3, H0.e_2.c, materialized);
                        // content3 is emitted before header3, and both sit inside the box because
                        // they come before p(true).
                        content3.g(composer3, 0);
                        header3.b(state3, composer3, 6);
                        composer3.p(true);
                    } else {
                        composer3.V();
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
