package app.pririmex;

import app.order.GeoPoint;
import app.order.Order;
import app.order.OrderStatus;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import kotlin.Result;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

/**
 * Record parser for the "pririmex" provider; each order key is the provider name, a colon, then the
 * trimmed external id.
 */
public final class OrderParser {
    public static final Set<Integer> knownCodes = SetsKt.setOf(new Integer[] { 208, 292, 308, 309, 310 });

    /**
     * Used as the Order's provider and as the prefix of every order key.
     */
    public final String providerName = "pririmex";

    /**
     * Never returns null: a null or all-whitespace input becomes "", so callers can test length()
     * or isBlank() without a null check.
     */
    public static String trim(String value) {
        String trimmed;
        if (value != null) {
            trimmed = StringsKt.trim(value).toString();
        } else {
            trimmed = null;
        }
        if (trimmed == null) {
            trimmed = "";
        }
        return StringsKt.isBlank(trimmed) ? "" : trimmed;
    }

    /**
     * Accepts the raw longitude within ±180 and the raw latitude within ±90, each through
     * parseBoundedDouble with its fallback scaling, and then only if Coordinate.isValid approves
     * the pair. Any failure returns null rather than a partial coordinate.
     */
    public static Coordinate parse(String lonRaw, String latRaw) {
        Double longitude = parseBoundedDouble(lonRaw, 180.0d);
        if (longitude != null) {
            double longitudeValue = longitude;
            Double latitude = parseBoundedDouble(latRaw, 90.0d);
            if (latitude != null) {
                double latitudeValue = latitude;
                // Coordinate takes longitude first, unlike GeoPoint, which location builds with
                // latitude first.
                Coordinate coordinate = new Coordinate(longitudeValue, latitudeValue);
                if (coordinate.isValid()) {
                    return coordinate;
                }
            }
        }
        return null;
    }

    /**
     * Checks the offset layout used by the five-argument order overload: the id sits at start+6
     * and the status at start+7. Returns true only for a present id that fails idPattern, or a
     * present status containing a non-digit. A blank id or blank status counts as not invalid, so
     * a record with only an id of "A1" passes.
     */
    public static boolean isInvalid(int start, List fields) {
        String id = trim((String) CollectionsKt.getOrNull(fields, start + 6));
        if (id.length() == 0) {
            return false;
        }
        if (!ParseConstants.idPattern.matches(id)) {
            return true;
        }
        String statusCode = trim((String) CollectionsKt.getOrNull(fields, start + 7));
        if (statusCode.length() <= 0) {
            return false;
        }
        // Character.isDigit also accepts non-ASCII Unicode digits, so such a status is not flagged
        // here.
        for (int i = 0; i < statusCode.length(); i++) {
            if (!Character.isDigit(statusCode.charAt(i))) {
                return true;
            }
        }
        return false;
    }

    /**
     * Checks the eight-field block layout read by parseOrders, where the id is at offset 0 and the
     * status at offset 1 of each block. A payload that splits into no fields counts as valid.
     */
    public static boolean valid(String payload) {
        List fields = SisdCodec.splitFields(payload);
        if (fields.isEmpty()) {
            return true;
        }
        // The total must be a whole number of 8-field blocks, or such blocks plus one final
        // 7-field block. For example, 15 fields gives 15 % 8 = 7 and is checked as blocks at 0 and
        // 8, while 14 fields is rejected outright.
        if (!SetsKt.setOf(new Integer[] { 0, 7 }).contains(fields.size() % 8)) {
            return false;
        }
        for (int i = 0; i < fields.size(); i += 8) {
            if (fields.size() - i < 7) {
                return false;
            }
            String id = trim((String) CollectionsKt.getOrNull(fields, i));
            String statusCode = trim((String) CollectionsKt.getOrNull(fields, i + 1));
            // A blank status maps to NEW through status(), so only a non-empty status that matches
            // none of the known codes or words fails the check here.
            if (!ParseConstants.idPattern.matches(id) || status(statusCode) == OrderStatus.UNKNOWN) {
                return false;
            }
        }
        return true;
    }

