package mapper;

import app.pririmex.Endpoint;
import app.pririmex.PririmexDriverInfo;
import app.ui.ProviderDriverInfo;
import java.util.regex.Pattern;
import kotlin.text.StringsKt;

/** The driver's details as the provider sends them, made fit to show: each text stripped of control characters and cut to length. */
public final class DriverInfoMapper {

    public static final String sanitizeText(int maxLength, String value) {
        Pattern controlPattern = Pattern.compile("[\\u0000-\\u001F\\u007F]");
        String stripped = controlPattern.matcher(value).replaceAll(" ");
        return StringsKt.take(StringsKt.trim(stripped).toString(), maxLength);
    }

    public static final ProviderDriverInfo toDisplay(PririmexDriverInfo input, Endpoint type) {
        String code = sourceLabel(type);
        String title = sanitizeText(120, input.callCenterName);
        String subtitle = sanitizeText(120, input.userId);
        String label = sanitizeText(120, input.creditGrade);
        String category = sanitizeText(120, input.cancelCount);
        String summary = sanitizeText(300, input.cargoInsurance);
        String details = sanitizeText(300, input.accidentInsurance);
        return new ProviderDriverInfo(code, title, subtitle, label, category, summary, details);
    }

    /** The label that names an endpoint to the driver. */
    public static final String sourceLabel(Endpoint type) {
        int ordinal = type.ordinal();
        String code;
        if (ordinal != 0) {
            if (ordinal != 1) {
                throw new F2.d_2(0);
            }
            code = "\uc778\uc1312";
        } else {
            code = "\uc778\uc1311";
        }
        return code;
    }
}
