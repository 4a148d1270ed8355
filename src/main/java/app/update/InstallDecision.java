/*
 * Names the three outcomes of an update install check.
 */
package app.update;

public enum InstallDecision {
    NO_UPDATE,
    REQUEST_PERMISSION,
    START_INSTALL;

    InstallDecision() {
    }
}
