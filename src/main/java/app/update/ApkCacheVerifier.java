/*
 * Re-checks an APK that is already on disk before it is installed, and returns a
 * PreparedApkInstall only if every check passes. g asks n for a fresh instance bound to the
 * continuation and scope, then runs p with Unit. p works out the one cache path the file may have
 * and requires the given file to resolve to it. It also rejects symlinks, non-regular files and
 * SHA-256 mismatches. Package name, version and signer checks are left to
 * UpdateManager.verifyApkIdentity.
 */
package app.update;

import java.io.File;
import java.nio.file.Files;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class ApkCacheVerifier extends L2.i_2 implements T2.e_2 {

    /**
     * Set by n from its second argument; p does not read it.
     */
    public Object scope;
    public final UpdateManager manager;
    public final AvailableUpdate request;
    public final File apkFile;

    public ApkCacheVerifier(UpdateManager updateManager, AvailableUpdate availableUpdate, File file, J2.c_2 continuation) {
        super(2, continuation);
        this.manager = updateManager;
        this.request = availableUpdate;
        this.apkFile = file;
    }

    @Override
    public final Object g(Object obj, Object obj2) {
        e3.v_2 coroutineScope = (e3.v_2) obj;
        return ((ApkCacheVerifier) n((J2.c_2) obj2, coroutineScope)).p(Unit.INSTANCE);
    }

    @Override
    public final J2.c_2 n(J2.c_2 continuation, Object obj) {
        AvailableUpdate availableUpdate = this.request;
        File file = this.apkFile;
        ApkCacheVerifier apkCacheVerifier = new ApkCacheVerifier(this.manager, availableUpdate, file, continuation);
        apkCacheVerifier.scope = obj;
        return apkCacheVerifier;
    }

    @Override
    public final Object p(Object obj) {
        try {
            Object canonicalApk;
            File file = this.apkFile;
            e2.x_2.Q(obj);
            // The expected path is cacheDir/v2-app-updates/update-<versionCode>.apk, resolved at
            // both levels so that links or ".." segments compare in resolved form. For example,
            // versionCode 42 gives .../v2-app-updates/update-42.apk.
            File canonicalFile = new File(new File(this.manager.context.getCacheDir(), "v2-app-updates").getCanonicalFile(), "update-" + this.request.manifest.versionCode + ".apk").getCanonicalFile();
            try {
                canonicalApk = file.getCanonicalFile();
            } catch (Throwable error) {
                canonicalApk = e2.x_2.r(error);
            }
            if (F2.l_2.a(canonicalApk) != null) {
                throw new UpdateException(UpdateFailureReason.APK_IDENTITY_MISMATCH);
            }
            File file2 = (File) canonicalApk;
            // Four checks share one failure reason. The symlink test uses apkFile as given,
            // because the canonical file already has links followed. The hash test is a
            // case-sensitive string compare against the lowercase hex from sha256Hex.
            if (!Intrinsics.areEqual(file2, canonicalFile) || !file2.isFile() || Files.isSymbolicLink(this.apkFile.toPath()) || !Intrinsics.areEqual(UpdateManager.sha256Hex(this.manager, file2), this.request.manifest.apkSha256)) {
                throw new UpdateException(UpdateFailureReason.APK_HASH_MISMATCH);
            }
            // Runs only after the hash has matched, so the package parser only sees bytes that
            // equal the manifest's digest.
            UpdateManager.verifyApkIdentity(this.manager, file2, this.request.manifest);
            return new PreparedApkInstall(file2, this.request.manifest.apkSha256, this.request.manifest.versionCode);
        } catch (Throwable error) {
            // Lets checked exceptions such as IOException leave p even though p declares none.
            throw sneakyThrow(error);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
