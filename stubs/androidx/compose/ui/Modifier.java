// Stands in for Compose UI's Modifier: an ordered chain of elements that the renderer applies to a node's Android view.
package androidx.compose.ui;

import android.view.View;
import java.util.ArrayList;
import java.util.List;

/*
 * Writing an element modifier: implement Modifier.Element (it already carries every name of Modifier:
 * h0.o_2, lib.ui.UiModifier, app.modifier.ContentModifier, modifier.ContentModifier) and override
 * apply(View). The renderer calls apply on each element of a node's chain, outermost first, on the view
 * that shows the node; view.getLayoutParams() is already set then (LinearLayout.LayoutParams inside a
 * Column/Row, FrameLayout.LayoutParams otherwise), so a size element writes width/height/weight there,
 * padding adds to the view's padding, a background calls setBackground*. Combine with then().
 */
public interface Modifier {
    Companion Companion = new Companion();

    default Modifier then(Modifier other) {
        if (other == null || other == Companion) return this;
        if (this == Companion) return other;
        return new CombinedModifier(this, other);
    }

    /** Adds this chain's elements, outermost first. */
    default void collect(List<Element> out) {}

    default List<Element> elements() {
        List<Element> out = new ArrayList<>();
        collect(out);
        return out;
    }

    interface Element extends h0.o_2, lib.ui.UiModifier, app.modifier.ContentModifier, modifier.ContentModifier {
        @Override
        default void collect(List<Element> out) { out.add(this); }

        default void apply(View view) {}
    }

    /** Compose UI's Modifier.Node: a node an element attaches to the view of its layout node. */
    abstract class Node extends ModifierNode {
    }

    /** The empty modifier. */
    final class Companion implements h0.l_2, app.modifier.BaseModifier, modifier.StateKeyHolder, lib.ui.UiModifier {
        private Companion() {}

        @Override
        public String toString() { return "Modifier"; }
    }

    final class CombinedModifier implements h0.o_2, lib.ui.UiModifier, app.modifier.ContentModifier, modifier.ContentModifier {
        public final Modifier outer, inner;

        CombinedModifier(Modifier outer, Modifier inner) {
            this.outer = outer;
            this.inner = inner;
        }

        @Override
        public void collect(List<Element> out) {
            outer.collect(out);
            inner.collect(out);
        }
    }
}
