package app.orderalert;

/** Where an excluded place applies: origin and destination, the origin only, or the destination only. */
public enum PlaceScope {
    BOTH,
    ORIGIN,
    DESTINATION
}
