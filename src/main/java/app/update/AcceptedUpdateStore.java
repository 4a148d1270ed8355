/*
 * Reads the last accepted update record from a private SharedPreferences file. loadAccepted counts
 * which of the four known keys are present and decides from that count: nothing stored gives null,
 * a partial or unreadable record gives the INVALID sentinel, and a complete one is read into an
 * UpdateHighWatermark.
 */
package app.update;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Set;

import kotlin.Result;

import checks.Checks;

import collections.ArrayUtils;

import support.CloseUtils;

public final class AcceptedUpdateStore {
    /**
     * The four keys that together make up one accepted record. loadAccepted treats the record as
     * complete only when all four are present.
     */
    public static final Set KEYS = ArrayUtils.toSet(new String[]{
        "accepted_version_code",
        "accepted_minimum_supported_version_code",
        "accepted_manifest_payload_sha256",
        "accepted_mandatory"
    });
    /**
     * Sentinel with -1 version codes and an empty hash, returned for records that are partial or
     * that fail to read.
     */
    public static final UpdateHighWatermark INVALID = new UpdateHighWatermark(-1L, -1L, "", false);
    public final SharedPreferences sharedPreferences;

    public AcceptedUpdateStore(Context context) {
        Checks.checkNotNullParameter(context, "context");
        // Uses the application context when one exists, so the store does not hold on to an
        // activity. Otherwise it falls back to the given context.
        Context context2 = context.getApplicationContext();
        if (context2 == null) {
            context2 = context;
        }
        // Mode 0 is Context.MODE_PRIVATE.
        SharedPreferences sharedPreferences = context2.getSharedPreferences("good_good_v2_update_security", 0);
        Checks.checkNotNullExpression(sharedPreferences, "getSharedPreferences(...)");
        this.sharedPreferences = sharedPreferences;
    }

    public final UpdateHighWatermark loadAccepted() {
        int count = 0;
        for (String key : (Iterable<String>) KEYS) {
            if (this.sharedPreferences.contains(key)) {
                count++;
                if (count < 0) {
                    CloseUtils.throwCountOverflow();
                    throw null;
                }
            }
        }
        // Null means "never accepted", which is distinct from INVALID. For example, 2 of 4 keys
        // present gives INVALID.
        if (count == 0) {
            return null;
        }
        // Only some of the keys are stored: the saved state is incomplete.
        if (count != KEYS.size()) {
            return INVALID;
        }
        Object result;
        try {
            String string;
            // getLong and getBoolean throw ClassCastException if a key was stored with another
            // type. The catch turns that into INVALID.
            result = new UpdateHighWatermark(sharedPreferences.getLong("accepted_version_code", -1L),
                    sharedPreferences.getLong("accepted_minimum_supported_version_code", -1L),
                    (string = sharedPreferences.getString("accepted_manifest_payload_sha256", null)) == null ? "" : string,
                    sharedPreferences.getBoolean("accepted_mandatory", false));
        } catch (Throwable th) {
            result = CloseUtils.createFailure(th);
        }
        return (UpdateHighWatermark) (result instanceof Result.Failure ? INVALID : result);
    }

}
