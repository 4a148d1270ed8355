package app.pririmex;

/** Whether the driver has read a group notice. */
public enum PririmexReadState {
    UNREAD,
    READ
}
