/*
 * Holds one AccountListContent built from the region picker's inputs (districts, search results,
 * query, chosen tokens, token limit and selection) and answers h by passing the scope straight to
 * that content's h.
 */
package app.ui;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/** The region picker's right pane: AccountListContent under the name the picker builds. */
public final class AccountList implements T2.c_2 {
    public final AccountListContent content;

    public AccountList(ArrayList districts, List foundDistricts, List foundLocalities, R.a0_2 query, Set selectedTokens, int limit,
            R.a0_2 selection) {
        this.content = new AccountListContent(districts, foundDistricts, foundLocalities, query, selectedTokens, limit, selection);
    }

    @Override
    public Object h(Object scope) {
        return content.h(scope);
    }
}
