/*
 * Holds the id regex, which Regex.matches requires to cover the whole id, and the price
 * multiplier.
 */
package app.pririmex;

import java.math.BigDecimal;
import kotlin.text.Regex;

public abstract class ParseConstants {
    public static final Regex idPattern;
    public static final BigDecimal THOUSAND;

    static {
        idPattern = new Regex("[0-9A-Za-z][0-9A-Za-z._\\-]{0,23}");
        THOUSAND = new BigDecimal("1000");
    }
}
