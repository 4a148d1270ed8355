/*
 * A UI event carrying a loaded account list; equality and hash follow the list's contents, so two
 * events holding equal lists match. The list is kept as passed and must be non-null for equals and
 * hashCode.
 */
package app.ui;

import java.util.ArrayList;

public final class AccountsLoadedEvent implements UiEvent {
    public final ArrayList accounts;

    public AccountsLoadedEvent(ArrayList arrayList) {
        this.accounts = arrayList;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof AccountsLoadedEvent) {
            return this.accounts.equals(((AccountsLoadedEvent) other).accounts);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.accounts.hashCode();
    }

    @Override
    public final String toString() {
        return "AccountsLoaded(accounts=" + this.accounts + ")";
    }
}
