/*
 * Enumerates two lookup key kinds: PHONE_NUMBER and DRIVER_ID.
 */
package app.pririmex;

public enum LookupKeyType {

    PHONE_NUMBER, DRIVER_ID;

    private LookupKeyType() {
    }
}
