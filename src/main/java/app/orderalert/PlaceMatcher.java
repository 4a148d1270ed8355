/*
 * Turns free-text lists of place names into token lists and decides whether two sets of places
 * match. Input is first cut and stripped of control characters by sanitize, then splitPlaces
 * breaks it at runs of commas and whitespace and feeds the pieces through a record pipeline.
 * Matching tries names as written, then their normalizeName forms, then a prefix rule for a merged
 * special city. The region map is filled once in the static block and afterwards only read by this
 * code.
 */
package app.orderalert;

import app.collections.MapUtils;

import app.util.CloseUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;

import app.ui.ListFactory;
import app.text.NumberUtils;
import app.text.Regex;
import app.text.StringUtils;
import app.sequence.RecordCollector;
import app.sequence.RecordMapper;
import app.sequence.RecordReader;
import app.sequence.RecordSequence;
import app.model.LoginFailure;
import app.collections.LineReader;
import app.collections.ListUtils;
import app.collections.ListUtils2;
import app.runtime.Intrinsics;

public abstract class PlaceMatcher {

    public static final Regex SEPARATORS = new Regex("[,\\s]+");

    /** The same separators, as a kotlin.text.Regex. */
    public static final kotlin.text.Regex pattern = new kotlin.text.Regex("[,\\s]+");

    /* Full region names mapped to their short forms, applied in insertion order. */
    public static final LinkedHashMap REGION_SHORT_NAMES;

    static {
        REGION_SHORT_NAMES = new LinkedHashMap(MapUtils.mapCapacity(19));
        MapUtils.putAll(REGION_SHORT_NAMES, new LoginFailure[]{new LoginFailure("서울특별시", "서울"), new LoginFailure("부산광역시", "부산"), new LoginFailure("대구광역시", "대구"), new LoginFailure("인천광역시", "인천"), new LoginFailure("광주광역시", "광주"), new LoginFailure("대전광역시", "대전"), new LoginFailure("울산광역시", "울산"), new LoginFailure("세종특별자치시", "세종"), new LoginFailure("경기도", "경기"), new LoginFailure("강원특별자치도", "강원"), new LoginFailure("강원도", "강원"), new LoginFailure("충청북도", "충북"), new LoginFailure("충청남도", "충남"), new LoginFailure("전북특별자치도", "전북"), new LoginFailure("전라북도", "전북"), new LoginFailure("전라남도", "전남"), new LoginFailure("경상북도", "경북"), new LoginFailure("경상남도", "경남"), new LoginFailure("제주특별자치도", "제주")});
    }

