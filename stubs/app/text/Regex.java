// kotlin.text.Regex (final in the library) under a name the code uses, with its nativePattern.
package app.text;

import java.util.regex.Pattern;

public final class Regex {
    public final Pattern nativePattern;

    public Regex(String pattern) {
        this.nativePattern = Pattern.compile(pattern);
    }

    public String replace(CharSequence input, String replacement) { return nativePattern.matcher(input).replaceAll(replacement); }
}
