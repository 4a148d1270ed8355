package app.compat;

import android.os.LocaleList;

import java.util.Locale;

/**
 * Value wrapper that delegates equality, hash code and string form to its locale list.
 */
public final class LocaleListWrapper {
    /**
     * Not null-checked here; equals, hashCode and toString all dereference it.
     */
    public final AlertSoundParser localeList;

    public LocaleListWrapper(AlertSoundParser localeList) {
        this.localeList = localeList;
    }

    static {
        // Builds an empty LocaleList when the class is loaded.
        Locale[] locales = new Locale[0];
        new LocaleList(locales);
    }

    @Override public boolean equals(Object other) {
        // A null argument or any other type compares unequal.
        if (other instanceof LocaleListWrapper) {
            AlertSoundParser otherList = ((LocaleListWrapper) other).localeList;
            return localeList.equals(otherList);
        }
        return false;
    }

    @Override public int hashCode() {
        return localeList.locales.hashCode();
    }

    @Override public String toString() {
        return localeList.locales.toString();
    }
}
