/*
 * Handles the app's self-update checks on Android. It hashes files and signer certificates, and it
 * checks that an APK carries this app's package name, the manifest's version and the installed
 * app's single signer. It also decides from stored state whether updates are blocked. Download and
 * cache verification are passed as blocks to e3.x_2.F. The static helpers take the manager as an
 * argument so that coroutine classes such as ApkCacheVerifier can call them.
 */
package app.update;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;
import android.os.Build;

import app.common.RateLimiter;
import app.core.DownloadProgressListener;
import app.ui.CheckForAppUpdate;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.net.URI;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.LinkedHashSet;
import kotlin.Result;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.text.Charsets;

import kotlin.jvm.internal.Intrinsics;

public final class UpdateManager {

    public final Context context;

    public final PackageManager packageManager;

    public final ManifestSource client;

    /**
     * The host part of UpdateServer.manifestUrl(); construction fails if there is none.
     */
    public final String updateHost;

    public final RateLimiter limiter;
    public final UpdateSecurityState securityState;

    public UpdateManager(Context context) {
        try {
            this.client = new ManifestClient();
            this.limiter = new RateLimiter(2);
            this.securityState = new UpdateSecurityState(new AcceptedUpdateStore(context));
            Intrinsics.checkNotNullParameter(context, "context");
            Context applicationContext = context.getApplicationContext();
            // Keeps the application context when there is one, and falls back to the given context
            // if getApplicationContext returns null.
            this.context = applicationContext != null ? applicationContext : context;
            this.packageManager = this.context.getPackageManager();
            // A URL string that URI cannot parse throws URISyntaxException. A URI with no host
            // gives null, which is turned into IllegalArgumentException. Both leave the
            // constructor through sneakyThrow.
            String host = new URI(UpdateServer.manifestUrl()).getHost();
            if (host == null) {
                throw new IllegalArgumentException("Required value was null.");
            }
            this.updateHost = host;
        } catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }

    /**
     * Reads the whole file in 64 KiB chunks through an 8 KiB buffered stream, and returns the
     * digest as 64 lowercase hex characters.
     */
    public static String sha256Hex(UpdateManager updateManager, File file) throws IOException, NoSuchAlgorithmException {
        MessageDigest messageDigest = MessageDigest.getInstance("SHA-256");
        FileInputStream fileInputStream = new FileInputStream(file);
        BufferedInputStream inputStream = new BufferedInputStream(fileInputStream, 8192);
        try {
            byte[] buffer = new byte[65536];
            while (true) {
                int read = inputStream.read(buffer);
                if (read < 0) {
                    break;
                }
                messageDigest.update(buffer, 0, read);
            }
        } catch (Throwable error) {
            // On a read error the stream is closed through e2.x_2.m with that error, and the error
            // propagates. The normal path closes the stream below instead.
            try {
                throw error;
            } finally {
                e2.x_2.m(inputStream, error);
            }
        }
        inputStream.close();
        byte[] digest = messageDigest.digest();
        Intrinsics.checkNotNullExpressionValue(digest, "digest(...)");
        StringBuilder sb = new StringBuilder();
        sb.append((CharSequence) "");
        int count = 0;
        // Uses the same per-byte formatting as ApkDownloadTask, so equal bytes always give equal
        // strings on both paths.
        for (byte b : digest) {
            count++;
            if (count > 1) {
                sb.append("");
            }
            sb.append((CharSequence) String.format("%02x", Arrays.copyOf(new Object[]{Byte.valueOf(b)}, 1)));
        }
        sb.append((CharSequence) "");
        return sb.toString();
    }