    /**
     * Returns a point only for codes 308, 309 and 310. The longitude and latitude indexes are
     * offsets that are added to start.
     */
    public static GeoPoint location(int start, int code, int lonIndex, int latIndex, List fields) {
        if (SetsKt.setOf(new Integer[] { 308, 309, 310 }).contains(code)) {
            Coordinate coordinate = parse((String) CollectionsKt.getOrNull(fields, lonIndex + start), (String) CollectionsKt.getOrNull(fields, start + latIndex));
            if (coordinate != null) {
                double latitude = coordinate.latitude;
                double longitude = coordinate.longitude;
                Object result;
                try {
                    // GeoPoint takes latitude first. A throwing constructor is routed through
                    // e2.x_2.r, and a Result.Failure value becomes null.
                    result = new GeoPoint(latitude, longitude);
                } catch (Throwable th) {
                    result = e2.x_2.r(th);
                }
                return (GeoPoint) (!(result instanceof Result.Failure) ? result : null);
            }
        }
        return null;
    }

    /**
     * The first step is the switch Java generates for strings: it branches on String.hashCode and
     * then confirms with equals. For example, "10" hashes to 49*31+48 = 1567 and maps to NEW.
     * Exact codes map as follows: "" to NEW, "10" to NEW, "11" through "13" to IN_PROGRESS, and
     * "30" to COMPLETED. Any other value falls through to the word lookup.
     */
    public static OrderStatus status(String value) {
        String trimmed = trim(value);
        int hashCode = trimmed.hashCode();
        if (hashCode != 0) {
            if (hashCode != 1567) {
                if (hashCode != 1629) {
                    if (hashCode != 1683620) {
                        switch (hashCode) {
                            case 1568:
                                if (trimmed.equals("11")) {
                                    return OrderStatus.IN_PROGRESS;
                                }
                                break;
                            case 1569:
                                if (trimmed.equals("12")) {
                                    return OrderStatus.IN_PROGRESS;
                                }
                                break;
                            case 1570:
                                if (trimmed.equals("13")) {
                                    return OrderStatus.IN_PROGRESS;
                                }
                                break;
                        }
                    } else if (trimmed.equals("취소")) {
                        return OrderStatus.CANCELLED;
                    }
                } else if (trimmed.equals("30")) {
                    return OrderStatus.COMPLETED;
                }
            } else if (trimmed.equals("10")) {
                return OrderStatus.NEW;
            }
        } else if (trimmed.equals("")) {
            // null also ends up here, because trim turns it into "".
            return OrderStatus.NEW;
        }
        // The fallback lowercases with Locale.ROOT, so English words match regardless of case, for
        // example "Completed". Any value not in the four sets, such as "20", gives UNKNOWN.
        String lowerCase = trim(value).toLowerCase(Locale.ROOT);
        if (SetsKt.setOf(new String[] { "new", "신규", "접수", "대기" }).contains(lowerCase)) {
            return OrderStatus.NEW;
        }
        if (SetsKt.setOf(new String[] { "in_progress", "progress", "진행", "배차", "운행" }).contains(lowerCase)) {
            return OrderStatus.IN_PROGRESS;
        }
        if (SetsKt.setOf(new String[] { "completed", "complete", "완료" }).contains(lowerCase)) {
            return OrderStatus.COMPLETED;
        }
        if (SetsKt.setOf(new String[] { "cancelled", "canceled", "취소" }).contains(lowerCase)) {
            return OrderStatus.CANCELLED;
        }
        return OrderStatus.UNKNOWN;
    }

