// Stands in for Compose UI's LayoutNode: one emitted node (measure policy, modifier, locals, children) and the Android view that shows it.
package androidx.compose.ui.node;

import android.view.View;
import androidx.compose.ui.Modifier;
import java.util.ArrayList;
import java.util.List;

public final class LayoutNode {
    public Object measurePolicy;
    public Modifier modifier = Modifier.Companion;
    public Object locals;
    public int compositeKeyHash;
    public List<LayoutNode> children = new ArrayList<>();
    /** Children emitted by the composition now running; they replace {@link #children} when the node closes. */
    public List<LayoutNode> emitting;
    /** The view that shows this node, made by the renderer. */
    public View view;
    /** What the view was made for (its policy's class or layout kind). */
    public Object viewKind;
}
