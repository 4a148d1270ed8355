// kotlin.Pair under the name PlaceMatcher gives its (full name, short name) pairs; MapUtils.putAll reads it as a Map.Entry.
package app.model;

import java.util.AbstractMap;

public final class LoginFailure extends AbstractMap.SimpleImmutableEntry<Object, Object> {
    public LoginFailure(Object first, Object second) {
        super(first, second);
    }
}
