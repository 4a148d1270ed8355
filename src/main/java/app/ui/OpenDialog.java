/*
 * UI event asking for a dialog of a given DialogType. It rejects a null type at construction, and
 * equals, hashCode and toString all depend on that single value, so two events for the same dialog
 * are equal.
 */
package app.ui;

import kotlin.jvm.internal.Intrinsics;

public final class OpenDialog
implements UiEvent {
    public final DialogType dialog;

    public OpenDialog(final DialogType dialogType) {
        Intrinsics.checkNotNullParameter((Object)dialogType, "dialog");
        this.dialog = dialogType;
    }

    public final DialogType getDialog() {
        return this.dialog;
    }

    public final boolean equals(final Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof OpenDialog)) {
            return false;
        }
        return this.dialog == ((OpenDialog)object).dialog;
    }

    public final int hashCode() {
        return this.dialog.hashCode();
    }

    public final String toString() {
        return "OpenDialog(dialog=" + this.dialog + ")";
    }
}
