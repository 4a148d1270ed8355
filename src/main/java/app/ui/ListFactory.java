/*
 * Implements a single-argument callback that dispatches on the kind captured at construction to
 * one of many unrelated conversions. These include parsing tab separated locality lines,
 * classifying text lines, building order keys and filters, formatting bytes as hex, validating
 * nonce and challenge JSON, summarising packets, extracting fields, and checking account flags and
 * search terms. A given instance always applies the same case. Any kind outside 0 to 23 falls
 * through to the search term length check, and every exception is rethrown unwrapped.
 */
package app.ui;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import app.pririmex.SisdHeader;
import app.pririmex.SisdPacket;
import app.location.ProviderLogSummaries;
import app.location.ProviderOrderValidator;
import app.network.AuthChallenge;
import app.network.RequestNonce;
import app.order.Order;
import app.order.OrderStatus;
import app.orderalert.AdministrativeLocalityOption;
import app.orderalert.DistrictOption;
import app.orderalert.RegionData;
import com.galletix.driver.service.V2CollectionService;
import driver.collection.CollectionRules;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;
import kotlin.text.StringsKt;

// One-argument function whose mapping is selected by kind.
public final class ListFactory
implements T2.c_2 {
    /**
     * Selects the case run by h and never changes after construction.
     */
    public final int kind;

    public ListFactory(final int kind) {
        this.kind = kind;
    }

    /**
     * Sets kind to 10 regardless of its arguments, selecting the case that returns Unit.
     */
    public ListFactory(final int kind, final w.k_2 scope) {
        this.kind = 10;
    }

    /**
     * The generic cast lets checked exceptions such as JSONException pass out of h without being
     * declared or wrapped.
     */
    private static <T extends Throwable> RuntimeException rethrow(final Throwable throwable) throws T {
        throw (T)throwable;
    }

    @Override
    public final Object h(Object object) {
        try {
            final int kind = this.kind;
            // result starts true and the boolean cases clear it to return false, while
            // isNewOrUnknown starts false for the status case.
            boolean result = true;
            boolean isNewOrUnknown = false;
            switch (kind) {
                case 23: {
                    // Parses a tab separated "region, district, locality" line.
                    final String line = (String)object;
                    Intrinsics.checkNotNullParameter((Object)line, "line");
                    // Splitting with limit 0 keeps empty pieces, so a line with a trailing tab
                    // yields four columns and fails the count check.
                    final List columns = StringsKt.split(line, new char[]{'\t'}, false, 0);
                    // Exactly three columns are required; two or four throw
                    // IllegalArgumentException with the message shown.
                    if (columns.size() != 3) {
                        throw new IllegalArgumentException("\ub3d9 \ubaa9\ub85d \uc5f4 \uad6c\uc131\uc774 \uc62c\ubc14\ub974\uc9c0 \uc54a\uc2b5\ub2c8\ub2e4.");
                    }
                    // Each column is trimmed before use, so spaces around a tab do not affect
                    // matching or the length check.
                    final ArrayList trimmed = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(columns, 10));
                    final Iterator iterator = columns.iterator();
                    while (iterator.hasNext()) {
                        trimmed.add(StringsKt.trim((String)iterator.next()).toString());
                    }
                    final String region = (String)trimmed.get(0);
                    final String district = (String)trimmed.get(1);
                    final String locality = (String)trimmed.get(2);
                    // The region must be one of RegionData.regionNames.
                    if (!RegionData.regionNames.contains(region)) {
                        throw new IllegalArgumentException("Failed requirement.");
                    }
                    // The district must equal the locality field of one of the region's
                    // DistrictOption entries. The first match proceeds, and no match throws after
                    // the loop.
                    final ArrayList districts = RegionData.findPairs(region);
                    final int size = districts.size();
                    for (int i = 0; i < size; ++i) {
                        if (!Intrinsics.areEqual(((DistrictOption)districts.get(i)).locality, district)) continue;
                        // The trimmed locality must be 1 to 30 characters long with no ISO control
                        // characters. For example, a 31-character name or an empty third column
                        // throws.
                        final int length = locality.length();
                        if (!(1 <= length && length < 31)) {
                            throw new IllegalArgumentException("Failed requirement.");
                        }
                        for (int index = 0; index < locality.length(); ++index) {
                            if (!Character.isISOControl(locality.charAt(index))) continue;
                            throw new IllegalArgumentException("Failed requirement.");
                        }
                        return new AdministrativeLocalityOption(region, district, locality);
                    }
                    throw new IllegalArgumentException("Failed requirement.");
                }
                case 22: {
                    // True for blank lines and comment lines.
                    final String line = (String)object;
                    Intrinsics.checkNotNullParameter((Object)line, "line");
                    // Any non-blank line has a first character, so the decision rests on whether
                    // that character is '#'. For example, "  # note" returns false because it
                    // starts with a space.
                    if (!StringsKt.isBlank(line) && (line.length() <= 0 || !W2.a_2.s(line.charAt(0), '#', false))) {
                        result = false;
                    }
                    return result;
                }
                case 21: {
                    final Order order = (Order)object;
                    Intrinsics.checkNotNullParameter((Object)order, "order");
                    // A missing userId becomes an empty string, and the provider id is upper-cased
                    // with Locale.ROOT so the key does not depend on the device locale. For
                    // example, user null, provider "abc" and order "42" give "|ABC|42".
                    String userId = order.userId;
                    userId = userId == null ? "" : userId;
                    final String[] keyParts = new String[]{userId, order.providerId.toUpperCase(Locale.ROOT), order.providerOrderId};
                    return CollectionsKt.joinToString(ArraysKt.asIterable(keyParts), "|", "", "", -1, "...", null);
                }
                case 20: {
                    final Order order = (Order)object;
                    Intrinsics.checkNotNullParameter((Object)order, "order");
                    final OrderStatus status = order.status;
                    // Only the NEW and UNKNOWN statuses yield true.
                    if (status == OrderStatus.NEW || status == OrderStatus.UNKNOWN) {
                        isNewOrUnknown = true;
                    }
                    return isNewOrUnknown;
                }
                case 19: {
                    final Object collectionState = V2CollectionService.Companion.getState();
                    final Order order = (Order)object;
                    Intrinsics.checkNotNullParameter((Object)order, "order");
                    return CollectionRules.dedupKey(order);
                }
                // Kinds 15, 16 and 18 all return CollectionRules.routeKey for the order, and kind
                // 19 returns CollectionRules.dedupKey.
                case 18: {
                    final Order order = (Order)object;
                    Intrinsics.checkNotNullParameter((Object)order, "order");
                    return CollectionRules.routeKey(order);
                }
                case 17: {
                    final Order order = (Order)object;
                    Intrinsics.checkNotNullParameter((Object)order, "order");
                    final Set supportedEndpoints = ProviderOrderValidator.supportedEndpoints;
                    // An order passes only when validateProviderOrder returns null for its
                    // provider id, order id and state code; any non-null result makes this return
                    // false.
                    if (ProviderOrderValidator.validateProviderOrder(order.providerId, order.providerOrderId, order.providerStateCode) != null) {
                        result = false;
                    }
                    return result;
                }
                case 16: {
                    final Order order = (Order)object;
                    Intrinsics.checkNotNullParameter((Object)order, "order");
                    return CollectionRules.routeKey(order);
                }
                case 15: {
                    final Order order = (Order)object;
                    Intrinsics.checkNotNullParameter((Object)order, "order");
                    return CollectionRules.routeKey(order);
                }
                case 14: {
                    // The byte is masked with 255 so negative bytes print as two unsigned hex
                    // digits. For example, -1 becomes "ff" and 10 becomes "0a".
                    return String.format("%02x", Arrays.copyOf(new Object[]{((Byte)object).byteValue() & 255}, 1));
                }
                case 13: {
                    final JSONObject json = (JSONObject)object;
                    Intrinsics.checkNotNullParameter((Object)json, "json");
                    // getString and getLong throw JSONException when a key is missing or not
                    // convertible, before any validation runs.
                    final String nonceId = json.getString("nonceId");
                    Intrinsics.checkNotNullExpressionValue((Object)nonceId, "getString(...)");
                    final String nonce = json.getString("nonce");
                    Intrinsics.checkNotNullExpressionValue((Object)nonce, "getString(...)");
                    final long expiresAt = json.getLong("expiresAt");
                    final long expiresInSeconds = json.getLong("expiresInSeconds");
                    final RequestNonce requestNonce = new RequestNonce(nonceId, nonce, expiresAt, expiresInSeconds);
                    // The nonce is returned only if all four checks pass: the id is "rpn_" plus 25
                    // lowercase letters or digits, the value is 64 lowercase hex characters,
                    // expiresAt is positive, and expiresInSeconds is 1 to 60. Anything else, such
                    // as expiresInSeconds 61 or an uppercase hex digit, throws JSONException.
                    final Pattern idPattern = Pattern.compile("rpn_[0-9a-z]{25}");
                    Intrinsics.checkNotNullExpressionValue((Object)idPattern, "compile(...)");
                    if (idPattern.matcher(nonceId).matches()) {
                        final Pattern valuePattern = Pattern.compile("[0-9a-f]{64}");
                        Intrinsics.checkNotNullExpressionValue((Object)valuePattern, "compile(...)");
                        if (valuePattern.matcher(nonce).matches() && expiresAt > 0L && 1L <= expiresInSeconds && expiresInSeconds < 61L) {
                            return requestNonce;
                        }
                    }
                    throw new JSONException("nonce value");
                }
                case 12: {
                    final JSONObject json = (JSONObject)object;
                    Intrinsics.checkNotNullParameter((Object)json, "json");
                    final Iterator<String> keys = json.keys();
                    Intrinsics.checkNotNullExpressionValue((Object)keys, "keys(...)");
                    // The response must contain exactly these keys.
                    if (!b3.k_2.e0(b3.k_2.Y(keys)).equals(SetsKt.setOf(new String[]{"challengeId", "challenge", "expiresInSeconds"}))) {
                        // The comparison is set equality, so key order does not matter, but an
                        // extra or missing key throws here.
                        throw new JSONException("challenge schema");
                    }
                    final String challengeId = json.getString("challengeId");
                    Intrinsics.checkNotNullExpressionValue((Object)challengeId, "getString(...)");
                    final String challenge = json.getString("challenge");
                    Intrinsics.checkNotNullExpressionValue((Object)challenge, "getString(...)");
                    final long expiresInSeconds = json.getLong("expiresInSeconds");
                    final AuthChallenge authChallenge = new AuthChallenge(challengeId, challenge, expiresInSeconds);
                    // The id must be "dac_" followed by 25 lowercase letters or digits.
                    final Pattern idPattern = Pattern.compile("dac_[0-9a-z]{25}");
                    Intrinsics.checkNotNullExpressionValue((Object)idPattern, "compile(...)");
                    if (idPattern.matcher(challengeId).matches()) {
                        final Pattern valuePattern = Pattern.compile("[0-9a-f]{64}");
                        Intrinsics.checkNotNullExpressionValue((Object)valuePattern, "compile(...)");
                        // Decodes the hex challenge into 32 bytes to check that it is well formed.
                        byte[] challengeBytes;
                        if (!valuePattern.matcher(challenge).matches()) {
                            challengeBytes = null;
                        } else {
                            // Each of the 32 bytes comes from the two hex characters at offset
                            // i*2; for example, "ff" at i = 0 gives byte -1. The regex has already
                            // guaranteed 64 hex characters, so parseInt cannot fail here.
                            challengeBytes = new byte[32];
                            for (int i = 0; i < 32; ++i) {
                                final int offset = i * 2;
                                final String hex = challenge.substring(offset, offset + 2);
                                Intrinsics.checkNotNullExpressionValue((Object)hex, "substring(...)");
                                W2.a_2.i(16);
                                challengeBytes[i] = (byte)Integer.parseInt(hex, 16);
                            }
                        }
                        // Unlike the nonce, the challenge must expire in exactly 60 seconds; 59 or
                        // 61 throws JSONException.
                        if (challengeBytes != null && expiresInSeconds == 60L) {
                            return authChallenge;
                        }
                    }
                    throw new JSONException("challenge value");
                }
                case 11: {
                    final SisdPacket packet = (SisdPacket)object;
                    Intrinsics.checkNotNullParameter((Object)packet, "packet");
                    final Set protocolCodes = ProviderLogSummaries.protocolCodes;
                    final SisdHeader header = packet.header;
                    // Builds a proto:command:count string. Each header code is mapped through
                    // codeOrOther with its own code set, and the field count is passed through
                    // e2.x_2.p with 0 and 100000.
                    return ProviderLogSummaries.codeOrOther(header.proto, ProviderLogSummaries.protocolCodes) + ":" + ProviderLogSummaries.codeOrOther(header.command, ProviderLogSummaries.commandCodes) + ":" + e2.x_2.p(packet.fields.size(), 0, 100000);
                }
                case 10: {
                    final app.motion.P_2 argument = (app.motion.P_2)object;
                    return Unit.INSTANCE;
                }
                case 9: {
                    final List pair = (List)object;
                    // Expects a list whose first two elements are numbers, which become the two
                    // int arguments of w.q_2; a shorter list throws IndexOutOfBoundsException.
                    return new w.q_2(((Number)pair.get(0)).intValue(), ((Number)pair.get(1)).intValue());
                }
                // The Integer argument is only unboxed, so null throws NullPointerException;
                // otherwise this case always returns null.
                case 8: {
                    ((Integer)object).intValue();
                    object = null;
                    return object;
                }
                case 7: {
                    object = ((u.c0_2)object).e;
                    return object;
                }
                case 6: {
                    object = ((u.c0_2)object).f;
                    return object;
                }
                case 5: {
                    final F0.d0_2 argument = (F0.d0_2)object;
                    return Unit.INSTANCE;
                }
                case 4: {
                    // Only checks that the argument is a non-null String, then returns a new
                    // n3.c_2 whatever its value.
                    Intrinsics.checkNotNullParameter((Object)(String)object, "it");
                    return new n3.c_2();
                }
                case 3: {
                    final String value = (String)object;
                    Intrinsics.checkNotNullParameter((Object)value, "value");
                    // Length-prefixes the value; for example, "abc" becomes "3:abc".
                    return value.length() + ":" + value;
                }
                case 2: {
                    final DriverAccount account = (DriverAccount)object;
                    Intrinsics.checkNotNullParameter((Object)account, "account");
                    // An account qualifies only when it is enabled and both consent flags are
                    // granted; any one of them false returns false.
                    if (!account.enabled || !account.orderReadConsentGranted || !account.orderActionConsentGranted) {
                        result = false;
                    }
                    return result;
                }
                // Kinds 1 and 0 prefix an option's token with its type, so a locality and a
                // district sharing token x give "locality:x" and "district:x".
                case 1: {
                    final AdministrativeLocalityOption option = (AdministrativeLocalityOption)object;
                    Intrinsics.checkNotNullParameter((Object)option, "option");
                    return "locality:" + option.token;
                }
                case 0: {
                    final DistrictOption option = (DistrictOption)object;
                    Intrinsics.checkNotNullParameter((Object)option, "option");
                    return "district:" + option.token;
                }
            }
            // Search terms must be 2 to 30 characters long.
            final String term = (String)object;
            Intrinsics.checkNotNullParameter((Object)term, "term");
            final int length = term.length();
            // Both bounds are inclusive, so lengths 2 and 30 pass while 1 and 31 return false.
            if (2 <= length && length < 31) return result;
            result = false;
            return result;
        }
        catch (Throwable throwable) {
            // Rethrows unwrapped, so callers see the original IllegalArgumentException or
            // JSONException.
            throw ListFactory.rethrow(throwable);
        }
    }
}
