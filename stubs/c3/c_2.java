// Stands in for kotlin.text.MatcherMatchResult: a found match; a is its Matcher.
package c3;

import java.util.regex.Matcher;

public final class c_2 {
    public final Matcher a;

    public c_2(Matcher matcher, CharSequence input) {
        this.a = matcher;
    }
}
