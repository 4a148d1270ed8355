package app.pririmex;

import java.math.BigDecimal;

/**
 * Shared parsing constants.
 */
public abstract class ParseConstants {
    public static final c3.d_2 idPattern;
    public static final BigDecimal THOUSAND;

    static {
        // Ids are 1 to 24 characters, starting with a letter or digit.
        idPattern = new c3.d_2("[0-9A-Za-z][0-9A-Za-z._\\-]{0,23}");
        THOUSAND = new BigDecimal("1000");
    }
}
