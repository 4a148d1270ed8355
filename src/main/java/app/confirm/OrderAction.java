package app.confirm;

/** What a driver asks of the provider for one order: accept it, confirm it, cancel it, or complete it. */
public enum OrderAction {
    ACCEPT,
    CONFIRM,
    CANCEL,
    COMPLETE;

    public static final lib.enums.EnumEntryList entries = new lib.enums.EnumEntryList(values());
}
