// Stands in for Compose UI's ComposeView: hosts a composition and shows its node tree as plain Android views, refreshed after every recomposition.
package androidx.compose.ui.platform;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.compose.foundation.layout.ColumnMeasurePolicy;
import androidx.compose.foundation.layout.RowMeasurePolicy;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.PersistentCompositionLocalMap;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.LayoutNode;
import androidx.compose.ui.node.ViewPolicy;
import java.util.ArrayList;
import java.util.List;

/**
 * This view shows the node tree as nested Android views, unlike Compose's ComposeView, which draws
 * its layout nodes itself. Nodes with a ViewPolicy get the view that policy makes, Column and Row
 * nodes get a vertical or horizontal LinearLayout, and all other nodes get a FrameLayout.
 */
public class ComposeView extends FrameLayout {
    private ComposerImpl composer;
    private final PersistentCompositionLocalMap parentLocals;

    public ComposeView(Context context) {
        this(context, null);
    }

    public ComposeView(Context context, PersistentCompositionLocalMap parentLocals) {
        super(context);
        this.parentLocals = parentLocals;
    }

    /** content: a composable Function2 (composer, changed flags). */
    public void setContent(Object content) {
        if (composer == null) {
            PersistentCompositionLocalMap base = parentLocals != null ? parentLocals : PersistentCompositionLocalMap.EMPTY;
            float density = getResources().getDisplayMetrics().density;
            base = base.plus(new ProvidedValue[] {
                AndroidCompositionLocals.LocalContext.provides(getContext()),
                AndroidCompositionLocals.LocalView.provides(this),
                AndroidCompositionLocals.LocalDensity.provides((androidx.compose.ui.unit.Density) () -> density),
                AndroidCompositionLocals.LocalLayoutDirection.provides(e1.m_2.Ltr),
            });
            composer = new ComposerImpl(base);
        }
        composer.setContent(content, this::render);
    }

    public ComposerImpl getComposer() { return composer; }

    public void disposeComposition() {
        if (composer != null) composer.dispose();
        composer = null;
        removeAllViews();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (composer != null) composer.dispose();
        composer = null;
    }

    private void render() {
        List<LayoutNode> overlays = new ArrayList<>();
        List<View> views = new ArrayList<>();
        for (LayoutNode child : composer.rootNode.children) views.add(show(child, this, overlays));
        // Overlay nodes are added after the content, as later children of this view, so they sit
        // on top of it. In Compose, a Dialog gets a window of its own.
        for (int i = 0; i < overlays.size(); i++) views.add(show(overlays.get(i), this, overlays));
        setChildren(this, views);
    }

    /** Makes or updates the view of node (placed in parent); dialog nodes go to overlays, to be shown on top of everything. */
    private View show(LayoutNode node, ViewGroup parent, List<LayoutNode> overlays) {
        Object policy = node.measurePolicy;
        View v = node.view;
        Object kind;
        int orientation = -1;
        if (policy instanceof ViewPolicy) kind = policy.getClass();
        else {
            orientation = policy instanceof ColumnMeasurePolicy ? LinearLayout.VERTICAL : policy instanceof RowMeasurePolicy ? LinearLayout.HORIZONTAL : -1;
            kind = orientation < 0 ? FrameLayout.class : (Object) orientation;
        }
        if (v == null || !kind.equals(node.viewKind)) {
            if (policy instanceof ViewPolicy) v = ((ViewPolicy) policy).create(getContext());
            else if (orientation < 0) v = new FrameLayout(getContext());
            else {
                LinearLayout l = new LinearLayout(getContext());
                l.setOrientation(orientation);
                v = l;
            }
            node.viewKind = kind;
        }
        node.view = v;
        v.setLayoutParams(parent instanceof LinearLayout
            ? new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            : new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        v.setPadding(0, 0, 0, 0);
        v.setBackground(null);
        v.setOnClickListener(null);
        v.setClickable(false);
        if (policy instanceof ViewPolicy) ((ViewPolicy) policy).update(v);
        for (Modifier.Element e : node.modifier.elements()) e.apply(v);
        if (v instanceof ViewGroup && !(policy instanceof ViewPolicy && !(policy instanceof ContainerPolicy))) {
            List<View> views = new ArrayList<>();
            float gap = policy instanceof ColumnMeasurePolicy ? ((ColumnMeasurePolicy) policy).spacing()
                : policy instanceof RowMeasurePolicy ? ((RowMeasurePolicy) policy).spacing() : 0f;
            int gapPx = Math.round(gap * getResources().getDisplayMetrics().density);
            for (LayoutNode child : node.children) {
                if (child.measurePolicy instanceof OverlayPolicy) {
                    overlays.add(child);
                    continue;
                }
                View cv = show(child, (ViewGroup) v, overlays);
                // Column and Row spacing becomes a top or left margin on each child after the
                // first. For example, 8dp spacing at density 2 adds 16 px.
                if (gapPx > 0 && !views.isEmpty()) {
                    ViewGroup.MarginLayoutParams m = (ViewGroup.MarginLayoutParams) cv.getLayoutParams();
                    if (policy instanceof ColumnMeasurePolicy) m.topMargin += gapPx;
                    else m.leftMargin += gapPx;
                }
                views.add(cv);
            }
            setChildren((ViewGroup) v, views);
        }
        return v;
    }

    private static void setChildren(ViewGroup group, List<View> views) {
        boolean same = group.getChildCount() == views.size();
        for (int i = 0; same && i < views.size(); i++) same = group.getChildAt(i) == views.get(i);
        if (same) return;
        group.removeAllViews();
        for (View v : views) {
            if (v.getParent() instanceof ViewGroup) ((ViewGroup) v.getParent()).removeView(v);
            group.addView(v);
        }
    }

    /** A ViewPolicy whose view is a ViewGroup that also shows the node's children (a button, a card). */
    public interface ContainerPolicy extends ViewPolicy {}

    /** A policy whose node (and subtree) is shown on top of the whole content (a dialog). */
    public interface OverlayPolicy extends ContainerPolicy {}
}
