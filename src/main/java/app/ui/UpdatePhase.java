package app.ui;

/**
 * States of a check. Declaration order fixes ordinal() and compareTo().
 */
public enum UpdatePhase {
    IDLE, CHECKING, DOWNLOADING;
}
