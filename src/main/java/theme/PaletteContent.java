/*
 * Provides the scheme's on-background colour as LocalContentColor to the wrapped content while it
 * composes. When the composer reports that nothing changed, the group is skipped instead.
 */
package theme;

import androidx.compose.material3.ContentColorKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.Color;
import components.SchemeColors;
import composable.ContentLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import runtime.ComposeHelpers;

/** The app's Material theme around its content: text takes the scheme's on-background colour. */
public final class PaletteContent implements Function2 {
    public final int kind;
    public final SchemeColors colors;
    public final ContentLambda content;

    public PaletteContent(int kind, SchemeColors colors, ContentLambda content) {
        this.kind = kind;
        this.colors = colors;
        this.content = content;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        Composer c = (Composer) composer;
        // Under the changed-flag convention, low two bits equal to 2 mean no input differs from
        // the last composition, so skipping is allowed.
        if (c.shouldExecute(((Integer) changed) & 1, (((Integer) changed) & 3) != 2)) {
            ComposeHelpers.provide(ContentColorKt.LocalContentColor.provides(new Color(colors.getOnBackground())), content, c, 56);
        } else {
            // Skipping keeps the content composed last time in place.
            c.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
