// Stands in for androidx.core's LocaleListPlatformWrapper under the name the code uses: a platform LocaleList, compared by value.
package app.compat;

import android.os.LocaleList;

public final class AlertSoundParser {
    public final LocaleList locales;

    public AlertSoundParser(LocaleList locales) {
        this.locales = locales;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof AlertSoundParser && locales.equals(((AlertSoundParser) other).locales);
    }

    @Override
    public int hashCode() {
        return locales.hashCode();
    }
}
