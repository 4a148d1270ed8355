/*
 * A UI event asking to switch to a main tab. The constructor rejects a null tab through
 * NullChecks.checkParameter, and equality compares tabs with ==, so two events match only when
 * they hold the same tab instance.
 */
package app.ui;

import lib.jvm.NullChecks;

public final class SelectTabEvent implements UiEvent {
    public final MainTab tab;

    public SelectTabEvent(MainTab mainTab) {
        NullChecks.checkParameter(mainTab, "tab");
        this.tab = mainTab;
    }

    public final MainTab getTab() {
        return this.tab;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SelectTabEvent)) {
            return false;
        }
        return this.tab == ((SelectTabEvent) other).tab;
    }

    @Override
    public final int hashCode() {
        return this.tab.hashCode();
    }

    @Override
    public final String toString() {
        return "SelectTab(tab=" + this.tab + ")";
    }
}
