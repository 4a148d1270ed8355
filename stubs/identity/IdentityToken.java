// Stands in for kotlin.jvm.internal.DefaultConstructorMarker: the marker parameter of a defaults constructor (theme.DefaultLocalProvider).
package identity;

public final class IdentityToken {
    private IdentityToken() {}
}
