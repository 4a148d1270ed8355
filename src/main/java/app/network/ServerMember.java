/*
 * Member record returned by the server, made of a name, a masked phone, a member status and a
 * device status, compared field by field. Statuses are kept as raw strings, so any value the
 * server sends is accepted without mapping.
 */
package app.network;

import kotlin.jvm.internal.Intrinsics;
import util.HashUtils;

public final class ServerMember {
    public final String name;
    /**
     * The only field hashCode treats as nullable; a missing number counts as 0.
     */
    public final String phoneMasked;
    public final String memberStatus;
    public final String deviceStatus;

    public ServerMember(String name, String phoneMasked, String memberStatus, String deviceStatus) {
        this.name = name;
        this.phoneMasked = phoneMasked;
        this.memberStatus = memberStatus;
        this.deviceStatus = deviceStatus;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ServerMember)) {
            return false;
        }
        ServerMember serverMember = (ServerMember) obj;
        return Intrinsics.areEqual(this.name, serverMember.name) && Intrinsics.areEqual(this.phoneMasked, serverMember.phoneMasked) && Intrinsics.areEqual(this.memberStatus, serverMember.memberStatus) && Intrinsics.areEqual(this.deviceStatus, serverMember.deviceStatus);
    }

    public int hashCode() {
        int hashCode = this.name.hashCode() * 31;
        String phoneMasked = this.phoneMasked;
        // name and deviceStatus are dereferenced directly, so they must be non-null to hash.
        // Example: name "a" (97) and no phone give (3007 + 0) * 31 = 93217 before memberStatus is
        // folded in and deviceStatus's hash is added.
        return this.deviceStatus.hashCode() + HashUtils.combineString((hashCode + (phoneMasked == null ? 0 : phoneMasked.hashCode())) * 31, this.memberStatus, 31);
    }

    public String toString() {
        String name = this.name;
        String phoneMasked = this.phoneMasked;
        String memberStatus = this.memberStatus;
        String deviceStatus = this.deviceStatus;
        StringBuilder builder = HashUtils.startBuilder("V2ServerMember(name=", name, ", phoneMasked=", phoneMasked, ", memberStatus=");
        builder.append(memberStatus).append(", deviceStatus=").append(deviceStatus).append(")");
        return builder.toString();
    }
}
