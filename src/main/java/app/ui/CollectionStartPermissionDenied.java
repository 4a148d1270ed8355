/*
 * Value object carrying a single message string; equality, hash and text form all come from that
 * one field.
 */
package app.ui;

import app.util.HashUtils;
import kotlin.jvm.internal.Intrinsics;

public final class CollectionStartPermissionDenied implements OrderScreenAction {
    public final String message;

    public CollectionStartPermissionDenied(String str) {
        // The constructor takes the string as given, with no null check.
        this.message = str;
    }

    public String getMessage() {
        return this.message;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CollectionStartPermissionDenied)) {
            return false;
        }
        CollectionStartPermissionDenied collectionStartPermissionDenied = (CollectionStartPermissionDenied) other;
        // Intrinsics.areEqual compares with equals and treats two nulls as equal.
        if (!Intrinsics.areEqual(this.message, collectionStartPermissionDenied.message)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The hash is the message's own hash, so instances that are equal under equals share it.
        return this.message.hashCode();
    }

    @Override
    public String toString() {
        return HashUtils.concat("CollectionStartPermissionDenied(message=", this.message, ")");
    }
}
