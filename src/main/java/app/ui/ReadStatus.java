/*
 * Three-valued read state whose constants are ordered UNREAD, READ, UNKNOWN.
 */
package app.ui;

public enum ReadStatus {

    UNREAD,
    READ,
    UNKNOWN;

    private ReadStatus() {
    }
}
