/*
 * Wraps lowercasing as a Kotlin function reference, so it can be passed wherever a Function1 is
 * expected. LOWERCASE is the shared instance.
 */
package app.orderalert;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.Locale;

public final class LowercaseFunction extends FunctionReferenceImpl implements Function1 {
    public static final LowercaseFunction LOWERCASE = new LowercaseFunction(1, StringsKt.class, "lowercase", "lowercase(Ljava/lang/String;)Ljava/lang/String;", 1);

    @Override
    public final Object invoke(Object obj) {
        String str = (String) obj;
        Intrinsics.checkNotNullParameter(str, "p0");
        // Locale.ROOT keeps the result independent of the device locale: "I" becomes "i" even
        // under a Turkish default locale.
        String lowerCase = str.toLowerCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
        return lowerCase;
    }

    public LowercaseFunction(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }
}
