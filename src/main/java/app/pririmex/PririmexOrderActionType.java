package app.pririmex;

/** Order actions; the ordinal picks the field layout in PacketHelper.encodePacket, code is the request proto. */
public enum PririmexOrderActionType {
    ACCEPT_FROM_LIST(211),
    CANCEL_ALLOCATION(212),
    DETAIL_CONFIRM(213),
    CANCEL(214),
    COMPLETE(215);

    public final int code;

    PririmexOrderActionType(int code) {
        this.code = code;
    }
}
