/*
 * Menu entry action for one text-processing activity. It captures everything needed at menu-build
 * time, and when invoked it hands those values to the shared ShareTargets.processTextAction and
 * then closes the menu scope.
 */
package app.share;

import contextmenu.MenuScope;

import base.UnitValue;

import selection.SelectionRange;

import functions.UnaryFunction;

import android.content.Context;
import android.content.pm.ResolveInfo;

public final class ShareTargetItem implements UnaryFunction {
    public final Context context;
    public final ResolveInfo resolveInfo;
    public final boolean readOnly;
    public final String text;
    /**
     * Holds the packed selection passed by ShareTargets.addShareTargets, which is rewrapped as a
     * SelectionRange when the entry runs.
     */
    public final long selectionStart;

    public ShareTargetItem(
            Context context,
            ResolveInfo resolveInfo,
            boolean readOnly,
            String text,
            long selectionStart) {
        this.context = context;
        this.resolveInfo = resolveInfo;
        this.readOnly = readOnly;
        this.text = text;
        this.selectionStart = selectionStart;
    }

    @Override
    public final Object invoke(Object obj) {
        MenuScope scope = (MenuScope) obj;
        Boolean readOnlyValue = this.readOnly;
        SelectionRange selectionValue = new SelectionRange(selectionStart);
        ShareTargets.processTextAction.invoke(this.context,
                resolveInfo, readOnlyValue, text, selectionValue);
        // The scope is closed only after the activity start returns. If the launch throws, the
        // menu stays open.
        scope.close();
        return UnitValue.INSTANCE;
    }

}
