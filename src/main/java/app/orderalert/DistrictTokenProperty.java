/*
 * Has the same accessor shape as the locality token property but reads DistrictOption.token. get
 * throws ClassCastException for any other argument type.
 */
package app.orderalert;

import U2.o_2;

public final class DistrictTokenProperty extends o_2 {
    public static final DistrictTokenProperty INSTANCE = new DistrictTokenProperty(DistrictOption.class, "token", "getToken()Ljava/lang/String;");

    @Override
    public final Object get(Object obj) {
        return ((DistrictOption) obj).token;
    }

    public DistrictTokenProperty(Class cls, String str, String str2) {
        super(cls, str, str2);
    }
}
