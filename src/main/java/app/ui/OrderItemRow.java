package app.ui;

import app.orderalert.AdministrativeLocalityOption;
import app.orderalert.DistrictOption;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * One row of the region picker's right pane: a district (kind 0) or a locality (kind 1), filled while
 * its token is chosen. A click adds or removes the token in the selection (tokens joined by ","); a
 * new token is taken only while fewer than limit are chosen.
 */
public final class OrderItemRow implements kotlin.jvm.functions.Function4 {
    public final List items;
    public final Set selectedTokens;
    public final int limit;
    public final R.a0_2 selection;
    public final int kind;

    public OrderItemRow(List items, Set selectedTokens, int limit, R.a0_2 selection, int kind) {
        this.items = items;
        this.selectedTokens = selectedTokens;
        this.limit = limit;
        this.selection = selection;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object index, Object composer, Object changed) {
        Object option = items.get((Integer) index);
        String token = kind == 0 ? ((DistrictOption) option).token : ((AdministrativeLocalityOption) option).token;
        String name = kind == 0 ? ((DistrictOption) option).displayName : ((AdministrativeLocalityOption) option).displayName;
        boolean chosen = selectedTokens.contains(token);
        AlertDialogs.showRegionStatus(name, chosen || selectedTokens.size() < limit, chosen, () -> {
            Set<String> tokens = new LinkedHashSet<>(AlertDialogs.tokens((String) selection.getValue()));
            if (!tokens.remove(token)) tokens.add(token);
            selection.setValue(String.join(",", tokens));
            return kotlin.Unit.INSTANCE;
        }, (androidx.compose.runtime.Composer) composer, 0, 0);
        return kotlin.Unit.INSTANCE;
    }
}
