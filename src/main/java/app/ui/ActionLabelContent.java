/*
 * Supplies one two-argument callback whose behaviour is picked by the index fixed at construction.
 * Each of its four branches casts the first argument to R.H_2 and the second to Integer. It then
 * either calls O.n0_2.e with the stored action and one of four AlertDialogs fields, or calls V on
 * the composer. The action is passed through unchanged, and the index only decides which
 * AlertDialogs field goes in.
 */
package app.ui;

import kotlin.Unit;

public final class ActionLabelContent implements T2.e_2 {
    public final T2.a_2 action;
    public final int index;

    public ActionLabelContent(int i, T2.a_2 actionCallback) {
        this.index = i;
        this.action = actionCallback;
    }

    @Override
    public final Object g(Object obj, Object obj2) {
        // Index 0 uses sectionLambda48, 1 uses sectionLambda41 and 2 uses infoSlotA. Any other
        // index, negatives included, falls to default and uses sectionLambda47.
        switch (this.index) {
            case 0:
                R.H_2 composer = (R.H_2) obj;
                int intValue = ((Integer) obj2).intValue();
                // Worked example: a flag value of 2 gives 2 & 1 = 0 and (2 & 3) != 2 false, so
                // both arguments to S are falsy. A value of 3 gives 1 and true. The same check
                // repeats in every branch.
                if (composer.S(intValue & 1, (intValue & 3) != 2)) {
                    O.n0_2.e(this.action, null, false, null, null, null, AlertDialogs.sectionLambda48, composer, 805306368, 510);
                } else {
                    composer.V();
                }
                return Unit.INSTANCE;
            case 1:
                R.H_2 composer2 = (R.H_2) obj;
                int intValue2 = ((Integer) obj2).intValue();
                if (composer2.S(intValue2 & 1, (intValue2 & 3) != 2)) {
                    O.n0_2.e(this.action, null, false, null, null, null, AlertDialogs.sectionLambda41, composer2, 805306368, 510);
                } else {
                    composer2.V();
                }
                return Unit.INSTANCE;
            case 2:
                R.H_2 composer3 = (R.H_2) obj;
                int intValue3 = ((Integer) obj2).intValue();
                if (composer3.S(intValue3 & 1, (intValue3 & 3) != 2)) {
                    O.n0_2.e(this.action, null, false, null, null, null, AlertDialogs.infoSlotA, composer3, 805306368, 510);
                } else {
                    composer3.V();
                }
                return Unit.INSTANCE;
            default:
                R.H_2 composer4 = (R.H_2) obj;
                int intValue4 = ((Integer) obj2).intValue();
                if (composer4.S(intValue4 & 1, (intValue4 & 3) != 2)) {
                    O.n0_2.e(this.action, null, false, null, null, null, AlertDialogs.sectionLambda47, composer4, 805306368, 510);
                } else {
                    composer4.V();
                }
                return Unit.INSTANCE;
        }
    }
}
