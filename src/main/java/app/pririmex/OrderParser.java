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

/**
 * Record parser for the "pririmex" provider; each order key is the provider name, a colon, then the
 * trimmed external id.
 */
public final class OrderParser {
    /**
     * Of these codes, only 308, 309 and 310 get coordinates parsed in location().
     */
    public static final Set<Integer> knownCodes = G2.m_2.u0(new Integer[] { 208, 292, 308, 309, 310 });

    public final String providerName = "pririmex";

    /**
     * Never returns null: a null input yields the empty string.
     */
    public static String trim(String value) {
        String trimmed;
        if (value != null) {
            trimmed = c3.e_2.K0(value).toString();
        } else {
            trimmed = null;
        }
        if (trimmed == null) {
            trimmed = "";
        }
        return c3.e_2.z0(trimmed) ? "" : trimmed;
    }

    /**
     * Longitude comes first and is bounded by 180, latitude by 90. Any failure, including
     * Coordinate.isValid(), gives null rather than a partial point.
     */
    public static Coordinate parse(String lonRaw, String latRaw) {
        Double longitude = parseBoundedDouble(lonRaw, 180.0d);
        if (longitude != null) {
            double longitudeValue = longitude;
            Double latitude = parseBoundedDouble(latRaw, 90.0d);
            if (latitude != null) {
                double latitudeValue = latitude;
                Coordinate coordinate = new Coordinate(longitudeValue, latitudeValue);
                if (coordinate.isValid()) {
                    return coordinate;
                }
            }
        }
        return null;
    }

    /**
     * Returns false when the id at start+6 is blank, so an empty record is not treated as invalid.
     * It returns true only for an id outside idPattern, or a status at start+7 holding a
     * non-digit.
     */
    public static boolean isInvalid(int start, List fields) {
        String id = trim((String) G2.o_2.g0(start + 6, fields));
        if (id.length() == 0) {
            return false;
        }
        if (!ParseConstants.idPattern.a(id)) {
            return true;
        }
        String statusCode = trim((String) G2.o_2.g0(start + 7, fields));
        if (statusCode.length() <= 0) {
            return false;
        }
        for (int i = 0; i < statusCode.length(); i++) {
            if (!Character.isDigit(statusCode.charAt(i))) {
                return true;
            }
        }
        return false;
    }

    /**
     * Records are 8 fields wide, and the last may lack its eighth field, so a size of 15 (one full
     * record plus 7) passes. Any record with a bad id or an UNKNOWN status fails the whole
     * payload.
     */
    public static boolean valid(String payload) {
        List fields = SisdCodec.splitFields(payload);
        if (fields.isEmpty()) {
            return true;
        }
        if (!G2.m_2.u0(new Integer[] { 0, 7 }).contains(fields.size() % 8)) {
            return false;
        }
        for (int i = 0; i < fields.size(); i += 8) {
            if (fields.size() - i < 7) {
                return false;
            }
            String id = trim((String) G2.o_2.g0(i, fields));
            String statusCode = trim((String) G2.o_2.g0(i + 1, fields));
            if (!ParseConstants.idPattern.a(id) || status(statusCode) == OrderStatus.UNKNOWN) {
                return false;
            }
        }
        return true;
    }

    /**
     * GeoPoint takes latitude first, the reverse of parse()'s argument order.
     */
    public static GeoPoint location(int start, int code, int lonIndex, int latIndex, List fields) {
        if (G2.m_2.u0(new Integer[] { 308, 309, 310 }).contains(code)) {
            Coordinate coordinate = parse((String) G2.o_2.g0(lonIndex + start, fields), (String) G2.o_2.g0(start + latIndex, fields));
            if (coordinate != null) {
                double latitude = coordinate.latitude;
                double longitude = coordinate.longitude;
                Object result;
                try {
                    result = new GeoPoint(latitude, longitude);
                } catch (Throwable th) {
                    result = e2.x_2.r(th);
                }
                return (GeoPoint) (!(result instanceof F2.k_2) ? result : null);
            }
        }
        return null;
    }

