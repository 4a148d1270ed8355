/*
 * Holds one driver account as an immutable value: id, phone number, a required label, an enabled
 * flag and two consent version strings. The static copy builds a new instance from an existing
 * one, with mask bits choosing which of enabled and the consent versions are kept.
 * hasOrderReadConsent checks the read consent against the current version string, and equals,
 * hashCode and toString each cover all six fields.
 */
package app.account;

import runtime.Checks;
import util.HashUtils;

public final class StoredDriverAccount {
    public final String id;
    public final String phoneNumber;
    public final String label;
    public final boolean enabled;
    public final String orderReadConsentVersion;
    public final String orderActionConsentVersion;

    /**
     * Only label is checked for null; the other values are stored as given, so either consent
     * version may be null.
     */
    public StoredDriverAccount(String id, String phoneNumber, String label, boolean enabled, String orderReadConsentVersion, String orderActionConsentVersion) {
        Checks.requireNotNull(label, "label");
        this.id = id;
        this.phoneNumber = phoneNumber;
        this.label = label;
        this.enabled = enabled;
        this.orderReadConsentVersion = orderReadConsentVersion;
        this.orderActionConsentVersion = orderActionConsentVersion;
    }

    /**
     * Id, phone number and label always come from the source. Bit 8 keeps the source enabled flag
     * instead of the argument; bits 16 and 32 keep the read and action consent versions, and when
     * clear those reset to the v1 strings. For example, mask 0 with enabled false yields a
     * disabled account holding both v1 consents, while mask 56 reproduces the source field for
     * field.
     */
    public static StoredDriverAccount copy(StoredDriverAccount storedDriverAccount, boolean enabled, int mask) {
        String id = storedDriverAccount.id;
        String phoneNumber = storedDriverAccount.phoneNumber;
        String label = storedDriverAccount.label;
        if ((mask & 8) != 0) {
            enabled = storedDriverAccount.enabled;
        }
        boolean newEnabled = enabled;
        String readConsent = storedDriverAccount.orderReadConsentVersion;
        if ((mask & 16) == 0) {
            readConsent = "order-read-v1";
        }
        String actionConsent = (mask & 32) != 0 ? storedDriverAccount.orderActionConsentVersion : "order-action-v1";
        Checks.requireNotNull(label, "label");
        return new StoredDriverAccount(id, phoneNumber, label, newEnabled, readConsent, actionConsent);
    }


    /**
     * A null or any other version string counts as no consent.
     */
    public final boolean hasOrderReadConsent() {
        return Checks.areEqual(this.orderReadConsentVersion, "order-read-v1");
    }


    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StoredDriverAccount)) {
            return false;
        }
        StoredDriverAccount storedDriverAccount = (StoredDriverAccount) obj;
        if (!Checks.areEqual(this.id, storedDriverAccount.id)) {
            return false;
        }
        return !(!Checks.areEqual(this.phoneNumber, storedDriverAccount.phoneNumber) || !Checks.areEqual(this.label, storedDriverAccount.label) || this.enabled != storedDriverAccount.enabled || !Checks.areEqual(this.orderReadConsentVersion, storedDriverAccount.orderReadConsentVersion) || !Checks.areEqual(this.orderActionConsentVersion, storedDriverAccount.orderActionConsentVersion));
    }

    @Override
    public int hashCode() {
        int hash = HashUtils.mixBoolean(HashUtils.mixString(HashUtils.mixString(this.id.hashCode() * 31, this.phoneNumber, 31), this.label, 31), 31, this.enabled);
        String readConsent = this.orderReadConsentVersion;
        // Null consent strings contribute 0.
        int result = (hash + (readConsent == null ? 0 : readConsent.hashCode())) * 31;
        String actionConsent = this.orderActionConsentVersion;
        return result + (actionConsent != null ? actionConsent.hashCode() : 0);
    }

    @Override
    public String toString() {
        StringBuilder sb = HashUtils.builderOf("StoredDriverAccount(id=", this.id, ", phoneNumber=", this.phoneNumber, ", label=");
        sb.append(this.label);
        sb.append(", enabled=");
        sb.append(this.enabled);
        sb.append(", orderReadConsentVersion=");
        sb.append(this.orderReadConsentVersion);
        sb.append(", orderActionConsentVersion=");
        sb.append(this.orderActionConsentVersion);
        sb.append(")");
        return sb.toString();
    }
}
