/*
 * Builds a lookup table at class initialization that maps enum ordinals to 1-based case labels;
 * ordinals not listed stay 0.
 */
package app.driver;

import app.service.ServiceMode;
import app.state.StatusType;

// ordinal lookup tables for enum switches
public abstract class DriverEnumMaps {
    /**
     * Indexed by DriverMode ordinal: ordinal 0 gives 1, ordinal 1 gives 2, and any further ordinal
     * gives 0.
     */
    public static final int[] SWITCH_MAP;

    static {
        int[] statusMap = new int[StatusType.values().length];
        try {
            statusMap[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            statusMap[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            statusMap[2] = 3;
        } catch (NoSuchFieldError e) {}
        int[] modeMap = new int[DriverMode.values().length];
        try {
            modeMap[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            modeMap[1] = 2;
        } catch (NoSuchFieldError e) {}
        SWITCH_MAP = modeMap;
        int[] serviceMap = new int[ServiceMode.values().length];
        try {
            serviceMap[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            serviceMap[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            serviceMap[2] = 3;
        } catch (NoSuchFieldError e) {}
    }
}
