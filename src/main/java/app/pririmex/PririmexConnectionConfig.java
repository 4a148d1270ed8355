/*
 * Connection settings for a Pririmex link: an endpoint plus fixed connect and read timeouts,
 * compared and hashed by value.
 */
package app.pririmex;

import app.util.HashUtils;

public final class PririmexConnectionConfig {

    public final Endpoint endpoint;
    public final int connectTimeoutMillis;
    public final int readTimeoutMillis;

    // Bit 0 of defaultMask selects the default endpoint.
    public PririmexConnectionConfig(Endpoint endpoint, int defaultMask) {
        // With bit 0 set, the passed endpoint is ignored and KOREA is used. For example, mask 1
        // with WOORI yields KOREA, while mask 0 keeps WOORI.
        if ((defaultMask & 1) != 0) {
            endpoint = Endpoint.KOREA;
        }
        this.endpoint = endpoint;
        // Timeouts are not taken from arguments: every instance gets 10 s to connect and 15 s to
        // read, so in practice equality depends only on the endpoint.
        this.connectTimeoutMillis = 10000;
        this.readTimeoutMillis = 15000;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PririmexConnectionConfig)) {
            return false;
        }
        PririmexConnectionConfig pririmexConnectionConfig = (PririmexConnectionConfig) obj;
        return this.endpoint == pririmexConnectionConfig.endpoint && this.connectTimeoutMillis == pririmexConnectionConfig.connectTimeoutMillis && this.readTimeoutMillis == pririmexConnectionConfig.readTimeoutMillis;
    }

    public final int hashCode() {
        // Folds the endpoint, then the connect timeout, then the read timeout, in that order,
        // through HashUtils.combineInt with factor 31.
        return Integer.hashCode(this.readTimeoutMillis) + HashUtils.combineInt(this.connectTimeoutMillis, this.endpoint.hashCode() * 31, 31);
    }

    public final String toString() {
        Endpoint endpoint = this.endpoint;
        int connectTimeout = this.connectTimeoutMillis;
        int readTimeout = this.readTimeoutMillis;
        StringBuilder sb = new StringBuilder("PririmexConnectionConfig(endpoint=");
        sb.append(endpoint);
        sb.append(", connectTimeoutMillis=");
        sb.append(connectTimeout);
        sb.append(", readTimeoutMillis=");
        sb.append(readTimeout);
        sb.append(")");
        return sb.toString();
    }
}