    /**
     * Splits a non-negative integer into its tens part and its last digit. For example, 37 gives
     * ("3", "7") and 125 gives ("12", "5"). A blank, negative or non-integer value gives a pair of
     * nulls, never a null result.
     */
    public static TripHasteCode time(String value) {
        String trimmed = trim(value);
        if (StringsKt.isBlank(trimmed)) {
            trimmed = null;
        }
        if (trimmed != null) {
            Integer number = StringsKt.toIntOrNull(trimmed);
            if (number != null) {
                if (number.intValue() < 0) {
                    number = null;
                }
                if (number != null) {
                    int numberValue = number;
                    return new TripHasteCode(String.valueOf(numberValue / 10), String.valueOf(numberValue % 10));
                }
            }
        }
        return new TripHasteCode(null, null);
    }

    /**
     * Commas are removed before the text is passed to c3.k_2.i0. A null result from that call
     * gives null.
     */
    public static Double parseBoundedDouble(String value, double limit) {
        Double parsed = c3.k_2.i0(StringsKt.replace(trim(value), ",", "", false));
        if (parsed != null) {
            double parsedValue = parsed;
            double lowerLimit = -limit;
            if (lowerLimit <= parsedValue && parsedValue <= limit) {
                return parsed;
            }
            // out-of-range values are tried again as 1/360000 degree units
            double scaled = parsedValue / 360000.0;
            // For example, a longitude of 45720000 / 360000 = 127.0 fits within 180 and is
            // accepted. If the scaled value is still outside the range, the method returns null.
            if (lowerLimit <= scaled && scaled <= limit) {
                return scaled;
            }
        }
        return null;
    }

    /**
     * Returns kilometres. A number with no unit is taken as kilometres as it stands.
     */
    public static Double parseDistance(String value) {
        // The longer spellings are replaced before their shorter prefixes, because replacing the
        // short form first would leave a suffix after "km". "㎞" is deleted rather than turned into
        // "km", so "5㎞" is read as a plain 5.
        String text = StringsKt.trim(StringsKt.replace(StringsKt.replace(StringsKt.replace(StringsKt.replace(StringsKt.replace(StringsKt.replace(trim(value), "㎞", "", false), "킬로미터", "km", false), "키로미터", "km", false), "킬로", "km", false), "키로", "km", false), ",", "", false)).toString();
        if (StringsKt.isBlank(text)) {
            text = null;
        }
        if (text != null) {
            // Only the first unsigned number is used, so a minus sign is ignored and "1.5-2km"
            // yields 1.5.
            Pattern pattern = Pattern.compile("\\d+(?:\\.\\d+)?");
            Matcher matcher = pattern.matcher(text);
            c3.c_2 match;
            if (!matcher.find(0)) {
                match = null;
            } else {
                match = new c3.c_2(matcher, text);
            }
            if (match != null) {
                Double number = c3.k_2.i0(match.a.group());
                if (number != null) {
                    double numberValue = number;
                    // "km" also contains "m", so metres are assumed only when "km" is absent. For
                    // example, "1,500m" becomes 1500 and is returned as 1.5, while "3.2km" stays
                    // 3.2.
                    boolean inKilometers = StringsKt.contains(text, "km", true);
                    boolean inMeters = StringsKt.contains(text, "m", true);
                    if (!inKilometers && inMeters) {
                        return numberValue / 1000.0;
                    }
                    return number;
                }
            }
        }
        return null;
    }

    /**
     * Removes commas and the won sign and word, then parses the rest as a BigDecimal. Text that
     * does not parse gives null.
     */
    public static Long parsePrice(String value) {
        String text = StringsKt.trim(StringsKt.replace(StringsKt.replace(StringsKt.replace(trim(value), ",", "", false), "원", "", false), "₩", "", false)).toString();
        if (StringsKt.isBlank(text)) {
            text = null;
        }
        if (text != null) {
            Object parsed;
            try {
                parsed = new BigDecimal(text);
            } catch (Throwable th) {
                parsed = e2.x_2.r(th);
            }
            BigDecimal bigDecimal = (BigDecimal) (parsed instanceof Result.Failure ? null : parsed);
            if (bigDecimal != null) {
                // a positive amount with a decimal point is given in thousands
                BigDecimal bigDecimalPrice = (StringsKt.contains(text, '.', false) && bigDecimal.compareTo(BigDecimal.ZERO) > 0) ? bigDecimal.multiply(ParseConstants.THOUSAND) : bigDecimal;
                Object price;
                try {
                    // HALF_UP rounds away from zero: "12.5" becomes 12500, "-3.5" is not scaled
                    // and becomes -4, and "1,200원" becomes 1200. longValueExact throws if the
                    // value exceeds the range of long, and that failure becomes null.
                    price = bigDecimalPrice.setScale(0, RoundingMode.HALF_UP).longValueExact();
                } catch (Throwable th) {
                    price = e2.x_2.r(th);
                }
                return (Long) (!(price instanceof Result.Failure) ? price : null);
            }
        }
        return null;
    }

