/*
 * Normalizes order address text: cleanText turns spaces and control characters into single spaces,
 * trims, and returns null for blank or overlong results. routeAddress applies it to an order's
 * pickup or destination candidates and returns the first that survives, or null when none does.
 */
package app.ui;

import app.order.Order;
import app.text.Regex;
import app.text.StringUtils;
import java.util.ArrayList;
import lib.chars.CharUtils;
import lib.collections.ArrayUtils;
import lib.collections.ListUtils;
import lib.core.IllegalActionException;

public abstract class OrderTextSanitizer {
    public static final Regex WHITESPACE_RUN = new Regex(" +");

    // first usable address of the pickup or destination, full form before short form
    public static String routeAddress(Order order, RoutePointType routePointType) {
        // PICKUP, ordinal 0, reads the start fields and DESTINATION, ordinal 1, reads the end
        // fields.
        int ordinal = routePointType.ordinal();
        Iterable candidates;
        if (ordinal != 0) {
            if (ordinal != 1) {
                throw new IllegalActionException(0);
            }
            candidates = ArrayUtils.listOf(new String[]{order.endFull, order.endShort});
        } else {
            candidates = ArrayUtils.listOf(new String[]{order.startFull, order.startShort});
        }
        for (String candidate : (Iterable<String>) candidates) {
            String strCleanText = cleanText(candidate);
            if (strCleanText != null) {
                return strCleanText;
            }
        }
        return null;
    }

    public static String cleanText(String raw) {
        if (raw == null) {
            raw = "";
        }
        ArrayList arrayList = new ArrayList(raw.length());
        for (int i = 0; i < raw.length(); i++) {
            char cCharAt = raw.charAt(i);
            if (CharUtils.isSpace(cCharAt) || Character.isISOControl(cCharAt)) {
                cCharAt = ' ';
            }
            arrayList.add(Character.valueOf(cCharAt));
        }
        // Example: a tab and a newline between two words turn into spaces, trim strips the ends,
        // and the two inner spaces then collapse into one.
        String string = StringUtils.trim(ListUtils.joinToString(arrayList, "", null, null, null, 62)).toString();
        String strReplace = WHITESPACE_RUN.replace(string, " ");
        // Null, blank and any text over 200 characters after collapsing all yield null, which
        // routeAddress treats as unusable.
        if (StringUtils.isBlank(strReplace) || strReplace.length() > 200) {
            return null;
        }
        return strReplace;
    }
}
