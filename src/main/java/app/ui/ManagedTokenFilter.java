/*
 * Turns the text in value into a comma-separated string of only those tokens found in a managed
 * set, built from RegionData.managedTokens and the caller's additional tokens. Kind 200 splits the
 * text and passes 200 to limitTokens, while other kinds use PlaceMatcher.parseTokens. The joined
 * text is passed to R.p_2.s.
 */
package app.ui;

import app.orderalert.PlaceMatcher;
import app.orderalert.RegionData;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Regex;

public final class ManagedTokenFilter implements T2.a_2 {
    public final String value;
    public final int kind;
    public final LinkedHashSet additionalManagedTokens;

    public ManagedTokenFilter(String value, int kind, LinkedHashSet additionalManagedTokens) {
        this.value = value;
        this.kind = kind;
        this.additionalManagedTokens = additionalManagedTokens;
    }

    @Override
    public final Object a() {
        List defaultTokens = RegionData.defaultTokens;
        String str = this.value;
        // Nulls are rejected only when a() runs, not at construction.
        Intrinsics.checkNotNullParameter(str, "value");
        LinkedHashSet linkedHashSet = this.additionalManagedTokens;
        Intrinsics.checkNotNullParameter(linkedHashSet, "additionalManagedTokens");
        Set managedTokens = G2.E_2.f0(RegionData.managedTokens, linkedHashSet);
        Iterable placeList;
        // Only kind 200 passes 200 to limitTokens; every other kind parses without that step.
        if (kind == 200) {
            Regex pattern = PlaceMatcher.pattern;
            placeList = PlaceMatcher.limitTokens(200, PlaceMatcher.splitTokens(str));
        } else {
            placeList = PlaceMatcher.parseTokens(str);
        }
        // Keeps only managed tokens, in order and without duplicates.
        Collection kept = new LinkedHashSet<>();
        for (Object obj : placeList) {
            // Each token must be a String, or the cast throws. Example: tokens A, B, A, C with
            // managed set {A, C} give "A,C".
            if (managedTokens.contains((String) obj)) {
                kept.add(obj);
            }
        }
        // A limit of -1 joins every kept token, so the "..." marker is never added.
        return R.p_2.s(CollectionsKt.joinToString(kept, ",", "", "", -1, "...", null));
    }
}
