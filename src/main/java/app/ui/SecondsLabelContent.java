/*
 * Renders a button label from a fixed count and chooses its format by variant. Variant 0 appends
 * the seconds unit 초, and every other variant shows the bare number.
 */
package app.ui;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.ComposerImpl;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class SecondsLabelContent implements Function3 {
    public final int variant;
    public final int count;

    /**
     * The arguments come as count then variant, the reverse of the field order.
     */
    public SecondsLabelContent(int count, int variant) {
        this.variant = variant;
        this.count = count;
    }

    @Override public Object invoke(Object p0, Object p1, Object p2) {
        RowScope $this$OutlinedButton;
        ComposerImpl $composer;
        int $changed;

        switch (variant) {
            case 0: {
                $this$OutlinedButton = (RowScope) p0;
                $composer = (ComposerImpl) p1;
                $changed = (Integer) p2;
                Intrinsics.checkNotNullParameter($this$OutlinedButton, "$this$OutlinedButton");
                // Skips recomposition when the flags allow, keeping the earlier text. The receiver
                // must be an OutlinedButton row scope, or the cast above throws.
                if ($composer.shouldExecute($changed & 1, ($changed & 0x11) != 16)) {
                    // A count of 30 yields 30초.
                    String text = count + "초";
                    TextKt.Text(text, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, $composer, 0, 0, 262142);
                } else {
                    $composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                $this$OutlinedButton = (RowScope) p0;
                $composer = (ComposerImpl) p1;
                $changed = (Integer) p2;
                Intrinsics.checkNotNullParameter($this$OutlinedButton, "$this$OutlinedButton");
                if ($composer.shouldExecute($changed & 1, ($changed & 0x11) != 16)) {
                    // A count of 30 yields just 30, with no unit.
                    TextKt.Text(String.valueOf(count), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, $composer, 0, 0, 262142);
                } else {
                    $composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
