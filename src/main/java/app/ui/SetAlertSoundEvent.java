/*
 * A UI event choosing the alert sound. Events compare their values with ==, so equality means the
 * same AlertSound instance, and hashCode calls value.hashCode(), which needs a non-null value.
 */
package app.ui;

import app.orderalert.AlertSound;

public final class SetAlertSoundEvent implements UiEvent {
    public final AlertSound value;

    public SetAlertSoundEvent(AlertSound alertSound) {
        this.value = alertSound;
    }

    public final AlertSound getValue() {
        return this.value;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SetAlertSoundEvent)) {
            return false;
        }
        return this.value == ((SetAlertSoundEvent) other).value;
    }

    @Override
    public final int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public final String toString() {
        return "SetAlertSound(value=" + this.value + ")";
    }
}
