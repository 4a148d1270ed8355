/*
 * Value object carrying one TextSize, with equality, hash and text form derived from it.
 */
package app.ui;

import app.orderalert.TextSize;

public final class SetListTextSize implements OrderScreenAction {
    public final TextSize textSize;

    public SetListTextSize(TextSize textSize2) {
        // No null check is made on the argument.
        this.textSize = textSize2;
    }

    public TextSize getTextSize() {
        return this.textSize;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SetListTextSize)) {
            return false;
        }
        SetListTextSize setListTextSize = (SetListTextSize) other;
        // References are compared with !=, so two distinct TextSize objects never match here, even
        // if equals would say they are equal.
        if (this.textSize != setListTextSize.textSize) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return this.textSize.hashCode();
    }

    @Override
    public String toString() {
        // Prints the field under the label value=, giving SetListTextSize(value=X), where X is the
        // text of textSize.
        return "SetListTextSize(value=" + this.textSize + ")";
    }
}
