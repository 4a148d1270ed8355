/*
 * Lists three penalty kinds; only REPORTED_COOLDOWN permits a cooldown value.
 */
package app.pririmex;

public enum PenaltyKind {

    UNKNOWN, REPORTED_COOLDOWN, REPORTED_NONE;

    private PenaltyKind() {
    }
}