    /**
     * Exact codes are checked first: "" and "10" give NEW, "11" to "13" give IN_PROGRESS, "30"
     * gives COMPLETED. Everything else is compared in lower case against the word lists below. A
     * null value also maps to NEW, because trim() turns it into "".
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
            return OrderStatus.NEW;
        }
        String lowerCase = trim(value).toLowerCase(Locale.ROOT);
        if (G2.m_2.u0(new String[] { "new", "신규", "접수", "대기" }).contains(lowerCase)) {
            return OrderStatus.NEW;
        }
        if (G2.m_2.u0(new String[] { "in_progress", "progress", "진행", "배차", "운행" }).contains(lowerCase)) {
            return OrderStatus.IN_PROGRESS;
        }
        if (G2.m_2.u0(new String[] { "completed", "complete", "완료" }).contains(lowerCase)) {
            return OrderStatus.COMPLETED;
        }
        if (G2.m_2.u0(new String[] { "cancelled", "canceled", "취소" }).contains(lowerCase)) {
            return OrderStatus.CANCELLED;
        }
        return OrderStatus.UNKNOWN;
    }

    /**
     * The number splits into tens and units: 23 gives tripCode "2" and hasteCode "3", and 7 gives
     * "0" and "7". Negative or unparseable input leaves both codes null.
     */
    public static TripHasteCode time(String value) {
        String trimmed = trim(value);
        if (c3.e_2.z0(trimmed)) {
            trimmed = null;
        }
        if (trimmed != null) {
            Integer number = c3.l_2.p0(trimmed);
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

    public static Double parseBoundedDouble(String value, double limit) {
        Double parsed = c3.k_2.i0(c3.l_2.n0(trim(value), ",", ""));
        if (parsed != null) {
            double parsedValue = parsed;
            double lowerLimit = -limit;
            // A value in range is returned unchanged, e.g. 127.1.
            if (lowerLimit <= parsedValue && parsedValue <= limit) {
                return parsed;
            }
            // out-of-range values are tried again as 1/360000 degree units
            double scaled = parsedValue / 360000.0;
            if (lowerLimit <= scaled && scaled <= limit) {
                return scaled;
            }
        }
        return null;
    }

    /**
     * Korean kilometre words are rewritten to "km" before the first number in the text is taken. A
     * number with no unit is treated as kilometres.
     */
    public static Double parseDistance(String value) {
        String text = c3.e_2.K0(c3.l_2.n0(c3.l_2.n0(c3.l_2.n0(c3.l_2.n0(c3.l_2.n0(c3.l_2.n0(trim(value), "㎞", ""), "킬로미터", "km"), "키로미터", "km"), "킬로", "km"), "키로", "km"), ",", "")).toString();
        if (c3.e_2.z0(text)) {
            text = null;
        }
        if (text != null) {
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
                    boolean inKilometers = c3.e_2.q0(text, "km", true);
                    boolean inMeters = c3.e_2.q0(text, "m", true);
                    // Only an "m" without "km" counts as metres, e.g. "850m" gives 0.85.
                    if (!inKilometers && inMeters) {
                        return numberValue / 1000.0;
                    }
                    return number;
                }
            }
        }
        return null;
    }

    public static Long parsePrice(String value) {
        String text = c3.e_2.K0(c3.l_2.n0(c3.l_2.n0(c3.l_2.n0(trim(value), ",", ""), "원", ""), "₩", "")).toString();
        if (c3.e_2.z0(text)) {
            text = null;
        }
        if (text != null) {
            Object parsed;
            try {
                parsed = new BigDecimal(text);
            } catch (Throwable th) {
                parsed = e2.x_2.r(th);
            }
            BigDecimal bigDecimal = (BigDecimal) (parsed instanceof F2.k_2 ? null : parsed);
            if (bigDecimal != null) {
                // a positive amount with a decimal point is given in thousands
                BigDecimal bigDecimalPrice = (c3.e_2.r0(text, '.') && bigDecimal.compareTo(BigDecimal.ZERO) > 0) ? bigDecimal.multiply(ParseConstants.THOUSAND) : bigDecimal;
                Object price;
                try {
                    // HALF_UP rounds halves away from zero: 1234.5 becomes 1235 and -1.5 becomes
                    // -2. longValueExact throws ArithmeticException beyond the long range, and the
                    // catch keeps that from leaving this method.
                    price = bigDecimalPrice.setScale(0, RoundingMode.HALF_UP).longValueExact();
                } catch (Throwable th) {
                    price = e2.x_2.r(th);
                }
                return (Long) (!(price instanceof F2.k_2) ? price : null);
            }
        }
        return null;
    }

