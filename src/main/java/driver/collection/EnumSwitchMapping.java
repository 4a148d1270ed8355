/*
 * Lookup table for switch statements over CollectionState, sized to the number of constants.
 * Ordinal i maps to case number i + 1 for the first five ordinals, and any slot left at 0 matches
 * no case.
 */
package driver.collection;

import app.state.CollectionState;

public abstract class EnumSwitchMapping {
    public static final int[] $SwitchMap$app$state$CollectionState;

    static {
        int[] iArr = new int[CollectionState.values().length];
        try {
            iArr[0] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            iArr[1] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            iArr[2] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            iArr[3] = 4;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            iArr[4] = 5;
        } catch (NoSuchFieldError ignored) {
        }
        $SwitchMap$app$state$CollectionState = iArr;
    }
}
