// Stands in for androidx.compose.ui.semantics.SemanticsModifierKt (semantics): the block fills the node's semantics.
package semantics;

import android.view.View;
import androidx.compose.ui.Modifier;

public final class SemanticsModifiers {
    public static Modifier semantics(Modifier modifier, boolean mergeDescendants, kotlin.jvm.functions.Function1<?, ?> properties) {
        return modifier.then(new SemanticsElement(mergeDescendants, properties));
    }

    public static final class SemanticsElement implements Modifier.Element {
        public final boolean mergeDescendants;
        public final kotlin.jvm.functions.Function1<?, ?> properties;
        public final SemanticsReceiver config = new SemanticsReceiver();

        public SemanticsElement(boolean mergeDescendants, kotlin.jvm.functions.Function1<?, ?> properties) {
            this.mergeDescendants = mergeDescendants;
            this.properties = properties;
        }

        @Override
        @SuppressWarnings("unchecked")
        public void apply(View view) {
            config.props.clear();
            ((kotlin.jvm.functions.Function1<Object, ?>) properties).invoke(config);
            // Merging here only marks the host View screen-reader focusable; Compose instead
            // merges the descendants' semantics into this node.
            if (mergeDescendants) view.setScreenReaderFocusable(true);
        }
    }
}
