// Stands in for androidx.core.os.LocaleListPlatformWrapper (holds an android.os.LocaleList).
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
