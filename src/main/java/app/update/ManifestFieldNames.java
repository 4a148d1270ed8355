/*
 * Holds two fixed sets of field names, five for the envelope and ten for the manifest, built once
 * at class load, plus a singleton instance.
 */
package app.update;

import collections.ArrayUtils;

import java.util.Set;

public final class ManifestFieldNames {
    public static final Set<String> envelopeKeys = ArrayUtils.toSet(new String[]{"envelopeVersion", "algorithm", "keyId", "payload", "signature"});
    public static final ManifestFieldNames instance = new ManifestFieldNames();
    public static final Set<String> manifestKeys = ArrayUtils.toSet(new String[]{"schemaVersion", "channel", "applicationId", "versionCode", "versionName", "apkUrl", "apkSha256", "minimumSupportedVersionCode", "mandatory", "releaseNotes"});
}
