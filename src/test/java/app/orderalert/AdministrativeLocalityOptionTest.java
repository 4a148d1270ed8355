/*
 * Checks that AdministrativeLocalityOption trims its parts, splits inner whitespace into separate
 * parts and joins them with dots, and that a district of 전체 is left out of both the token and the
 * display name.
 */
package app.orderalert;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class AdministrativeLocalityOptionTest {
    @Test
    public void tokenJoinsTheTrimmedPartsWithDots() {
        AdministrativeLocalityOption option = new AdministrativeLocalityOption("경기", " 성남시  분당구 ", "정자동");
        assertEquals("경기·성남시·분당구·정자동", option.token);

        AdministrativeLocalityOption whole = new AdministrativeLocalityOption("세종", "전체", "조치원읍");
        assertEquals("세종·조치원읍", whole.token);
        assertEquals("세종 조치원읍", whole.displayName);
    }
}
