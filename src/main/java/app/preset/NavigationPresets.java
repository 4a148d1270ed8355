package app.preset;

/** The navigation-app lists the settings start from before the installed apps are read. */
public enum NavigationPresets {
    DEFAULT
}
