package app.navigation;

import app.preset.NavigationPresets;
import java.util.Collections;
import java.util.List;
import navigation.DestinationDefaults;

/** The navigation-app list of a preset: before the installed apps are read, only the default map app. */
public final class NavigationApps {
    private NavigationApps() {}

    public static List<DestinationDefaults> buildList(NavigationPresets preset) {
        return Collections.singletonList(DestinationDefaults.defaultApp);
    }
}
