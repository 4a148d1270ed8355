/*
 * Picks one of sixteen behaviours for the two-argument g call from the int fixed at construction.
 * Types 0 through 13 cast the first argument to R.H_2 and the second to Integer, then call
 * O.C0_2.b with fixed text, or call V when S returns false. Type 9 builds a layout node around two
 * such texts. Type 14 reads two ints from a w.q_2 and returns them as an Iterable. Any other type
 * returns the map from an app.motion.N_2, or null when that map is empty.
 */
package app.ui;

import java.util.Map;
import kotlin.Unit;
import kotlin.collections.ArraysKt;

public final class CallDialogHandler implements T2.e_2 {
    /**
     * Set once in the constructor and never changed; any value outside 0 to 14, negatives
     * included, takes the default branch of g.
     */
    public final int type;

    public CallDialogHandler(int i) {
        this.type = i;
    }

    /**
     * Each branch casts both arguments itself, so the wrong kinds fail with ClassCastException:
     * types 0 to 13 need an Integer second argument, type 14 needs a w.q_2 and the default needs
     * an app.motion.N_2.
     */
    @Override
    public final Object g(Object obj, Object obj2) {
        // Each type is a separate composable text block or saver.
        switch (this.type) {
            case 0: {
                R.H_2 composer = (R.H_2) obj;
                int intValue = ((Integer) obj2).intValue();
                // Skips the content when nothing changed since the last composition.
                if (composer.S(intValue & 1, (intValue & 3) != 2)) {
                    // Each case that passes W0.k_2.h also passes 1572870 and 262078 as the
                    // trailing ints, while cases passing null there use 6 or 0 with 262142, so
                    // keep the three values together when copying a case.
                    O.C0_2.b("\ucd94\uc801", null, 0L, 0L, W0.k_2.h, 0L, null, 0L, 0, false, 0, 0, null, composer,
                            1572870, 0, 262078);
                } else {
                    composer.V();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                R.H_2 composer = (R.H_2) obj;
                int intValue = ((Integer) obj2).intValue();
                if (composer.S(intValue & 1, (intValue & 3) != 2)) {
                    O.C0_2.b("\uc804\ud654\ubc88\ud638 \ub4f1\ub85d", null, 0L, 0L, W0.k_2.h, 0L, null, 0L, 0,
                            false, 0, 0, null, composer, 1572870, 0, 262078);
                } else {
                    composer.V();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                R.H_2 composer = (R.H_2) obj;
                int intValue = ((Integer) obj2).intValue();
                if (composer.S(intValue & 1, (intValue & 3) != 2)) {
                    // The text here is a readable digit pattern and is passed with null in the
                    // W0.k_2.h position, so it takes the 6 and 262142 trailing values.
                    O.C0_2.b("010-0000-0000", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0,
                            262142);
                } else {
                    composer.V();
                }
                return Unit.INSTANCE;
            }
            case 3: {
                R.H_2 composer = (R.H_2) obj;
                int intValue = ((Integer) obj2).intValue();
                if (composer.S(intValue & 1, (intValue & 3) != 2)) {
                    O.C0_2.b("\uc785\ub825\ud55c \uacf3 \uc911 \ud558\ub098\uc640 \ucd9c\ubc1c \uc8fc\uc18c\uac00 \ub9de\ub294 \ucf5c\ub9cc \ubaa9\ub85d\uacfc \ub2e4\uc74c \ud655\uc815 \ubaa8\ub4dc\uc5d0 \ud45c\uc2dc\ub429\ub2c8\ub2e4.",
                            null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.V();
                }
                return Unit.INSTANCE;
            }
            case 4: {
                R.H_2 composer = (R.H_2) obj;
                int intValue = ((Integer) obj2).intValue();
                if (composer.S(intValue & 1, (intValue & 3) != 2)) {
                    O.C0_2.b("\ucf5c \uc218\uc2e0\uc744 \uc911\uc9c0\ud558\uace0 \uc571\uc744 \uc885\ub8cc\ud569\ub2c8\ub2e4.",
                            null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                } else {
                    composer.V();
                }
                return Unit.INSTANCE;
            }
            case 5: {
                R.H_2 composer = (R.H_2) obj;
                int intValue = ((Integer) obj2).intValue();
                if (composer.S(intValue & 1, (intValue & 3) != 2)) {
                    O.C0_2.b("\ud655\uc815 \ubaa8\ub4dc \uc2dc\uc791", null, 0L, 0L, W0.k_2.h, 0L, null, 0L, 0,
                            false, 0, 0, null, composer, 1572870, 0, 262078);
                } else {
                    composer.V();
                }
                return Unit.INSTANCE;
            }
            case 6: {
                R.H_2 composer = (R.H_2) obj;
                int intValue = ((Integer) obj2).intValue();
                if (composer.S(intValue & 1, (intValue & 3) != 2)) {
                    O.C0_2.b("\ucf5c\uc744 \ucde8\uc18c\ud560\uae4c\uc694?", null, 0L, 0L, W0.k_2.h, 0L, null, 0L,
                            0, false, 0, 0, null, composer, 1572870, 0, 262078);
                } else {
                    composer.V();
                }
                return Unit.INSTANCE;
            }
            case 7: {
                R.H_2 composer = (R.H_2) obj;
                int intValue = ((Integer) obj2).intValue();
                if (composer.S(intValue & 1, (intValue & 3) != 2)) {
                    O.C0_2.b("\ucde8\uc18c \ud6c4 \uc57d 10\ucd08 \ub3d9\uc548 \ub2e4\ub978 \ucf5c \ud655\uc815\uc774 \uc81c\ud55c\ub420 \uc218 \uc788\uc2b5\ub2c8\ub2e4. \uc2e4\uc81c \uc81c\ud55c \uc2dc\uac04\uc740 \uc778\uc131\uc5d0\uc11c \ud310\ub2e8\ud558\uba70, \ucde8\uc18c \uacb0\uacfc\ub294 \ubc30\ucc28 \ubaa9\ub85d\uc5d0\uc11c \ubc18\ub4dc\uc2dc \ud655\uc778\ud574 \uc8fc\uc138\uc694.",
                            null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.V();
                }
                return Unit.INSTANCE;
            }
            case 8: {
                R.H_2 composer = (R.H_2) obj;
                int intValue = ((Integer) obj2).intValue();
                if (composer.S(intValue & 1, (intValue & 3) != 2)) {
                    O.C0_2.b("\ud734\ub300\ud3f0 \uc5f0\uacb0 \ub2e4\uc2dc \ud558\uae30", null, 0L, 0L, W0.k_2.h,
                            0L, null, 0L, 0, false, 0, 0, null, composer, 1572870, 0, 262078);
                } else {
                    composer.V();
                }
                return Unit.INSTANCE;
            }
            case 9: {
                R.H_2 composer = (R.H_2) obj;
                int intValue = ((Integer) obj2).intValue();
                if (composer.S(intValue & 1, (intValue & 3) != 2)) {
                    // All values the node setup needs are computed before d0 is called: a measure
                    // policy from u.o_2.a over u.i_2.g(10) and h0.b_2.o, an int from composer.T,
                    // the map from l and a modifier from h0.a_2.c.
                    u.q_2 measurePolicy = u.o_2.a(u.i_2.g(10), h0.b_2.o, composer, 6);
                    // Long.hashCode folds the 64-bit T to an int by XOR of its high and low
                    // halves; for example, T equal to 0x100000002 gives 1 XOR 2, which is 3.
                    int hashCode = Long.hashCode(composer.T);
                    R.p0_2 localMap = composer.l();
                    h0.o_2 modifier = h0.a_2.c(composer, h0.l_2.a);
                    H0.f_2.a.getClass();
                    H0.A_2 nodeFactory = H0.e_2.b;
                    composer.d0();
                    // Creates the layout node on first insertion, reuses it otherwise.
                    if (composer.S) {
                        composer.k(nodeFactory);
                    } else {
                        composer.n0();
                    }
                    // The z calls store the measure policy, local map, boxed key and modifier
                    // under the H0.e_2 keys e, d, f and c in that order, with v on key g between
                    // the key and the modifier.
                    R.p_2.z(composer, H0.e_2.e, measurePolicy);
                    R.p_2.z(composer, H0.e_2.d, localMap);
                    Integer compositeKey = hashCode;
                    R.p_2.z(composer, H0.e_2.f, compositeKey);
                    R.p_2.v(composer, H0.e_2.g);
                    R.p_2.z(composer, H0.e_2.c, modifier);
                    // Both texts are emitted after the node's properties are set and before
                    // p(true) ends this branch.
                    O.C0_2.b("\uad00\ub9ac\uc790\uc5d0\uac8c\uc11c \uc774 \ud734\ub300\ud3f0\uc758 \uc5f0\uacb0 \ucd08\uae30\ud654\uac00 \uc644\ub8cc\ub410\ub2e4\ub294 \uc548\ub0b4\ub97c \ubc1b\uc740 \uacbd\uc6b0\uc5d0\ub9cc \uc9c4\ud589\ud574 \uc8fc\uc138\uc694.",
                            null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                    O.C0_2.b("\ub4f1\ub85d \ubc88\ud638, \uc124\uc815\uacfc \uc644\ub8cc \uae30\ub85d\uc740 \uadf8\ub300\ub85c \uc720\uc9c0\ub429\ub2c8\ub2e4.",
                            null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                    composer.p(true);
                } else {
                    composer.V();
                }
                return Unit.INSTANCE;
            }
            case 10: {
                R.H_2 composer = (R.H_2) obj;
                int intValue = ((Integer) obj2).intValue();
                if (composer.S(intValue & 1, (intValue & 3) != 2)) {
                    // Uses the same escaped text, trailing ints and null arguments as type 12, so
                    // the two types produce identical calls.
                    O.C0_2.b("\uc608: \uac15\ub0a8, \uc1a1\ud30c", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                            null, composer, 6, 0, 262142);
                } else {
                    composer.V();
                }
                return Unit.INSTANCE;
            }
            case 11: {
                R.H_2 composer = (R.H_2) obj;
                int intValue = ((Integer) obj2).intValue();
                if (composer.S(intValue & 1, (intValue & 3) != 2)) {
                    O.C0_2.b("\ub744\uc5b4\uc4f0\uae30\ub098 \uc27c\ud45c\ub85c \ub098\ub220 \uc785\ub825\ud558\uc138\uc694. \ub450 \uae00\uc790 \uc774\uc0c1, \ucd5c\ub300 30\uac1c\uae4c\uc9c0 \uc801\uc6a9\ub429\ub2c8\ub2e4.",
                            null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.V();
                }
                return Unit.INSTANCE;
            }
            case 12: {
                R.H_2 composer = (R.H_2) obj;
                int intValue = ((Integer) obj2).intValue();
                if (composer.S(intValue & 1, (intValue & 3) != 2)) {
                    O.C0_2.b("\uc608: \uac15\ub0a8, \uc1a1\ud30c", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                            null, composer, 6, 0, 262142);
                } else {
                    composer.V();
                }
                return Unit.INSTANCE;
            }
            case 13: {
                R.H_2 composer = (R.H_2) obj;
                int intValue = ((Integer) obj2).intValue();
                if (composer.S(intValue & 1, (intValue & 3) != 2)) {
                    O.C0_2.b("\uc785\ub825\ud55c \uacf3 \uc911 \ud558\ub098\uc640 \ub3c4\ucc29 \uc8fc\uc18c\uac00 \ub9de\ub294 \ucf5c\ub9cc \ubaa9\ub85d\uacfc \ub2e4\uc74c \ud655\uc815 \ubaa8\ub4dc\uc5d0 \ud45c\uc2dc\ub429\ub2c8\ub2e4.",
                            null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.V();
                }
                return Unit.INSTANCE;
            }
            case 14: {
                e0.b_2 scope = (e0.b_2) obj;
                // Builds a fixed two-slot array: slot 0 comes from listState.e.b and slot 1 from
                // listState.e.c. Each is cast to R.i0_2, read with g and boxed. The scope argument
                // is cast but not read.
                Integer[] positions = new Integer[2];
                w.q_2 listState = (w.q_2) obj2;
                positions[0] = ((R.i0_2) listState.e.b).g();
                positions[1] = ((R.i0_2) listState.e.c).g();
                // The Iterable yields the two values in slot order, the e.b value first.
                return ArraysKt.asIterable(positions);
            }
            default: {
                e0.b_2 scope = (e0.b_2) obj;
                // The map comes from d() on the app.motion.N_2 argument. An empty map becomes
                // null, so callers get either null or a non-empty map.
                Map savedStates = ((app.motion.N_2) obj2).d();
                if (savedStates.isEmpty()) {
                    return null;
                }
                return savedStates;
            }
        }
    }
}
