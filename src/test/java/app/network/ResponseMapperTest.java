/*
 * Checks ResponseMapper.h on enrollment and history summary JSON. Built with 2 it returns an
 * Enrollment, and built with 1 it returns an OrderHistorySummary. The helpers build a minimal
 * valid entitlement document and an enrollment body around a given device id. Each test then
 * breaks one thing and expects a JSONException.
 */
package app.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ResponseMapperTest {
    private static JSONObject entitlements() throws JSONException {
        // One provider entry with a single read capability; the enrollment test later reads its
        // endpoint back.
        JSONObject provider = new JSONObject().put("providerId", "pririmex").put("endpoint", "korea")
                .put("capabilities", new JSONArray().put("ORDER_READ"));
        // The issue time comes before the expiry, and the kill switch is off with no capabilities
        // listed.
        JSONObject entitlement = new JSONObject().put("version", 1).put("issuedAt", 5L).put("expiresAt", 9L)
                .put("providers", new JSONArray().put(provider))
                .put("killSwitch", new JSONObject().put("global", false).put("capabilities", new JSONArray()))
                .put("alg", "ECDSA_P256_SHA256").put("keyId", "k");
        return new JSONObject().put("entitlement", entitlement).put("signature", "c2ln");
    }

    private static JSONObject enrollment(String deviceId) throws JSONException {
        return new JSONObject().put("deviceId", deviceId).put("accessToken", "a").put("refreshToken", "r")
                .put("accessExpiresAt", 1L).put("refreshExpiresAt", 2L);
    }

    @Test
    public void enrollmentNeedsADeviceIdAndACompleteBootstrap() throws JSONException {
        JSONObject member = new JSONObject().put("name", "홍길동").put("phoneMasked", "010-****-5678")
                .put("memberStatus", "ACTIVE").put("deviceStatus", "ACTIVE");
        // A bootstrap with both a member and entitlements fills both on the Enrollment.
        Enrollment enrollment = (Enrollment) new ResponseMapper(ResponseParser.INSTANCE, 2).h(
                enrollment("dev_0123456789abcdefghijklmno").put("bootstrap", new JSONObject().put("me", member).put("entitlements", entitlements())));
        assertEquals("홍길동", enrollment.member.name);
        assertEquals("korea", enrollment.entitlement.entitlement.providers.get(0).endpoint);
        // Without a bootstrap the enrollment still parses, with a null member.
        assertNull(((Enrollment) new ResponseMapper(ResponseParser.INSTANCE, 2).h(enrollment("dev_0123456789abcdefghijklmno"))).member);
        // The accepted id has 25 characters after dev_ while this one has 5, and the parse rejects
        // it.
        assertThrows(JSONException.class, () -> new ResponseMapper(ResponseParser.INSTANCE, 2).h(enrollment("dev_SHORT")));
        // A bootstrap with a member but no entitlements is refused rather than filled in part.
        assertThrows(JSONException.class, () -> new ResponseMapper(ResponseParser.INSTANCE, 2).h(
                enrollment("dev_0123456789abcdefghijklmno").put("bootstrap", new JSONObject().put("me", member))));
    }

    @Test
    public void summaryRefusesRepeatedDaysAndRangesOutsideOneTo62() throws JSONException {
        JSONObject day = new JSONObject().put("date", "2026-12-16").put("completedCount", 2).put("fareKrwTotal", 30000L)
                .put("distanceMTotal", 12000L).put("canceledCount", 1).put("unknownCount", 0);
        JSONObject summary = new JSONObject().put("schemaVersion", 1).put("source", "APP_SELF_REPORTED")
                .put("timezone", "Asia/Seoul").put("rangeDays", 7).put("days", new JSONArray().put(day));
        assertEquals(2, ((OrderHistorySummary) new ResponseMapper(ResponseParser.INSTANCE, 1).h(summary)).days.get(0).completedCount);
        // The same day listed twice is refused.
        summary.put("days", new JSONArray().put(day).put(day));
        assertThrows(JSONException.class, () -> new ResponseMapper(ResponseParser.INSTANCE, 1).h(summary));
        // 63 is one past the upper bound of 62, and days is emptied so that only the range can
        // cause the failure.
        summary.put("days", new JSONArray()).put("rangeDays", 63);
        assertThrows(JSONException.class, () -> new ResponseMapper(ResponseParser.INSTANCE, 1).h(summary));
    }
}
