/*
 * Immutable value holding what a collection notification displays: its title, its text, and
 * whether an auto-mode stop action is offered.
 */
package driver.collection;

public final class CollectionNotificationPresentation {
    public final String title;
    public final String text;
    public final boolean showAutoModeStop;

    public CollectionNotificationPresentation(String title, String text, boolean showAutoModeStop) {
        this.title = title;
        this.text = text;
        this.showAutoModeStop = showAutoModeStop;
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof CollectionNotificationPresentation)) {
            return false;
        }
        // title and text are compared with equals directly, so both are expected to be non-null.
        if (!this.title.equals(((CollectionNotificationPresentation)object).title)) {
            return false;
        }
        if (!this.text.equals(((CollectionNotificationPresentation)object).text)) {
            return false;
        }
        return this.showAutoModeStop == ((CollectionNotificationPresentation)object).showAutoModeStop ? true : false;
    }

    public int hashCode() {
        // Standard 31-based combination. Boolean.hashCode gives 1231 for true and 1237 for false,
        // so two presentations differing only in the flag hash 6 apart.
        return (this.title.hashCode() * 31 + this.text.hashCode()) * 31 + Boolean.hashCode(this.showAutoModeStop);
    }

    /**
     * Prints all three fields under the V2CollectionNotificationPresentation label.
     */
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("V2CollectionNotificationPresentation(title=");
        stringBuilder.append(this.title);
        stringBuilder.append(", text=");
        stringBuilder.append(this.text);
        stringBuilder.append(", showAutoModeStop=");
        stringBuilder.append(this.showAutoModeStop);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }
}