    /**
     * Reads consecutive 8-field records. A trailing record of only 7 fields is still read,
     * matching valid().
     */
    public final List parseOrders(String value) {
        List fields = SisdCodec.splitFields(value);
        // Fewer than 7 fields cannot hold one record.
        if (fields.size() < 7) {
            return G2.v_2.d;
        }
        ArrayList orders = new ArrayList<>();
        int start = 0;
        // A record with a blank id is skipped, but start still advances by 8 so the following
        // records stay aligned.
        while (start + 6 < fields.size()) {
            String externalId = trim((String) G2.o_2.g0(start, fields));
            if (externalId.length() <= 0) {
                externalId = null;
            }
            Order order = null;
            if (externalId != null) {
                String statusField = (String) G2.o_2.g0(start + 1, fields);
                String rawStatus = statusField != null ? trim(statusField) : null;
                List record = G2.o_2.s0(G2.o_2.d0(start, fields), 8);
                String provider = this.providerName;
                String key = provider + ":" + externalId;
                OrderStatus orderStatus = status(rawStatus);
                String field2 = (String) G2.o_2.g0(start + 2, fields);
                String column2 = field2 != null ? trim(field2) : null;
                String field3 = (String) G2.o_2.g0(start + 3, fields);
                String column3 = field3 != null ? trim(field3) : null;
                String field2Again = (String) G2.o_2.g0(start + 2, fields);
                String column2Again = field2Again != null ? trim(field2Again) : null;
                String field3Again = (String) G2.o_2.g0(start + 3, fields);
                String column3Again = field3Again != null ? trim(field3Again) : null;
                String field6 = (String) G2.o_2.g0(start + 6, fields);
                String column6 = field6 != null ? trim(field6) : null;
                String field4 = (String) G2.o_2.g0(start + 4, fields);
                String column4 = field4 != null ? trim(field4) : null;
                String field6Again = (String) G2.o_2.g0(start + 6, fields);
                String column6Again = field6Again != null ? trim(field6Again) : null;
                String joinedFields = G2.o_2.j0(record, "\u0018", null, null, null, 62);
                byte[] bytes = joinedFields.getBytes(c3.a_2.a);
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
     * Single-record layout: id at 6, status at 7, trip/haste code at 8, distance at 1, price at 5.
     * Returns null for a blank id.
     */
    public final Order order(List fields) {
        String externalId = trim((String) G2.o_2.g0(6, fields));
        if (externalId.length() <= 0) {
            externalId = null;
        }
        if (externalId == null) {
            return null;
        }
        TripHasteCode codes = time((String) G2.o_2.g0(8, fields));
        String provider = this.providerName;
        String key = provider + ":" + externalId;
        OrderStatus orderStatus = status((String) G2.o_2.g0(7, fields));
        String field1 = (String) G2.o_2.g0(1, fields);
        Double distance = field1 != null ? parseDistance(field1) : null;
        String field2 = (String) G2.o_2.g0(2, fields);
        String column2 = field2 != null ? trim(field2) : null;
        String field3 = (String) G2.o_2.g0(3, fields);
        String column3 = field3 != null ? trim(field3) : null;
        String field9 = (String) G2.o_2.g0(9, fields);
        String column9 = field9 != null ? trim(field9) : null;
        String field10 = (String) G2.o_2.g0(10, fields);
        String column10 = field10 != null ? trim(field10) : null;
        String field4 = (String) G2.o_2.g0(4, fields);
        String column4 = field4 != null ? trim(field4) : null;
        String field5 = (String) G2.o_2.g0(5, fields);
        Long price = field5 != null ? parsePrice(field5) : null;
        String field7 = (String) G2.o_2.g0(7, fields);
        String rawStatus = field7 != null ? trim(field7) : null;
        String field13 = (String) G2.o_2.g0(13, fields);
        String column13 = field13 != null ? trim(field13) : null;
        String tripCode = codes.tripCode;
        String hasteCode = codes.hasteCode;
        String joinedFields = G2.o_2.j0(fields, "\u0018", null, null, null, 62);
        byte[] bytes = joinedFields.getBytes(c3.a_2.a);
        return new Order(key, null, provider, externalId, orderStatus, distance, column2, column3, column9, column10, column4, price, null, null, rawStatus, column13, tripCode, hasteCode, null, null, null, null, PacketHelper.sha256Hex(bytes), null, null, null, null, 506986498);
    }

    /**
     * Record layout depends on the packet code; offsets are relative to start. Returns null when
     * the id at start+6 is blank.
     */
    public final Order order(List fields, int start, int code, Coordinate currentLocation, String assignedVehicleNumber) {
        String externalId = trim((String) G2.o_2.g0(start + 6, fields));
        if (externalId.length() <= 0) {
            externalId = null;
        }
        if (externalId == null) {
            return null;
        }
        String column18 = trim((String) G2.o_2.g0(start + 18, fields));
        // Column 4 is used only when column 18 is blank.
        String column18OrColumn4 = c3.e_2.z0(column18) ? trim((String) G2.o_2.g0(start + 4, fields)) : column18;
        // Blank parts are dropped: "A" and "" give "A", "A" and "B" give "A / B", and two blanks
        // give null.
        Iterable parts = G2.m_2.Y(new String[] { trim((String) G2.o_2.g0(start + 14, fields)), trim((String) G2.o_2.g0(start + 23, fields)) });
        ArrayList nonBlankParts = new ArrayList<>();
        for (Object part : parts) {
            if (!c3.e_2.z0((String) part)) {
                nonBlankParts.add(part);
            }
        }
        String joinedParts = G2.o_2.j0(nonBlankParts, " / ", null, null, null, 62);
        String column14And23 = c3.e_2.z0(joinedParts) ? null : joinedParts;
        TripHasteCode codes = time((String) G2.o_2.g0(start + 8, fields));
        String field20 = (String) G2.o_2.g0(start + 20, fields);
        String vehicleNumber;
        if (field20 == null || c3.e_2.z0(vehicleNumber = trim(field20))) {
            vehicleNumber = null;
        }
        // Both points stay null unless the code is 308, 309 or 310.
        GeoPoint firstPoint = location(start, code, 27, 28, fields);
        GeoPoint secondPoint = location(start, code, 29, 30, fields);
        String field25;
        String column25;
        // Column 25 is read only for codes 292 and 308 to 310.
        if (!G2.m_2.u0(new Integer[] { 292, 308, 309, 310 }).contains(code)
                || (field25 = (String) G2.o_2.g0(start + 25, fields)) == null || c3.e_2.z0(column25 = trim(field25))) {
            column25 = null;
        }
        String provider = this.providerName;
        String key = provider + ":" + externalId;
        int statusIndex = start + 7;
        OrderStatus orderStatus = status((String) G2.o_2.g0(statusIndex, fields));
        Double distance;
        // Distance from the current location to the first point. It needs both a current location
        // and a code of 308 to 310.
        if (currentLocation != null && G2.m_2.u0(new Integer[] { 308, 309, 310 }).contains(code)) {
            Coordinate target = parse((String) G2.o_2.g0(start + 27, fields), (String) G2.o_2.g0(start + 28, fields));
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
                // Earth radius 6371 km; identical points give 0 km, which is kept.
                double kilometers = Math.atan2(Math.sqrt(haversine), Math.sqrt(1 - haversine)) * (2 * 6371.0d);
                distance = kilometers;
                // Results outside 0 to 300 km fall through to the parsed distance columns.
                if (!(0.0d <= kilometers) || !(kilometers <= 300.0d)) {
                    distance = null;
                }
            } else {
                distance = null;
            }
        } else {
            distance = null;
        }
        if (distance == null) {
            Iterable distanceIndexes;
            // Codes 308 to 310 try column 26 before column 1.
            switch (code) {
                case 308:
                case 309:
                case 310:
                    distanceIndexes = G2.m_2.Y(new Integer[] { 26, 1 });
                    break;
                default:
                    distanceIndexes = e2.x_2.C(1);
                    break;
            }
            ArrayList parsedDistances = new ArrayList<>();
            for (Number index : (Iterable<Number>) distanceIndexes) {
                Double parsedDistance = parseDistance((String) G2.o_2.g0(index.intValue() + start, fields));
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
            // The first positive candidate wins, so a zero is used only when no in-range candidate
            // is positive. Column 26 "0" with column 1 "5km" gives 5.0.
            Double positive = null;
            for (Object candidate : inRange) {
                if (((Number) candidate).doubleValue() > 0.0d) {
                    positive = (Double) candidate;
                    break;
                }
            }
            distance = positive == null ? (Double) G2.o_2.f0(inRange) : positive;
        }
        String field2 = (String) G2.o_2.g0(start + 2, fields);
        String column2 = field2 != null ? trim(field2) : null;
        String field3 = (String) G2.o_2.g0(start + 3, fields);
        String column3 = field3 != null ? trim(field3) : null;
        String field9 = (String) G2.o_2.g0(start + 9, fields);
        String column9 = field9 != null ? trim(field9) : null;
        String field10 = (String) G2.o_2.g0(start + 10, fields);
        String column10 = field10 != null ? trim(field10) : null;
        String field5 = (String) G2.o_2.g0(start + 5, fields);
        Long price = field5 != null ? parsePrice(field5) : null;
        String field15 = (String) G2.o_2.g0(start + 15, fields);
        String column15 = field15 != null ? trim(field15) : null;
        String field7 = (String) G2.o_2.g0(statusIndex, fields);
        String rawStatus = field7 != null ? trim(field7) : null;
        String field13 = (String) G2.o_2.g0(start + 13, fields);
        String column13 = field13 != null ? trim(field13) : null;
        String tripCode = codes.tripCode;
        String hasteCode = codes.hasteCode;
        String field12 = (String) G2.o_2.g0(start + 12, fields);
        String column12;
        if (field12 == null || c3.e_2.z0(column12 = trim(field12))) {
            column12 = null;
        }
        String vehicle = trim(vehicleNumber);
        if (c3.e_2.z0(vehicle)) {
            vehicle = null;
        }
        // Null unless both the record's vehicle number and the assigned number are non-blank. The
        // comparison is exact and case-sensitive.
        Boolean assignedToVehicle;
        if (vehicle != null) {
            String assigned = trim(assignedVehicleNumber);
            if (c3.e_2.z0(assigned)) {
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
        // 292 keeps 26; 308, 309 and 310 use 31, 32 and 34; any other code uses 25. The record
        // hash below covers this many fields from start.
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
        String joinedFields = G2.o_2.j0(G2.o_2.s0(G2.o_2.d0(start, fields), recordLength), "\u0018", null, null, null, 62);
        byte[] bytes = joinedFields.getBytes(c3.a_2.a);
        String recordHash = PacketHelper.sha256Hex(bytes);
        // Source and flag are set together, only when at least one point was parsed.
        String source = firstPoint == null && secondPoint == null ? null : "PROVIDER_ORDER";
        Integer sourceFlag = firstPoint == null && secondPoint == null ? null : Integer.valueOf(1);
        return new Order(key, null, provider, externalId, orderStatus, distance, column2, column3, column9, column10, column18OrColumn4, price, column14And23, column15, rawStatus, column13, tripCode, hasteCode, column12, vehicleNumber, column25,
                assignedToVehicle, recordHash, firstPoint, secondPoint, source, sourceFlag, 2);
    }
}
