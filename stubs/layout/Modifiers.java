// Stands in for androidx.compose.ui.layout.LayoutModifierKt (layout): a node measured by a custom block.
package layout;

import androidx.compose.ui.Modifier;

public final class Modifiers {
    public static Modifier layout(Modifier modifier, kotlin.jvm.functions.Function3<?, ?, ?, ?> measure) {
        return modifier.then(new LayoutElement(measure));
    }

    /** Keeps the measure block (scope, measurable, constraints) -> MeasureResult; views measure themselves here. */
    public static final class LayoutElement implements Modifier.Element {
        public final kotlin.jvm.functions.Function3<?, ?, ?, ?> measure;

        public LayoutElement(kotlin.jvm.functions.Function3<?, ?, ?, ?> measure) {
            this.measure = measure;
        }
    }
}
