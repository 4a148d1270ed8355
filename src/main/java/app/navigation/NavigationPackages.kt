package app.navigation

import navigation.MapPackageResolver

/** The stored navigation package as the settings take it: a valid package name, else none. */
object NavigationPackages {
    fun normalize(packageName: String?): String? = MapPackageResolver.resolvePackage(packageName)
}
