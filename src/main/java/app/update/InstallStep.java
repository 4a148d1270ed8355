/*
 * Two step values: wait for an install result, or remember a failure.
 */
package app.update;

public enum InstallStep {
    WAIT_FOR_INSTALL_RESULT,
    REMEMBER_FAILURE
}
