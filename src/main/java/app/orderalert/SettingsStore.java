/*
 * Reads and writes user settings in the preferences file that PrivateFilterStore also uses. Values
 * are checked against fixed sets before writing, and a stored value that is missing or outside
 * those sets falls back to a default when read. The PrivateFilterStore is built from the same
 * resolved context.
 */
package app.orderalert;

import android.content.Context;
import android.content.SharedPreferences;

import app.text.k_2;

import navigation.MapPackageResolver;

import java.util.Set;
import kotlin.collections.SetsKt;

public final class SettingsStore {
  /**
   * Intervals are stored as the string form of these doubles, so 5.0 is stored as "5.0".
   */
  public static final Set VALID_INTERVALS = SetsKt.setOf(new Double[]{1.0, 3.0, 5.0, 10.0, 15.0});
  public static final Set VALID_TIMEOUTS = SetsKt.setOf(new Long[]{0L, 10000L, 15000L, 20000L, 30000L, 50000L});
  public final PrivateFilterStore placeFilters;
  public final SharedPreferences prefs;

  public SettingsStore(Context context) {
    super();
    Context applicationContext = context.getApplicationContext();
    context = applicationContext != null ? applicationContext : context;
    this.prefs = context.getSharedPreferences("good_good_v2_user_settings", 0);
    this.placeFilters = new PrivateFilterStore(context);
  }

  // Unset or invalid values fall back to 15.0; "ALL" means no limit.
  public final Double getInterval(String key) {
    SharedPreferences sharedPreferences = this.prefs;
    String string = sharedPreferences.getString(key, null);
    if (string == null) {
      return 15.0;
    }
    if (string.equals("ALL")) {
      return null;
    }
    Double parsed = k_2.i0(string);
    // A parsed value outside the set still falls back: a stored "7.0" reads as 15.0, as does any
    // text for which k_2.i0 returns null.
    return parsed != null && VALID_INTERVALS.contains(parsed)
        ? parsed
        : Double.valueOf(15.0);
  }

  public final boolean setInterval(String key, Double value) {
    // null is written as "ALL", which getInterval maps back to null; a value outside the set
    // writes nothing and returns false.
    if (value == null || VALID_INTERVALS.contains(value)) {
      return this.prefs.edit().putString(key, value == null ? "ALL" : String.valueOf(value)).commit();
    }
    return false;
  }

  public final boolean isSoundEnabled() {
    // Sound stays on until the preference is explicitly set to false.
    return this.prefs.getBoolean("sound_enabled", true);
  }

  public final AlertSound getAlertSound() {
    String string = this.prefs.getString("alert_sound", null);
    return AdministrativeLocalityLoader.parseLocalityType(string);
  }

  public final boolean setNavigationPackage(String packageName) {
    String resolvedPackage = MapPackageResolver.resolvePackage(packageName);
    // A resolution to null is accepted only when the given name was null too; otherwise false is
    // returned and the stored value stays unchanged.
    if (packageName != null && resolvedPackage == null) {
      return false;
    }
    SharedPreferences.Editor drivePackageName = this.prefs.edit();
    if (resolvedPackage == null) {
      drivePackageName.remove("navigation_package");
    } else {
      drivePackageName.putString("navigation_package", resolvedPackage);
    }
    // The resolved name, not the one passed in, is what gets stored, and a null resolution removes
    // the key.
    return drivePackageName.commit();
  }
}
