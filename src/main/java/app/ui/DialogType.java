/*
 * Lists the dialog kinds that OpenDialog events carry, with NONE as the first constant and ordinal
 * zero.
 */
package app.ui;

public enum DialogType {
    NONE,
    ACCOUNT_SETUP,
    LIST_DISTANCE,
    LIST_FARE,
    AUTO_DISTANCE,
    AUTO_FARE,
    AUTO_START,
    SETTINGS,
    MENU_NOTICE,
    DRIVER_INFO,
    TODAY_SETTLEMENT,
    TRACKING,
    APP_EXIT,
    LOCAL_DATA_DELETE,
    DEVICE_CONNECTION_RESET;

    private DialogType() {
    }
}