    /**
     * Reads consecutive 8-field records, with the id at offset 0, the status at 1, and further
     * columns at 2, 3, 4 and 6. A record whose id is blank is skipped without stopping the walk.
     */
    public final List parseOrders(String value) {
        List fields = SisdCodec.splitFields(value);
        if (fields.size() < 7) {
            return CollectionsKt.emptyList();
        }
        ArrayList orders = new ArrayList<>();
        int start = 0;
        // A block is read only while at least seven fields remain. For example, with 15 fields the
        // blocks start at 0 and 8, and the second has 7 fields; at start 16 the loop ends.
        while (start + 6 < fields.size()) {
            String externalId = trim((String) CollectionsKt.getOrNull(fields, start));
            if (externalId.length() <= 0) {
                externalId = null;
            }
            Order order = null;
            if (externalId != null) {
                String statusField = (String) CollectionsKt.getOrNull(fields, start + 1);
                String rawStatus = statusField != null ? trim(statusField) : null;
                // take stops at the end of the list, so the last block hashes only the fields it
                // really has.
                List record = CollectionsKt.take(CollectionsKt.drop(fields, start), 8);
                String provider = this.providerName;
                String key = provider + ":" + externalId;
                // A missing status field reaches status() as null and so maps to NEW.
                OrderStatus orderStatus = status(rawStatus);
                String field2 = (String) CollectionsKt.getOrNull(fields, start + 2);
                String column2 = field2 != null ? trim(field2) : null;
                String field3 = (String) CollectionsKt.getOrNull(fields, start + 3);
                String column3 = field3 != null ? trim(field3) : null;
                String field2Again = (String) CollectionsKt.getOrNull(fields, start + 2);
                String column2Again = field2Again != null ? trim(field2Again) : null;
                String field3Again = (String) CollectionsKt.getOrNull(fields, start + 3);
                String column3Again = field3Again != null ? trim(field3Again) : null;
                String field6 = (String) CollectionsKt.getOrNull(fields, start + 6);
                String column6 = field6 != null ? trim(field6) : null;
                String field4 = (String) CollectionsKt.getOrNull(fields, start + 4);
                String column4 = field4 != null ? trim(field4) : null;
                String field6Again = (String) CollectionsKt.getOrNull(fields, start + 6);
                String column6Again = field6Again != null ? trim(field6Again) : null;
                // The limit argument of -1 means joinToString never truncates, so every field in
                // the record is hashed.
                String joinedFields = CollectionsKt.joinToString(record, "\u0018", "", "", -1, "...", null);
                byte[] bytes = joinedFields.getBytes(Charsets.UTF_8);
                String recordHash = PacketHelper.sha256Hex(bytes);
                order = new Order(key, null, provider, externalId, orderStatus, null, column2, column3, column2Again, column3Again, column6, null, null, column4, rawStatus, column6Again, null, null, null, null, null, null, recordHash, null, null, null, null, 507445250);
            }
            if (order != null) {
                orders.add(order);
            }
            start += 8;
        }
        return orders;
    }

