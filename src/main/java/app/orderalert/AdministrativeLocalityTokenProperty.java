/*
 * Reads AdministrativeLocalityOption.token through a property-reference object: get casts its
 * argument and returns the token. The loader hands INSTANCE to its record collector.
 */
package app.orderalert;

import U2.o_2;

public final class AdministrativeLocalityTokenProperty extends o_2 {
    public static final AdministrativeLocalityTokenProperty INSTANCE = new AdministrativeLocalityTokenProperty(AdministrativeLocalityOption.class, "token", "getToken()Ljava/lang/String;");

    @Override
    public final Object get(Object obj) {
        return ((AdministrativeLocalityOption) obj).token;
    }

    public AdministrativeLocalityTokenProperty(Class cls, String str, String str2) {
        super(cls, str, str2);
    }
}
