/*
 * Supplies a three-argument callback that draws one fixed text literal chosen by the index given
 * at construction. Each branch casts its arguments to an app.layout.Q_2 scope, an R.H_2 composer
 * and an Integer flag word, and checks the scope for null. It then either calls O.C0_2.b with its
 * literal and the composer, or calls V on the composer. Only the literal and the parameter name in
 * the null-check message differ between branches. The trailing values 6, 0 and 262142 are
 * identical in all seven.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class FilterButtonContent implements T2.f_2 {
    public final int index;

    public FilterButtonContent(int i) {
        this.index = i;
    }

    @Override
    public final Object d(Object obj, Object obj2, Object obj3) {
        // Indexes 1 and 3 pass the same literal, as do 2 and 5, and 4 and default. Index 0's
        // literal appears in no other branch. Any index above 5 or below 0 falls to default.
        switch (this.index) {
            case 0:
                app.layout.Q_2 outlinedButtonScope = (app.layout.Q_2) obj;
                R.H_2 composer = (R.H_2) obj2;
                int intValue = ((Integer) obj3).intValue();
                // Case 0 names the receiver $this$Button in its null-check message, while every
                // other branch uses $this$TextButton. That text surfaces only in the exception
                // thrown for a null scope.
                Intrinsics.checkNotNullParameter(outlinedButtonScope, "$this$Button");
                // This mask tests bits 0 and 4, unlike the two-argument callbacks. Worked example:
                // flags 16 give 16 & 1 = 0 and 16 & 17 = 16, so the second argument is false.
                // Flags 17 give 1 and 17 != 16, so it is true.
                if (composer.S(intValue & 1, (intValue & 17) != 16)) {
                    // The scope itself is not passed on; only the literal, the composer and fixed
                    // values reach O.C0_2.b.
                    O.C0_2.b("\uCDE8\uC18C \uC694\uCCAD", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                } else {
                    composer.V();
                }
                return Unit.INSTANCE;
            case 1:
                app.layout.Q_2 outlinedButtonScope2 = (app.layout.Q_2) obj;
                R.H_2 composer2 = (R.H_2) obj2;
                int intValue2 = ((Integer) obj3).intValue();
                Intrinsics.checkNotNullParameter(outlinedButtonScope2, "$this$TextButton");
                if (composer2.S(intValue2 & 1, (intValue2 & 17) != 16)) {
                    O.C0_2.b("\uB3CC\uC544\uAC00\uAE30", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer2, 6, 0, 262142);
                } else {
                    composer2.V();
                }
                return Unit.INSTANCE;
            case 2:
                app.layout.Q_2 outlinedButtonScope3 = (app.layout.Q_2) obj;
                R.H_2 composer3 = (R.H_2) obj2;
                int intValue3 = ((Integer) obj3).intValue();
                Intrinsics.checkNotNullParameter(outlinedButtonScope3, "$this$TextButton");
                if (composer3.S(intValue3 & 1, (intValue3 & 17) != 16)) {
                    O.C0_2.b("\uC9C0\uC5ED \uC120\uD0DD", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer3, 6, 0, 262142);
                } else {
                    composer3.V();
                }
                return Unit.INSTANCE;
            case 3:
                app.layout.Q_2 outlinedButtonScope4 = (app.layout.Q_2) obj;
                R.H_2 composer4 = (R.H_2) obj2;
                int intValue4 = ((Integer) obj3).intValue();
                Intrinsics.checkNotNullParameter(outlinedButtonScope4, "$this$TextButton");
                if (composer4.S(intValue4 & 1, (intValue4 & 17) != 16)) {
                    O.C0_2.b("\uB3CC\uC544\uAC00\uAE30", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer4, 6, 0, 262142);
                } else {
                    composer4.V();
                }
                return Unit.INSTANCE;
            case 4:
                app.layout.Q_2 outlinedButtonScope5 = (app.layout.Q_2) obj;
                R.H_2 composer5 = (R.H_2) obj2;
                int intValue5 = ((Integer) obj3).intValue();
                Intrinsics.checkNotNullParameter(outlinedButtonScope5, "$this$TextButton");
                if (composer5.S(intValue5 & 1, (intValue5 & 17) != 16)) {
                    O.C0_2.b("\uC804\uCCB4 \uBCF4\uAE30", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer5, 6, 0, 262142);
                } else {
                    composer5.V();
                }
                return Unit.INSTANCE;
            case 5:
                app.layout.Q_2 outlinedButtonScope6 = (app.layout.Q_2) obj;
                R.H_2 composer6 = (R.H_2) obj2;
                int intValue6 = ((Integer) obj3).intValue();
                Intrinsics.checkNotNullParameter(outlinedButtonScope6, "$this$TextButton");
                if (composer6.S(intValue6 & 1, (intValue6 & 17) != 16)) {
                    O.C0_2.b("\uC9C0\uC5ED \uC120\uD0DD", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer6, 6, 0, 262142);
                } else {
                    composer6.V();
                }
                return Unit.INSTANCE;
            default:
                app.layout.Q_2 outlinedButtonScope7 = (app.layout.Q_2) obj;
                R.H_2 composer7 = (R.H_2) obj2;
                int intValue7 = ((Integer) obj3).intValue();
                Intrinsics.checkNotNullParameter(outlinedButtonScope7, "$this$TextButton");
                if (composer7.S(intValue7 & 1, (intValue7 & 17) != 16)) {
                    O.C0_2.b("\uC804\uCCB4 \uBCF4\uAE30", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer7, 6, 0, 262142);
                } else {
                    composer7.V();
                }
                return Unit.INSTANCE;
        }
    }
}
