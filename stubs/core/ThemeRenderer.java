// Stands in for a Compose library composable of (text style, flag) that only ThemeContent's never-built variant 1 names; it draws nothing.
package core;

public final class ThemeRenderer {
    private ThemeRenderer() {}

    public static void render(content.ThemeStyle style, boolean flag, runtime.ComposerHost composer, int changed) {}
}
