/*
 * Builds the live-collection config for one provider session from a stored driver account.
 * buildIdentityRequest loads the accounts from SessionStore and takes the first one whose id
 * matches and that is enabled and has order-read consent. It hands that account's phone number,
 * the installed version name and the work-start flag to build, which assembles the connection,
 * handshake, login, order-list and read-option parts.
 */
package app.identity;

import android.content.Context;
import android.content.pm.PackageInfo;
import app.account.SessionStore;
import app.account.StoredDriverAccount;
import app.pririmex.Endpoint;
import app.pririmex.OrderListRequest;
import app.pririmex.PririmexConnectionConfig;
import app.pririmex.PririmexEncryptedReadOptions;
import app.pririmex.PririmexHandshakeConfig;
import app.pririmex.PririmexLiveCollectionConfig;
import app.pririmex.PririmexLoginConfig;

/** Builds a provider session config for a stored, enabled, consented account. */
public final class IdentityRequestFactory {
    public final Context context;
    public final boolean startWorkBeforeOrderRequest;

    // Bit 1 of mask takes the default for startWorkBeforeOrderRequest (true).
    public IdentityRequestFactory(Context context, boolean startWorkBeforeOrderRequest, int mask) {
        this.context = context;
        // For example, mask 2 with false gives true, while mask 0 keeps whatever was passed.
        this.startWorkBeforeOrderRequest = (mask & 2) != 0 || startWorkBeforeOrderRequest;
    }

    public PririmexLiveCollectionConfig buildIdentityRequest(String accountId, Endpoint endpoint) {
        for (Object item : new SessionStore(context, 0).loadAccounts()) {
            StoredDriverAccount account = (StoredDriverAccount) item;
            // accountId must be non-null, since equals is called on it; when ids repeat, the first
            // qualifying account wins.
            if (accountId.equals(account.id) && account.enabled && account.hasOrderReadConsent()) {
                return build(account.phoneNumber, endpoint, appVersion(context), startWorkBeforeOrderRequest);
            }
        }
        // Reached when no account qualifies, including when the store is empty.
        throw new IllegalStateException("PROVIDER_ACCOUNT_UNAVAILABLE");
    }

    public static PririmexLiveCollectionConfig build(String phoneNumber, Endpoint endpoint, String appVersion, boolean startWorkBeforeOrderRequest) {
        return new PririmexLiveCollectionConfig(new PririmexConnectionConfig(endpoint, 0), new PririmexHandshakeConfig(phoneNumber, 0, 0), new PririmexLoginConfig(phoneNumber, appVersion), new OrderListRequest(0, 0, 0), new PririmexEncryptedReadOptions(0), startWorkBeforeOrderRequest);
    }

    public static String appVersion(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionName != null ? info.versionName : "";
        } catch (Exception e) {
            // Any lookup failure gives an empty version instead of stopping the build.
            return "";
        }
    }
}
