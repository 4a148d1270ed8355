/*
 * Maps one input according to kind. Kind 0 turns a JSON upload response into a list of
 * OrderHistoryUploadResult and checks it against the submitted (attemptRef, revision) pairs in
 * keys. Every other kind tests whether an Order's route key is in keys. For kind 0, each result is
 * checked as it is read, and then both the count and the set of returned pairs are compared with
 * keys, so the list holds one entry per submitted pair. Any throwable leaves h unwrapped through
 * rethrowUnchecked.
 */
package app.network;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.order.Order;
import driver.collection.CollectionRules;
import kotlin.collections.CollectionsKt;
import kotlin.collections.IntIterator;
import kotlin.collections.SetsKt;
import kotlin.text.StringsKt;

import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntRange;

public final class HistoryMapper implements T2.c_2 {
    /**
     * 0 selects the upload-result parser; every other value selects the Order membership test.
     */
    public final int kind;
    /**
     * For kind 0 it holds pairs built as new F2.i_2(attemptRef, revision); for other kinds it is
     * searched for route keys.
     */
    public final LinkedHashSet keys;

    public HistoryMapper(LinkedHashSet linkedHashSet, int kind) {
        this.kind = kind;
        this.keys = linkedHashSet;
    }

    @Override
    public final Object h(Object obj) {
        try {
            switch (this.kind) {
                case 0:
                    JSONObject jSONObject = (JSONObject) obj;
                    Intrinsics.checkNotNullParameter(jSONObject, "json");
                    JSONArray jSONArray = jSONObject.getJSONArray("results");
                    int length = jSONArray.length();
                    IntRange indices = e2.x_2.S(0, length);
                    ArrayList results = new ArrayList(CollectionsKt.collectionSizeOrDefault(indices, 10));
                    Iterator it = indices.iterator();
                    LinkedHashSet keys = this.keys;
                    while (it.hasNext()) {
                        JSONObject resultJson = jSONArray.getJSONObject(((IntIterator) it).nextInt());
                        String attemptRef = resultJson.getString("attemptRef");
                        Intrinsics.checkNotNullExpressionValue(attemptRef, "getString(...)");
                        int revision = resultJson.getInt("revision");
                        String status = resultJson.getString("status");
                        Intrinsics.checkNotNullExpressionValue(status, "getString(...)");
                        // optString gives an empty string for a missing code. Codes for which
                        // StringsKt.isBlank holds are stored as null.
                        String code = resultJson.optString("code");
                        if (StringsKt.isBlank(code)) {
                            code = null;
                        }
                        OrderHistoryUploadResult result = new OrderHistoryUploadResult(attemptRef, revision, status, code);
                        // each result must answer a submitted (attemptRef, revision) pair
                        if (keys.contains(new F2.i_2(attemptRef, Integer.valueOf(revision))) && SetsKt.setOf(new String[]{"ACCEPTED", "DUPLICATE", "REJECTED"}).contains(status) && (code == null || code.length() <= 64)) {
                            results.add(result);
                            continue;
                        }
                        // A single failing result rejects the whole response rather than being
                        // skipped; for example, status "PENDING" or a 65-character code throws
                        // here.
                        throw new JSONException("history result value");
                    }
                    // Catches missing or extra results: for example, keys holds 3 pairs but only 2
                    // results came back.
                    if (results.size() != keys.size()) {
                        throw new JSONException("history result keys");
                    }
                    ArrayList resultKeys = new ArrayList(results.size());
                    int size = results.size();
                    int index = 0;
                    while (index < size) {
                        Object item = results.get(index);
                        index++;
                        OrderHistoryUploadResult uploadResult = (OrderHistoryUploadResult) item;
                        resultKeys.add(new F2.i_2(uploadResult.attemptRef, Integer.valueOf(uploadResult.revision)));
                    }
                    // Equal sizes can still hide a repeat: keys {A,B} with results [A,A] passes
                    // the size check, but the set {A} differs from keys, so this throws.
                    if (!new LinkedHashSet(resultKeys).equals(keys)) {
                        throw new JSONException("history result keys");
                    }
                    return results;
                default:
                    Order order = (Order) obj;
                    Intrinsics.checkNotNullParameter(order, "order");
                    // Returns a boxed Boolean, true when CollectionRules.routeKey(order) is one of
                    // keys.
                    return Boolean.valueOf(this.keys.contains(CollectionRules.routeKey(order)));
            }
        } catch (Throwable thrown) {
            // The try covers both kinds, so JSONException, ClassCastException and other throwables
            // leave h with their own type, not wrapped.
            throw rethrowUnchecked(thrown);
        }
    }

    // Rethrows checked exceptions such as JSONException without declaring them.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is unchecked at run time, so the original throwable is thrown as is and no
        // RuntimeException is ever returned.
        throw (T) thrown;
    }
}