    /**
     * An empty list matches everything, and a non-empty list never matches an empty arrayList.
     * Otherwise it returns true at the first pair that matches by equalsText on the raw strings,
     * on the normalizeName forms, or by the merged-city rule.
     */
    public static boolean anyPlaceMatches(ArrayList arrayList, List list) {
        if (list.isEmpty()) {
            return true;
        }
        for (String next : (List<String>) list) {
            if (arrayList.isEmpty()) {
                continue;
            }
            int size = arrayList.size();
            int index = 0;
            while (index < size) {
                String str = (String) arrayList.get(index);
                index++;
                if (StringUtils.equalsText(str, next, true)) {
                    return true;
                }
                String strNormalizeName = normalizeName(str);
                String strNormalizeName2 = normalizeName(next);
                if (StringUtils.equalsText(strNormalizeName, strNormalizeName2, false)) {
                    return true;
                }
                // For the merged special city, compare against the part before the region name.
                if (NumberUtils.contains(strNormalizeName, "전남광주통합특별시")) {
                    // The prefix of next is the part before 광주, or if there is none, the part
                    // before 전남; with neither, it stays empty and can never match. Example: str
                    // normalizing to ab전남광주통합특별시 and next normalizing to ab광주 both give ab, which
                    // is 2 characters long, so they match.
                    String zSubstringBefore;
                    if (NumberUtils.contains(strNormalizeName2, "광주")) {
                        zSubstringBefore = StringUtils.substringBefore(strNormalizeName2, "광주");
                    } else {
                        zSubstringBefore = NumberUtils.contains(strNormalizeName2, "전남") ? StringUtils.substringBefore(strNormalizeName2, "전남") : "";
                    }
                    if (zSubstringBefore.length() >= 2 && StringUtils.equalsText(StringUtils.substringBefore(strNormalizeName, "전남광주통합특별시"), zSubstringBefore, false)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /** The places of value (cut to 9000 characters), each 2 to 30 characters, without a count limit. */
    public static List splitTokens(String str) {
        return splitPlaces(Integer.MAX_VALUE, clipInput(str));
    }

    /** The first i places. */
    public static List limitTokens(int i, List list) {
        // Returns the very list passed in when it has at most i entries, and a new ArrayList of
        // the first i otherwise, so callers must not count on a copy; i = 2 on [a, b, c] gives [a,
        // b].
        return list.size() <= i ? list : new ArrayList(list.subList(0, i));
    }

    public static List parseTokens(String str) {
        return parsePlaces(str);
    }

    /**
     * Caps the input at 9000 characters and the result at 300 places; samePlaces uses it for both
     * sides.
     */
    public static List parsePlaces(String str) {
        Intrinsics.checkNotNullParameter(str, "value");
        return splitPlaces(300, clipInput(str));
    }

    /**
     * Uses Locale.ROOT so the result does not depend on the device locale, keeps only letters and
     * digits, then applies each map replacement to the previous result. Example: 서울특별시 강남-구
     * becomes 서울특별시강남구, then 서울강남구; because spaces go first, a full name split by a space still
     * meets its key.
     */
    public static String normalizeName(String str) {
        String strReplace = str.toLowerCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(strReplace, "toLowerCase(...)");
        StringBuilder sb = new StringBuilder();
        int length = strReplace.length();
        for (int i = 0; i < length; i++) {
            char cCharAt = strReplace.charAt(i);
            if (Character.isLetterOrDigit(cCharAt)) {
                sb.append(cCharAt);
            }
        }
        String string = sb.toString();
        LinkedHashMap linkedHashMap = REGION_SHORT_NAMES;
        Set setEntrySet = linkedHashMap.entrySet();
        Intrinsics.checkNotNullExpressionValue(setEntrySet, "<get-entries>(...)");
        Iterator it = setEntrySet.iterator();
        while (true) {
            String str2 = string;
            if (!it.hasNext()) {
                return str2;
            }
            Map.Entry entry = (Map.Entry) it.next();
            Intrinsics.checkNotNull(entry);
            String str3 = (String) entry.getKey();
            Intrinsics.checkNotNullExpressionValue(str3, "component1(...)");
            Object value = entry.getValue();
            Intrinsics.checkNotNullExpressionValue(value, "component2(...)");
            string = NumberUtils.replace(str2, str3, (String) value);
        }
    }

    /**
     * Each side becomes ListUtils2.toMutableList of its parsed places with their lower-cased
     * copies appended, and List.equals compares the two lists position by position, so the order
     * of places in each string affects the result.
     */
    public static boolean samePlaces(String left, String right) {
        Intrinsics.checkNotNullParameter(left, "left");
        Intrinsics.checkNotNullParameter(right, "right");
        Iterable listParsePlaces = parsePlaces(left);
        ArrayList arrayList = new ArrayList(ListUtils2.toMutableList(listParsePlaces));
        Iterator it = listParsePlaces.iterator();
        while (it.hasNext()) {
            String strToLowerCase = ((String) it.next()).toLowerCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(strToLowerCase, "toLowerCase(...)");
            arrayList.add(strToLowerCase);
        }
        Iterable listParsePlaces2 = parsePlaces(right);
        ArrayList arrayList2 = new ArrayList(ListUtils2.toMutableList(listParsePlaces2));
        Iterator it2 = listParsePlaces2.iterator();
        while (it2.hasNext()) {
            String strToLowerCase2 = ((String) it2.next()).toLowerCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(strToLowerCase2, "toLowerCase(...)");
            arrayList2.add(strToLowerCase2);
        }
        return arrayList.equals(arrayList2);
    }

    /* Truncates to maxLength characters and replaces control characters with spaces. */
    public static String sanitize(int maxLength, String str) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < str.length(); i++) {
            char cCharAt = str.charAt(i);
            // The limit is checked before appending, so at most maxLength characters are kept and
            // a limit of 0 gives an empty string; for a, tab, b, c, d with limit 3 the result is
            // "a b". Length counts UTF-16 units, so a surrogate pair can be cut at the limit.
            if (sb.length() >= maxLength) {
                return sb.toString();
            }
            if (Character.isISOControl(cCharAt)) {
                cCharAt = ' ';
            }
            sb.append(cCharAt);
        }
        return sb.toString();
    }

    public static String clipInput(String str) {
        Intrinsics.checkNotNullParameter(str, "value");
        return sanitize(9000, str);
    }

    /**
     * Repeats sanitize inline with a fixed limit of 300, so a change to sanitize does not reach
     * it.
     */
    public static String clipLabel(String str) {
        Intrinsics.checkNotNullParameter(str, "value");
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < str.length(); i++) {
            char cCharAt = str.charAt(i);
            if (sb.length() >= 300) {
                return sb.toString();
            }
            if (Character.isISOControl(cCharAt)) {
                cCharAt = ' ';
            }
            sb.append(cCharAt);
        }
        return sb.toString();
    }

    public static String clipText(String str) {
        Intrinsics.checkNotNullParameter(str, "value");
        return sanitize(9000, str);
    }

    public static String clipPlaceName(String str) {
        Intrinsics.checkNotNullParameter(str, "value");
        return sanitize(6000, str);
    }

    /**
     * A string without separators becomes a one-element list of itself, and a leading separator
     * yields an empty first piece: ",a b" splits into "", "a", "b". The pieces then go through the
     * pipeline built with TrimFunction and LowercaseFunction.LOWERCASE, and take keeps at most i
     * of them, so Integer.MAX_VALUE means no cap.
     */
    public static List splitPlaces(int i, String str) {
        Regex regex = SEPARATORS;
        regex.getClass();
        Intrinsics.checkNotNullParameter(str, "input");
        Matcher matcher = regex.nativePattern.matcher(str);
        List listSingletonList;
        if (!matcher.find()) {
            listSingletonList = CloseUtils.singletonList(str.toString());
        } else {
            ArrayList parts = new ArrayList(10);
            int start = 0;
            do {
                parts.add(str.subSequence(start, matcher.start()).toString());
                start = matcher.end();
            } while (matcher.find());
            parts.add(str.subSequence(start, str.length()).toString());
            listSingletonList = parts;
        }
        LineReader lineReader = ListUtils.toLineReader(listSingletonList);
        TrimFunction trimFunction = TrimFunction.INSTANCE;
        return RecordSequence.toList(RecordSequence.take(new RecordCollector(0, new RecordReader(new RecordMapper(lineReader, trimFunction), true, new ListFactory(24)), LowercaseFunction.LOWERCASE), i));
    }
}
