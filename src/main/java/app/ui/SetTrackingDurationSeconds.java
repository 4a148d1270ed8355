/*
 * Immutable UI event carrying a single int value; two events are equal exactly when their values
 * match.
 */
package app.ui;

import util.HashUtils;

public final class SetTrackingDurationSeconds implements UiEvent {
    public final int value;

    public SetTrackingDurationSeconds(int value) {
        this.value = value;
    }

   @Override public boolean equals(Object other) {
       if (this != other) {
           if (other instanceof SetTrackingDurationSeconds) {
               SetTrackingDurationSeconds that = (SetTrackingDurationSeconds) other;
               if (value == that.value) return true;
           }
           return false;
       }
       return true;
   }

   @Override public int hashCode() {
       // The hash is the value itself, so 60 hashes to 60, which stays consistent with equals.
       return Integer.hashCode(value);
   }

   @Override public String toString() {
       return HashUtils.wrapInt(value, "SetTrackingDurationSeconds(value=", ")");
   }
}
