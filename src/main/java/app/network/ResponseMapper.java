/*
 * Maps a JSON object to one server response model according to kind, using ResponseParser's static
 * parseTokens, parseMember and parseEntitlements for the shared parts. Kind 0 gives tokens, 1 an
 * order history summary, 2 a device enrollment, 3 a member and its entitlements as one F2.i_2, 4 a
 * member, and any other kind entitlements. Kinds 1 and 2 also check the parsed values and throw
 * JSONException on a mismatch. Any throwable leaves h unwrapped through rethrowUnchecked.
 */
package app.network;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.regex.Pattern;

import kotlin.Result;
import kotlin.collections.CollectionsKt;
import kotlin.collections.IntIterator;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntRange;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ResponseMapper implements T2.c_2 {
    public final int kind;
    /**
     * Each branch calls parser.getClass only as a null check before a static ResponseParser call;
     * no state of parser is read.
     */
    public final ResponseParser parser;

    public ResponseMapper(ResponseParser parser, int kind) {
        this.kind = kind;
        this.parser = parser;
    }

    @Override
    public final Object h(Object obj) {
        try {
            RawEntitlement entitlement;
            JSONObject jSONObject;
            JSONObject meJson;
            // kind selects which response shape is parsed
            switch (this.kind) {
                case 0:
                    jSONObject = (JSONObject) obj;
                    Intrinsics.checkNotNullParameter(jSONObject, "it");
                    this.parser.getClass();
                    return ResponseParser.parseTokens(jSONObject);
                case 1:
                    JSONObject summaryJson = (JSONObject) obj;
                    Intrinsics.checkNotNullParameter(summaryJson, "json");
                    this.parser.getClass();
                    // Only schemaVersion 1 is accepted; any other number, such as 2, throws before
                    // any day is read.
                    if (summaryJson.getInt("schemaVersion") != 1) {
                        throw new JSONException("summary schema");
                    }
                    JSONArray daysJson = summaryJson.getJSONArray("days");
                    int dayCount = daysJson.length();
                    int index = 0;
                    IntRange dayIndices = e2.x_2.S(0, dayCount);
                    int capacity = CollectionsKt.collectionSizeOrDefault(dayIndices, 10);
                    ArrayList days = new ArrayList(capacity);
                    Iterator dayIterator = dayIndices.iterator();
                    while (dayIterator.hasNext()) {
                        JSONObject dayJson = daysJson.getJSONObject(((IntIterator) dayIterator).nextInt());
                        // getString, getInt and getLong throw JSONException for a missing or
                        // non-convertible field, so every day field is required.
                        String date = dayJson.getString("date");
                        Intrinsics.checkNotNullExpressionValue(date, "getString(...)");
                        int completedCount = dayJson.getInt("completedCount");
                        long fareKrwTotal = dayJson.getLong("fareKrwTotal");
                        long distanceMTotal = dayJson.getLong("distanceMTotal");
                        int canceledCount = dayJson.getInt("canceledCount");
                        int unknownCount = dayJson.getInt("unknownCount");
                        OrderHistoryDailySummary orderHistoryDailySummary = new OrderHistoryDailySummary(date, completedCount, fareKrwTotal, distanceMTotal, canceledCount, unknownCount);
                        // The pattern checks only the shape: a month 13 matches it, but
                        // LocalDate.parse then rejects it, and that throwable is caught and passed
                        // to e2.x_2.r instead of escaping.
                        Pattern datePattern = Pattern.compile("[0-9]{4}-[0-9]{2}-[0-9]{2}");
                        Intrinsics.checkNotNullExpressionValue(datePattern, "compile(...)");
                        if (datePattern.matcher(date).matches()) {
                            Object parsedDate;
                            try {
                                parsedDate = LocalDate.parse(date);
                            } catch (Throwable failure) {
                                parsedDate = e2.x_2.r(failure);
                            }
                            // A day is kept only if its parse result is not a Result.Failure and every
                            // count and total is zero or more. One bad day rejects the whole
                            // response.
                            if (!(parsedDate instanceof Result.Failure) && orderHistoryDailySummary.completedCount >= 0 && orderHistoryDailySummary.fareKrwTotal >= 0L && orderHistoryDailySummary.distanceMTotal >= 0L && orderHistoryDailySummary.canceledCount >= 0 && orderHistoryDailySummary.unknownCount >= 0) {
                                days.add(orderHistoryDailySummary);
                                continue;
                            }
                        }
                        throw new JSONException("summary day value");
                    }
                    // The top-level fields are read only after every day has passed, so a bad day
                    // is reported before a missing source, timezone or rangeDays.
                    String source = summaryJson.getString("source");
                    Intrinsics.checkNotNullExpressionValue(source, "getString(...)");
                    String timezone = summaryJson.getString("timezone");
                    Intrinsics.checkNotNullExpressionValue(timezone, "getString(...)");
                    int rangeDays = summaryJson.getInt("rangeDays");
                    OrderHistorySummary orderHistorySummary = new OrderHistorySummary(source, timezone, rangeDays, days);
                    // source and timezone must equal these exact strings, rangeDays must lie in 1
                    // to 62, and there may be no more days than rangeDays; for example, rangeDays
                    // 7 with 8 days throws, while 7 with 3 days passes.
                    if (source.equals("APP_SELF_REPORTED") && timezone.equals("Asia/Seoul") && 1 <= rangeDays && rangeDays < 63 && days.size() <= rangeDays) {
                        ArrayList dates = new ArrayList(days.size());
                        int size = days.size();
                        // index starts at 0 from its declaration above and is used only by this
                        // loop.
                        while (index < size) {
                            dates.add(((OrderHistoryDailySummary) days.get(index)).date);
                            index++;
                        }
                        // every day may appear only once
                        if (CollectionsKt.toSet(dates).size() == orderHistorySummary.days.size()) {
                            return orderHistorySummary;
                        }
                    }
                    // Reached when any summary-level check fails, including a repeated date: two
                    // entries with the same date give a set of 1 against 2 days.
                    throw new JSONException("summary value");
                case 2:
                    JSONObject enrollmentJson = (JSONObject) obj;
                    Intrinsics.checkNotNullParameter(enrollmentJson, "json");
                    // bootstrap is optional: without it, member and entitlement are null, but
                    // deviceId and the top-level tokens are still required.
                    JSONObject bootstrap = enrollmentJson.optJSONObject("bootstrap");
                    String deviceId = enrollmentJson.getString("deviceId");
                    Intrinsics.checkNotNullExpressionValue(deviceId, "getString(...)");
                    this.parser.getClass();
                    ServerTokens tokens = ResponseParser.parseTokens(enrollmentJson);
                    // Inside a present bootstrap, "me" and "entitlements" are read with
                    // getJSONObject, which throws JSONException when either is missing.
                    ServerMember member = (bootstrap == null || (meJson = bootstrap.getJSONObject("me")) == null) ? null : ResponseParser.parseMember(meJson);
                    if (bootstrap == null) {
                        entitlement = null;
                    } else {
                        JSONObject entitlementsJson = bootstrap.getJSONObject("entitlements");
                        entitlement = entitlementsJson != null ? ResponseParser.parseEntitlements(entitlementsJson) : null;
                    }
                    Enrollment enrollment = new Enrollment(deviceId, tokens, member, entitlement);
                    // The Enrollment is built first but returned only if deviceId is "dev_"
                    // followed by exactly 25 lowercase letters or digits; an uppercase letter or
                    // only 24 characters throws "device id".
                    Pattern deviceIdPattern = Pattern.compile("dev_[0-9a-z]{25}");
                    Intrinsics.checkNotNullExpressionValue(deviceIdPattern, "compile(...)");
                    if (deviceIdPattern.matcher(deviceId).matches()) {
                        return enrollment;
                    }
                    throw new JSONException("device id");
                case 3:
                    JSONObject accountJson = (JSONObject) obj;
                    Intrinsics.checkNotNullParameter(accountJson, "json");
                    JSONObject accountMeJson = accountJson.getJSONObject("me");
                    Intrinsics.checkNotNullExpressionValue(accountMeJson, "getJSONObject(...)");
                    this.parser.getClass();
                    ServerMember accountMember = ResponseParser.parseMember(accountMeJson);
                    JSONObject accountEntitlementsJson = accountJson.getJSONObject("entitlements");
                    Intrinsics.checkNotNullExpressionValue(accountEntitlementsJson, "getJSONObject(...)");
                    // Both "me" and "entitlements" are required, and the two parsed parts are
                    // returned together with the member first.
                    return new F2.i_2(accountMember, ResponseParser.parseEntitlements(accountEntitlementsJson));
                case 4:
                    jSONObject = (JSONObject) obj;
                    Intrinsics.checkNotNullParameter(jSONObject, "json");
                    this.parser.getClass();
                    return ResponseParser.parseMember(jSONObject);
                // Any kind above 4, or a negative kind, parses the object as entitlements.
                default:
                    jSONObject = (JSONObject) obj;
                    Intrinsics.checkNotNullParameter(jSONObject, "json");
                    this.parser.getClass();
                    return ResponseParser.parseEntitlements(jSONObject);
            }
        } catch (Throwable thrown) {
            // JSONException and any other throwable leave h with their own type, not wrapped.
            throw rethrowUnchecked(thrown);
        }
    }

    // Rethrows checked exceptions such as JSONException without declaring them.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is unchecked at run time, so the original throwable is thrown as is.
        throw (T) thrown;
    }
}