    /**
     * Reads a single record at offset 0: the id at 6, the status at 7, the time code at 8, the
     * distance at 1 and the price at 5. It returns null when the id is blank.
     */
    public final Order order(List fields) {
        String externalId = trim((String) CollectionsKt.getOrNull(fields, 6));
        if (externalId.length() <= 0) {
            externalId = null;
        }
        if (externalId == null) {
            return null;
        }
        TripHasteCode codes = time((String) CollectionsKt.getOrNull(fields, 8));
        String provider = this.providerName;
        String key = provider + ":" + externalId;
        OrderStatus orderStatus = status((String) CollectionsKt.getOrNull(fields, 7));
        String field1 = (String) CollectionsKt.getOrNull(fields, 1);
        Double distance = field1 != null ? parseDistance(field1) : null;
        String field2 = (String) CollectionsKt.getOrNull(fields, 2);
        String column2 = field2 != null ? trim(field2) : null;
        String field3 = (String) CollectionsKt.getOrNull(fields, 3);
        String column3 = field3 != null ? trim(field3) : null;
        String field9 = (String) CollectionsKt.getOrNull(fields, 9);
        String column9 = field9 != null ? trim(field9) : null;
        String field10 = (String) CollectionsKt.getOrNull(fields, 10);
        String column10 = field10 != null ? trim(field10) : null;
        String field4 = (String) CollectionsKt.getOrNull(fields, 4);
        String column4 = field4 != null ? trim(field4) : null;
        String field5 = (String) CollectionsKt.getOrNull(fields, 5);
        Long price = field5 != null ? parsePrice(field5) : null;
        String field7 = (String) CollectionsKt.getOrNull(fields, 7);
        String rawStatus = field7 != null ? trim(field7) : null;
        String field13 = (String) CollectionsKt.getOrNull(fields, 13);
        String column13 = field13 != null ? trim(field13) : null;
        String tripCode = codes.tripCode;
        String hasteCode = codes.hasteCode;
        // The hash covers the whole list passed in, not a fixed number of fields.
        String joinedFields = CollectionsKt.joinToString(fields, "\u0018", "", "", -1, "...", null);
        byte[] bytes = joinedFields.getBytes(Charsets.UTF_8);
        return new Order(key, null, provider, externalId, orderStatus, distance, column2, column3, column9, column10, column4, price, null, null, rawStatus, column13, tripCode, hasteCode, null, null, null, null, PacketHelper.sha256Hex(bytes), null, null, null, null, 506986498);
    }

