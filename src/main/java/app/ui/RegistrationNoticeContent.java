/*
 * Supplies a two-argument text-drawing callback over one stored string, with behaviour picked by
 * the index. Indexes 0, 1 and 3 draw the string with W0.k_2.h and flags 1572864 and 262078.
 * Indexes 2 and 4 draw it without that argument. Every other index lays out two fixed literals
 * followed by the string when it is not null. In every branch, V is called on the composer instead
 * when S returns false.
 */
package app.ui;

import kotlin.Unit;
import theme.V2Colors;

public final class RegistrationNoticeContent implements T2.e_2 {
    public final int index;
    public final String text;

    public RegistrationNoticeContent(String str, int i) {
        // text may be null. Only the default branch tests it; the others hand it to O.C0_2.b as it
        // is.
        this.index = i;
        this.text = str;
    }

    @Override
    public final Object g(Object obj, Object obj2) {
        switch (this.index) {
            case 0:
                R.H_2 composer = (R.H_2) obj;
                int intValue = ((Integer) obj2).intValue();
                // Worked example: flags 3 give 3 & 1 = 1 and (3 & 3) != 2 true, while flags 2 give
                // 0 and false.
                if (composer.S(intValue & 1, (intValue & 3) != 2)) {
                    // Differs from case 2 only by passing W0.k_2.h, flag 1572864 and mask 262078
                    // instead of 262142. The two masks differ by 64, a single bit (1 << 6).
                    O.C0_2.b(this.text, null, 0L, 0L, W0.k_2.h, 0L, null, 0L, 0, false, 0, 0, null, composer, 1572864, 0, 262078);
                } else {
                    composer.V();
                }
                return Unit.INSTANCE;
            case 1:
                R.H_2 composer2 = (R.H_2) obj;
                int intValue2 = ((Integer) obj2).intValue();
                if (composer2.S(intValue2 & 1, (intValue2 & 3) != 2)) {
                    O.C0_2.b(this.text, null, 0L, 0L, W0.k_2.h, 0L, null, 0L, 0, false, 0, 0, null, composer2, 1572864, 0, 262078);
                } else {
                    composer2.V();
                }
                return Unit.INSTANCE;
            case 2:
                R.H_2 composer3 = (R.H_2) obj;
                int intValue3 = ((Integer) obj2).intValue();
                if (composer3.S(intValue3 & 1, (intValue3 & 3) != 2)) {
                    O.C0_2.b(this.text, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer3, 0, 0, 262142);
                } else {
                    composer3.V();
                }
                return Unit.INSTANCE;
            case 3:
                R.H_2 composer4 = (R.H_2) obj;
                int intValue4 = ((Integer) obj2).intValue();
                if (composer4.S(intValue4 & 1, (intValue4 & 3) != 2)) {
                    O.C0_2.b(this.text, null, 0L, 0L, W0.k_2.h, 0L, null, 0L, 0, false, 0, 0, null, composer4, 1572864, 0, 262078);
                } else {
                    composer4.V();
                }
                return Unit.INSTANCE;
            case 4:
                R.H_2 composer5 = (R.H_2) obj;
                int intValue5 = ((Integer) obj2).intValue();
                if (composer5.S(intValue5 & 1, (intValue5 & 3) != 2)) {
                    O.C0_2.b(this.text, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer5, 0, 0, 262142);
                } else {
                    composer5.V();
                }
                return Unit.INSTANCE;
            default:
                R.H_2 composer6 = (R.H_2) obj;
                int intValue6 = ((Integer) obj2).intValue();
                if (composer6.S(intValue6 & 1, (intValue6 & 3) != 2)) {
                    // Emits a column layout node holding the notice texts
                    u.q_2 measurePolicy = u.o_2.a(u.i_2.g(10), h0.b_2.o, composer6, 6);
                    // Long.hashCode folds the 64-bit composer6.T into an int by xoring its high
                    // and low 32-bit halves.
                    int compoundKeyHash = Long.hashCode(composer6.T);
                    R.p0_2 localMap = composer6.l();
                    h0.o_2 modifier = h0.a_2.c(composer6, h0.l_2.a);
                    H0.A_2 nodeFactory = H0.e_2.b;
                    composer6.d0();
                    // This reads the boolean field S, distinct from the S method called above, to
                    // choose between k with the node factory and n0.
                    if (composer6.S) {
                        composer6.k(nodeFactory);
                    } else {
                        composer6.n0();
                    }
                    // The five R.p_2 calls bind, in this order, the measure policy, the local map,
                    // the key hash, the H0.e_2.g entry and the modifier, after the node branch
                    // above.
                    R.p_2.z(composer6, H0.e_2.e, measurePolicy);
                    R.p_2.z(composer6, H0.e_2.d, localMap);
                    Integer keyHash = compoundKeyHash;
                    R.p_2.z(composer6, H0.e_2.f, keyHash);
                    R.p_2.v(composer6, H0.e_2.g);
                    R.p_2.z(composer6, H0.e_2.c, modifier);
                    // The first literal is drawn with default colour and style and flag 6.
                    O.C0_2.b("\ub4f1\ub85d \ubc88\ud638, \ud68c\uc6d0 \ud655\uc778, \uc644\ub8cc \uae30\ub85d\uacfc \ubaa8\ub4e0 \ud654\uba74 \uc124\uc815\uc774 \uc0ad\uc81c\ub429\ub2c8\ub2e4.",
                            null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer6, 6, 0, 262142);
                    // The second literal gets the secondary colour from V2Colors plus W0.k_2.h.
                    // Its mask 262074 is 262142 minus 68, that is minus bits 64 and 4.
                    O.C0_2.b("\uc778\uc131\uc5d0 \ub4f1\ub85d\ub41c \ud68c\uc6d0 \uc815\ubcf4\uc640 \uc9c4\ud589 \uc911\uc778 \ucf5c\uc740 \uc9c0\uc6cc\uc9c0\uc9c0 \uc54a\uc2b5\ub2c8\ub2e4.",
                            null, V2Colors.secondaryTextColor(composer6), 0L, W0.k_2.h, 0L, null, 0L, 0, false, 0, 0, null, composer6, 1572870, 0,
                            262074);
                    String text = this.text;
                    // The two arms call a0 with keys one apart: 1948350615 for a null text and
                    // 1948350616 otherwise. The text line is drawn only in the second arm.
                    if (text == null) {
                        composer6.a0(1948350615);
                    } else {
                        composer6.a0(1948350616);
                        O.C0_2.b(text, null, V2Colors.secondaryTextColor(composer6), 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer6, 0, 0,
                                262138);
                    }
                    // p is called with false and then true after both arms, whichever a0 key was
                    // used.
                    composer6.p(false);
                    composer6.p(true);
                } else {
                    composer6.V();
                }
                return Unit.INSTANCE;
        }
    }
}
