package mapapp

/** The settings flow's name for the navigation-package check. */
typealias MapPackageResolver = app.navigation.NavigationPackages
