/*
 * Builds an int table once, at class load, indexed by OrderCombineMode ordinal, so that switch
 * statements can read it through $SwitchMap$app$ui$OrderCombineMode.
 */
package app.ui;

import app.settlement.OrderSettlementFeatureMode;

public abstract class EnumSwitchMaps {
    public static final int[] $SwitchMap$app$ui$OrderCombineMode;

    // Maps each constant's ordinal to its switch case label.
    static {
        // The table is sized from values(), so every ordinal has a slot. Ordinals 0, 1 and 2 get
        // labels 1, 2 and 3, and any later ordinal keeps 0.
        int[] iArr = new int[OrderCombineMode.values().length];
        // Each store has its own NoSuchFieldError handler, so a failure on one leaves the other
        // entries set.
        try {
            iArr[0] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[1] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            iArr[2] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        $SwitchMap$app$ui$OrderCombineMode = iArr;
        int[] iArr2 = new int[OrderSettlementFeatureMode.values().length];
        try {
            iArr2[0] = 1;
        } catch (NoSuchFieldError unused4) {
        }
        try {
            iArr2[1] = 2;
        } catch (NoSuchFieldError unused5) {
        }
        try {
            iArr2[2] = 3;
        } catch (NoSuchFieldError unused6) {
        }
    }
}
