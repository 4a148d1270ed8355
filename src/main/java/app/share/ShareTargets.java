/*
 * Adds one menu item for each activity that can process text, based on a selection.
 * addShareTargets asks resolveShareTargets for the list of matching activities, labels each one
 * through the package manager, and attaches a ShareTargetItem that later runs processTextAction.
 */
package app.share;

import contextmenu.MenuItem;
import contextmenu.MenuItemKey;
import contextmenu.MenuSeparator;

import menu.ContextMenuBuilder;

import selection.SelectionRange;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import java.util.List;

import app.core.ActionDispatcher;

import containers.ItemList;

public abstract class ShareTargets {
    /**
     * Invoked with a Context and expected to return a List of ResolveInfo.
     */
    public static final ActionDispatcher resolveShareTargets = new ActionDispatcher(9);
    public static final ShareTargetAction processTextAction = new ShareTargetAction(0);

    public static final void addShareTargets(ContextMenuBuilder menuBuilder, Context context, boolean readOnly, String text, long selection) {
        // A collapsed selection or empty text adds nothing, not even separators.
        if (!SelectionRange.isCollapsed(selection)) {
            if (text.length() != 0) {
                PackageManager packageManager = context.getPackageManager();
                List list = (List) resolveShareTargets.invoke(context);
                // Separators go before and after the block only when at least one target exists.
                if (!list.isEmpty()) {
                    menuBuilder.items.add(MenuSeparator.INSTANCE);
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        ResolveInfo resolveInfo = (ResolveInfo) list.get(i);
                        // The key is the item's position in the list, so keys run 0, 1, 2 and are
                        // unique within this block.
                        MenuItem item = new MenuItem(new MenuItemKey(i), resolveInfo.loadLabel(packageManager).toString(), 0, new ShareTargetItem(context, resolveInfo, readOnly, text, selection));
                        ItemList items = menuBuilder.items;
                        items.add(item);
                    }
                    menuBuilder.items.add(MenuSeparator.INSTANCE);
                }
            }
        }
    }
}
