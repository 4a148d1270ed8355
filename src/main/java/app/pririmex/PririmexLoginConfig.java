package app.pririmex;

import java.util.Objects;

/**
 * Login parameters. companyCode and memberCode are the identity the provider assigns in its login
 * reply; the session writes them, and they take no part in equality.
 */
public final class PririmexLoginConfig {
    public final String phoneNumber;
    public final String appVersion;
    public volatile int companyCode;
    public volatile int memberCode;

    public PririmexLoginConfig(String phoneNumber, String appVersion) {
        this.phoneNumber = phoneNumber;
        this.appVersion = appVersion;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof PririmexLoginConfig && phoneNumber.equals(((PririmexLoginConfig) other).phoneNumber) && appVersion.equals(((PririmexLoginConfig) other).appVersion);
    }

    @Override
    public int hashCode() {
        return Objects.hash(phoneNumber, appVersion);
    }

    @Override
    public String toString() {
        return "PririmexLoginConfig(phoneNumber=" + phoneNumber + ", appVersion=" + appVersion + ")";
    }
}
