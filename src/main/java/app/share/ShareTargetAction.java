/*
 * Turns a selected text range into a handler call, picked by a variant number fixed at
 * construction. Variant 0 sends the selected text to one chosen text-processing activity, and
 * ShareTargets keeps a shared instance of it that ShareTargetItem calls when a menu entry is
 * tapped. Every other variant records which of its three UI arguments changed, then either renders
 * the menu content through MenuContent.render or tells the composer to skip the group. Each call
 * returns UnitValue.INSTANCE.
 */
package app.share;

import base.UnitValue;

import composing.UiComposer;

import contextmenu.MenuScope;

import functions.ActionCallback;

import functions.ViewState;

import menuview.MenuContent;

import selection.SelectionRange;

import app.consent.flow.ConsentDependencies;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;

/**
 * The five arguments of invoke are untyped, and each branch casts them to the types it expects, so
 * a caller must pass them in exactly that order.
 */
public final class ShareTargetAction implements ViewState {
    public final int variant;

    public ShareTargetAction(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke(
            Object p1, Object p2, Object p3, Object p4, Object p5) {
        switch (this.variant) {
            case 0: {
                Context context = (Context) p1;
                ResolveInfo resolveInfo = (ResolveInfo) p2;
                boolean readOnly = (Boolean) p3;
                CharSequence text = (CharSequence) p4;
                // The selection arrives as one packed long, and SelectionRange.min and max yield
                // the two ends used to cut the substring.
                long selection = ((SelectionRange) p5).packed;
                String selectedText = text.subSequence(SelectionRange.min(selection), SelectionRange.max(selection)).toString();
                // PROCESS_TEXT carries the read-only flag, so the receiving activity can tell
                // whether it may hand back replacement text.
                Intent intent = new Intent().setAction("android.intent.action.PROCESS_TEXT").setType("text/plain")
                        .putExtra("android.intent.extra.PROCESS_TEXT_READONLY", readOnly);
                ActivityInfo activityInfo = resolveInfo.activityInfo;
                // Setting the class name makes the intent explicit, so only the activity described
                // by resolveInfo is launched and no chooser is shown.
                Intent target = intent.setClassName(activityInfo.packageName, activityInfo.name);
                target.putExtra("android.intent.extra.PROCESS_TEXT", selectedText);
                context.startActivity(target);
                return UnitValue.INSTANCE;
            }
            // p5 holds bit flags: bits 2/4 for the scope, 16/32 for the dependencies, 128/256 for
            // the content. Bits 8 and 0x40 choose instance comparison over value comparison.
            case 1: {
                MenuScope scope = (MenuScope) p1;
                ConsentDependencies dependencies = (ConsentDependencies) p2;
                ActionCallback content = (ActionCallback) p3;
                UiComposer composer = (UiComposer) p4;
                int changed = (Integer) p5;
                // Change flags of the three parameters for the composer.
                int dirty;
                // The scope's flags are computed only when the caller left both bits clear. For
                // example, with changed = 0 and a changed scope, dirty becomes 4.
                if ((changed & 6) == 0) {
                    dirty = (((changed & 8) == 0 ? composer.changed(scope) : composer.changedInstance(scope)) ? 4 : 2) | changed;
                } else {
                    dirty = changed;
                }
                if ((changed & 0x30) == 0) {
                    dirty |= ((changed & 0x40) == 0 ? composer.changed(dependencies) : composer.changedInstance(dependencies)) ? 32 : 16;
                }
                if ((changed & 0x180) == 0) {
                    dirty |= composer.changedInstance(content) ? 256 : 128;
                }
                // (dirty & 0x493) equals 1170 only when all three arguments are flagged unchanged
                // (2, 16, 128), bit 0x400 is set and bit 1 is clear. Example: dirty 276 (4+16+256)
                // masks to 16, so rendering is requested.
                if (composer.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
                    // The mask 0x3fe drops bit 1 and every bit above 0x200 before the flags are
                    // passed on.
                    MenuContent.render(scope, dependencies, content, composer, dirty & 0x3fe);
                } else {
                    composer.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            }
            // Any variant other than 0 or 1 follows the same steps as variant 1.
            default: {
                MenuScope scope = (MenuScope) p1;
                ConsentDependencies dependencies = (ConsentDependencies) p2;
                ActionCallback content = (ActionCallback) p3;
                UiComposer composer = (UiComposer) p4;
                int changed = (Integer) p5;
                int dirty;
                if ((changed & 6) == 0) {
                    dirty = (((changed & 8) == 0 ? composer.changed(scope) : composer.changedInstance(scope)) ? 4 : 2) | changed;
                } else {
                    dirty = changed;
                }
                if ((changed & 0x30) == 0) {
                    dirty |= ((changed & 0x40) == 0 ? composer.changed(dependencies) : composer.changedInstance(dependencies)) ? 32 : 16;
                }
                if ((changed & 0x180) == 0) {
                    dirty |= composer.changedInstance(content) ? 256 : 128;
                }
                if (composer.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
                    MenuContent.render(scope, dependencies, content, composer, dirty & 0x3fe);
                } else {
                    composer.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            }
        }
    }
}