    /**
     * Throws APK_IDENTITY_MISMATCH unless the archive parses and matches this app's package name
     * and the manifest's exact versionCode and versionName. It then throws APK_SIGNER_MISMATCH
     * unless the archive and the installed app each have exactly one distinct signer digest, and
     * the two digests are equal.
     */
    public static void verifyApkIdentity(UpdateManager updateManager, File file, AppUpdateManifest appUpdateManifest) throws UpdateException, PackageManager.NameNotFoundException, IOException, NoSuchAlgorithmException {
        int flags;
        long longVersionCode;
        PackageManager packageManager = updateManager.packageManager;
        Context context = updateManager.context;
        // The flags are picked by API level to match where signingCertHashes reads signer data.
        // The same flags are used for both the archive and the installed package.
        if (Build.VERSION.SDK_INT >= 28) {
            flags = 134217728;
        } else {
            flags = 64;
        }
        PackageInfo packageArchiveInfo = packageManager.getPackageArchiveInfo(file.getAbsolutePath(), flags);
        if (packageArchiveInfo == null) {
            throw new UpdateException(UpdateFailureReason.APK_IDENTITY_MISMATCH);
        }
        if (!Intrinsics.areEqual(packageArchiveInfo.packageName, context.getPackageName())) {
            throw new UpdateException(UpdateFailureReason.APK_IDENTITY_MISMATCH);
        }
        if (Build.VERSION.SDK_INT >= 28) {
            // API 28 and later expose the full long version code; older releases only have the int
            // versionCode field.
            longVersionCode = packageArchiveInfo.getLongVersionCode();
        } else {
            longVersionCode = packageArchiveInfo.versionCode;
        }
        // For example, a manifest with 42 and "1.4" rejects an archive that reports 42 and
        // "1.4.0".
        if (longVersionCode != appUpdateManifest.versionCode || !Intrinsics.areEqual(packageArchiveInfo.versionName, appUpdateManifest.versionName)) {
            throw new UpdateException(UpdateFailureReason.APK_IDENTITY_MISMATCH);
        }
        // The installed package is looked up with the same flags, so its signer set is built the
        // same way as the archive's.
        PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), flags);
        LinkedHashSet signingCertHashes = signingCertHashes(packageArchiveInfo);
        Intrinsics.checkNotNull(packageInfo);
        LinkedHashSet signingCertHashes2 = signingCertHashes(packageInfo);
        // Both an empty set, from missing signer data, and a set with several distinct signers
        // fail here.
        if (signingCertHashes.size() != 1 || signingCertHashes2.size() != 1) {
            throw new UpdateException(UpdateFailureReason.APK_SIGNER_MISMATCH);
        }
        String first = (String) CollectionsKt.first(signingCertHashes);
        Charset charset = Charsets.US_ASCII;
        byte[] bytes = first.getBytes(charset);
        Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
        byte[] bytes2 = ((String) CollectionsKt.first(signingCertHashes2)).getBytes(charset);
        Intrinsics.checkNotNullExpressionValue(bytes2, "getBytes(...)");
        // Compares the two hex digests as their ASCII byte arrays.
        if (!MessageDigest.isEqual(bytes, bytes2)) {
            throw new UpdateException(UpdateFailureReason.APK_SIGNER_MISMATCH);
        }
    }

    /**
     * Returns the SHA-256 of each signer certificate as lowercase hex, in an insertion-ordered
     * set. It reads the APK content signers from signingInfo on API 28 and later, and the
     * signatures array before that. Missing data at any level gives an empty set.
     */
    public static LinkedHashSet signingCertHashes(PackageInfo packageInfo) throws IOException, NoSuchAlgorithmException {
        Iterable iterable;
        if (Build.VERSION.SDK_INT >= 28) {
            SigningInfo signingInfo = packageInfo.signingInfo;
            if (signingInfo != null) {
                Signature[] apkContentsSigners = signingInfo.getApkContentsSigners();
                if (apkContentsSigners != null) {
                    iterable = ArraysKt.toList(apkContentsSigners);
                } else {
                    iterable = null;
                }
            } else {
                iterable = null;
            }
            if (iterable == null) {
                iterable = CollectionsKt.emptyList();
            }
        } else {
            Signature[] signatures = packageInfo.signatures;
            if (signatures != null) {
                iterable = ArraysKt.toList(signatures);
            } else {
                iterable = null;
            }
            if (iterable == null) {
                iterable = CollectionsKt.emptyList();
            }
        }
        LinkedHashSet linkedHashSet = new LinkedHashSet();
        // Because the results go into a set, two identical signer entries count as one.
        for (Signature signature : (Iterable<Signature>) iterable) {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(signature.toByteArray());
            Intrinsics.checkNotNullExpressionValue(digest, "digest(...)");
            StringBuilder sb = new StringBuilder();
            sb.append((CharSequence) "");
            int count = 0;
            for (byte b : digest) {
                count++;
                if (count > 1) {
                    sb.append("");
                }
                sb.append((CharSequence) String.format("%02x", Arrays.copyOf(new Object[]{Byte.valueOf(b)}, 1)));
            }
            sb.append((CharSequence) "");
            linkedHashSet.add(sb.toString());
        }
        return linkedHashSet;
    }

    public final Object fetchUpdate(AvailableUpdate availableUpdate, DownloadProgressListener downloadProgressListener, CheckForAppUpdate checkForAppUpdate) {
        // A new ApkDownloader is made on each call, so calls share no download state.
        return e3.x_2.F(l3.d_2.f, (scope, c) -> new ApkDownloader(this, availableUpdate, downloadProgressListener).download((kotlin.coroutines.Continuation) c), checkForAppUpdate);
    }

    public final Object verifyCachedApk(AvailableUpdate availableUpdate, File file, CheckForAppUpdate checkForAppUpdate) {
        // Created with no continuation; the g and n methods of ApkCacheVerifier make the bound
        // copy that runs p.
        return e3.x_2.F(l3.d_2.f, new ApkCacheVerifier(this, availableUpdate, file, null), checkForAppUpdate);
    }

    /**
     * Returns true when the stored security_blocked flag is set or cannot be read. It also returns
     * true when the installed version code is outside 1..2100000000, or when the accepted record
     * cannot be loaded or fails isValidRecord. Finally, it returns true when the installed code is
     * below the record's minimum, or below the record's version while that record is mandatory.
     * With no stored record and a readable, unset flag, it returns false.
     */
    public final boolean isUpdateBlocked() {
        try {
            boolean blocked = false;
            UpdateSecurityState updateSecurityState = this.securityState;
            PackageInfo packageInfo = this.packageManager.getPackageInfo(this.context.getPackageName(), 0);
            long longVersionCode = Build.VERSION.SDK_INT >= 28 ? packageInfo.getLongVersionCode() : packageInfo.versionCode;
            updateSecurityState.getClass();
            // The lock is static, so every UpdateSecurityState instance serializes these reads on
            // the same monitor.
            synchronized (UpdateSecurityState.storageLock) {
                AcceptedUpdateStore acceptedUpdateStore = (AcceptedUpdateStore) updateSecurityState.storage;
                Object securityBlocked;
                try {
                    securityBlocked = acceptedUpdateStore.sharedPreferences.getBoolean("security_blocked", false);
                } catch (Throwable error) {
                    securityBlocked = e2.x_2.r(error);
                }
                // A flag that cannot be read counts as blocked.
                Boolean bool = Boolean.TRUE;
                // 2100000001 is excluded, so 2100000000 is still allowed, while 0 and negative
                // codes count as blocked.
                if (!((Boolean) (securityBlocked instanceof Result.Failure ? bool : securityBlocked)) && 1 <= longVersionCode && longVersionCode < 2100000001) {
                    AcceptedUpdateStore acceptedUpdateStore2 = (AcceptedUpdateStore) updateSecurityState.storage;
                    Object loadAccepted;
                    try {
                        loadAccepted = acceptedUpdateStore2.loadAccepted();
                    } catch (Throwable error) {
                        loadAccepted = e2.x_2.r(error);
                    }
                    // A record that fails to load counts as blocked, just like an unreadable flag.
                    if (F2.l_2.a(loadAccepted) == null) {
                        UpdateHighWatermark updateHighWatermark = (UpdateHighWatermark) loadAccepted;
                        // For example, take a record with versionCode 50, minimum 40 and mandatory
                        // true: installed 45 is blocked and 50 is not. If mandatory is false, 45
                        // passes and 39 is still blocked.
                        if (updateHighWatermark != null && (!UpdateSecurityState.isValidRecord(updateHighWatermark) || longVersionCode < updateHighWatermark.minimumSupportedVersionCode || (updateHighWatermark.mandatory && longVersionCode < updateHighWatermark.versionCode))) {
                            blocked = true;
                        }
                    } else {
                        blocked = true;
                    }
                } else {
                    blocked = true;
                }
            }
            return blocked;
        } catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