    /**
     * Reads one record beginning at start, using the code to decide which extra columns, points
     * and distance sources apply. It returns null when the id at start+6 is blank. When
     * currentLocation is given, the distance is computed from it for codes 308 to 310. The order's
     * assignment flag compares the vehicle number at start+20 with assignedVehicleNumber.
     */
    public final Order order(List fields, int start, int code, Coordinate currentLocation, String assignedVehicleNumber) {
        String externalId = trim((String) CollectionsKt.getOrNull(fields, start + 6));
        if (externalId.length() <= 0) {
            externalId = null;
        }
        if (externalId == null) {
            return null;
        }
        String column18 = trim((String) CollectionsKt.getOrNull(fields, start + 18));
        // A blank column 18 falls back to column 4.
        String column18OrColumn4 = StringsKt.isBlank(column18) ? trim((String) CollectionsKt.getOrNull(fields, start + 4)) : column18;
        Iterable parts = ArraysKt.asIterable(new String[] { trim((String) CollectionsKt.getOrNull(fields, start + 14)), trim((String) CollectionsKt.getOrNull(fields, start + 23)) });
        ArrayList nonBlankParts = new ArrayList<>();
        for (Object part : parts) {
            if (!StringsKt.isBlank((String) part)) {
                nonBlankParts.add(part);
            }
        }
        // Blank parts are dropped first, so one present part appears without the separator, and
        // two give "a / b". If both are blank, the value becomes null.
        String joinedParts = CollectionsKt.joinToString(nonBlankParts, " / ", "", "", -1, "...", null);
        String column14And23 = StringsKt.isBlank(joinedParts) ? null : joinedParts;
        TripHasteCode codes = time((String) CollectionsKt.getOrNull(fields, start + 8));
        String field20 = (String) CollectionsKt.getOrNull(fields, start + 20);
        String vehicleNumber;
        if (field20 == null || StringsKt.isBlank(vehicleNumber = trim(field20))) {
            vehicleNumber = null;
        }
        // Both points are null for any code other than 308, 309 or 310.
        GeoPoint firstPoint = location(start, code, 27, 28, fields);
        GeoPoint secondPoint = location(start, code, 29, 30, fields);
        String field25;
        String column25;
        // Column 25 is kept only for codes 292 and 308 to 310, and only if it is not blank.
        if (!SetsKt.setOf(new Integer[] { 292, 308, 309, 310 }).contains(code)
                || (field25 = (String) CollectionsKt.getOrNull(fields, start + 25)) == null || StringsKt.isBlank(column25 = trim(field25))) {
            column25 = null;
        }
        String provider = this.providerName;
        String key = provider + ":" + externalId;
        int statusIndex = start + 7;
        OrderStatus orderStatus = status((String) CollectionsKt.getOrNull(fields, statusIndex));
        Double distance;
        // The computed distance goes to the first point's coordinates, which are parsed again here
        // so that the bounded parsing and fallback scaling apply.
        if (currentLocation != null && SetsKt.setOf(new Integer[] { 308, 309, 310 }).contains(code)) {
            Coordinate target = parse((String) CollectionsKt.getOrNull(fields, start + 27), (String) CollectionsKt.getOrNull(fields, start + 28));
            if (target != null) {
                // great-circle distance (haversine) in km
                double latitudeDelta = Math.toRadians(target.latitude - currentLocation.latitude);
                double longitudeDelta = Math.toRadians(target.longitude - currentLocation.longitude);
                double currentLatitude = Math.toRadians(currentLocation.latitude);
                double targetLatitude = Math.toRadians(target.latitude);
                double halfLatitude = latitudeDelta / 2;
                double halfLongitude = longitudeDelta / 2;
                double haversine = Math.sin(halfLongitude) * (Math.sin(halfLongitude) * (Math.cos(targetLatitude) * Math.cos(currentLatitude)))
                        + Math.sin(halfLatitude) * Math.sin(halfLatitude);
                // Uses Earth's mean radius of 6371 km. For example, two points one degree of
                // latitude apart on the same meridian give a = sin²(0.0087266) ≈ 7.6e-5 and about
                // 111.2 km.
                double kilometers = Math.atan2(Math.sqrt(haversine), Math.sqrt(1 - haversine)) * (2 * 6371.0d);
                distance = kilometers;
                // Written as negated comparisons so that NaN also fails the test. Results beyond
                // 300 km are discarded and left to the field-based fallback.
                if (!(0.0d <= kilometers) || !(kilometers <= 300.0d)) {
                    distance = null;
                }
            } else {
                distance = null;
            }
        } else {
            distance = null;
        }
        // For codes 308 to 310, column 26 is tried before column 1. Other codes use the index list
        // from e2.x_2.C(1).
        if (distance == null) {
            Iterable distanceIndexes;
            switch (code) {
                case 308:
                case 309:
                case 310:
                    distanceIndexes = ArraysKt.asIterable(new Integer[] { 26, 1 });
                    break;
                default:
                    distanceIndexes = e2.x_2.C(1);
                    break;
            }
            ArrayList parsedDistances = new ArrayList<>();
            for (Number index : (Iterable<Number>) distanceIndexes) {
                Double parsedDistance = parseDistance((String) CollectionsKt.getOrNull(fields, index.intValue() + start));
                if (parsedDistance != null) {
                    parsedDistances.add(parsedDistance);
                }
            }
            ArrayList inRange = new ArrayList<>();
            for (Object candidate : parsedDistances) {
                double candidateValue = ((Number) candidate).doubleValue();
                if (0.0d <= candidateValue && candidateValue <= 300.0d) {
                    inRange.add(candidate);
                }
            }
            Double positive = null;
            for (Object candidate : inRange) {
                if (((Number) candidate).doubleValue() > 0.0d) {
                    positive = (Double) candidate;
                    break;
                }
            }
            // The first positive in-range value wins, and a zero is used only if nothing is
            // positive. For example, "0" at 26 with "2.4km" at 1 gives 2.4, while "450" at 26 with
            // nothing at 1 gives null.
            distance = positive == null ? (Double) CollectionsKt.firstOrNull(inRange) : positive;
        }
        String field2 = (String) CollectionsKt.getOrNull(fields, start + 2);
        String column2 = field2 != null ? trim(field2) : null;
        String field3 = (String) CollectionsKt.getOrNull(fields, start + 3);
        String column3 = field3 != null ? trim(field3) : null;
        String field9 = (String) CollectionsKt.getOrNull(fields, start + 9);
        String column9 = field9 != null ? trim(field9) : null;
        String field10 = (String) CollectionsKt.getOrNull(fields, start + 10);
        String column10 = field10 != null ? trim(field10) : null;
        String field5 = (String) CollectionsKt.getOrNull(fields, start + 5);
        Long price = field5 != null ? parsePrice(field5) : null;
        String field15 = (String) CollectionsKt.getOrNull(fields, start + 15);
        String column15 = field15 != null ? trim(field15) : null;
        String field7 = (String) CollectionsKt.getOrNull(fields, statusIndex);
        String rawStatus = field7 != null ? trim(field7) : null;
        String field13 = (String) CollectionsKt.getOrNull(fields, start + 13);
        String column13 = field13 != null ? trim(field13) : null;
        String tripCode = codes.tripCode;
        String hasteCode = codes.hasteCode;
        String field12 = (String) CollectionsKt.getOrNull(fields, start + 12);
        String column12;
        if (field12 == null || StringsKt.isBlank(column12 = trim(field12))) {
            column12 = null;
        }
        // The flag is true or false only when both vehicle numbers are non-blank after trimming.
        // Otherwise it stays null, meaning unknown.
        String vehicle = trim(vehicleNumber);
        if (StringsKt.isBlank(vehicle)) {
            vehicle = null;
        }
        Boolean assignedToVehicle;
        if (vehicle != null) {
            String assigned = trim(assignedVehicleNumber);
            if (StringsKt.isBlank(assigned)) {
                assigned = null;
            }
            if (assigned != null) {
                assignedToVehicle = vehicle.equals(assigned);
            } else {
                assignedToVehicle = null;
            }
        } else {
            assignedToVehicle = null;
        }
        // number of fields that make up one record for each packet code
        int recordLength = 26;
        if (code != 292) {
            switch (code) {
                case 308:
                    recordLength = 31;
                    break;
                case 309:
                    recordLength = 32;
                    break;
                case 310:
                    recordLength = 34;
                    break;
                default:
                    recordLength = 25;
                    break;
            }
        }
        // take stops at the end of the list, so a short list hashes fewer than recordLength
        // fields.
        String joinedFields = CollectionsKt.joinToString(CollectionsKt.take(CollectionsKt.drop(fields, start), recordLength), "\u0018", "", "", -1, "...", null);
        byte[] bytes = joinedFields.getBytes(Charsets.UTF_8);
        String recordHash = PacketHelper.sha256Hex(bytes);
        // These are set when at least one of the two points was parsed.
        String source = firstPoint == null && secondPoint == null ? null : "PROVIDER_ORDER";
        Integer sourceFlag = firstPoint == null && secondPoint == null ? null : Integer.valueOf(1);
        return new Order(key, null, provider, externalId, orderStatus, distance, column2, column3, column9, column10, column18OrColumn4, price, column14And23, column15, rawStatus, column13, tripCode, hasteCode, column12, vehicleNumber, column25,
                assignedToVehicle, recordHash, firstPoint, secondPoint, source, sourceFlag, 2);
    }
}
