/*
 * Runs the download-and-install path against a local test server with Robolectric's package
 * manager and installer. The update helper sets the installed package's signer, the archive info
 * reported for the downloaded file and a manifest carrying the served APK's SHA-256.
 * fetchAndInstall is then expected either to put the verified bytes into an installer session or
 * to fail with a hash, identity or signer reason. The last test sends install-status broadcasts to
 * the status receiver.
 */
package app.update

import android.app.Application
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageInstaller
import android.content.pm.Signature
import android.content.pm.SigningInfo
import android.os.Looper
import app.ui.AppUpdateFinishedEvent
import app.ui.InstallPermissionFlow
import app.ui.UiEvent
import app.ui.UpdateDownloadProgress
import app.ui.fetchAndInstall
import com.galletix.driver.update.AppUpdateInstallStatusReceiver
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.OutputStream
import java.security.MessageDigest
import javax.net.ssl.HttpsURLConnection
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowPackageInstaller
import stubserver.AppUpdateServer

// The installer session as Robolectric gives it, also keeping the bytes written to it.
@Implements(PackageInstaller.Session::class)
class RecordingSession : ShadowPackageInstaller.ShadowSession() {
    /**
     * Only write(Int) is overridden, and OutputStream's array writes fall back to it byte by byte,
     * so every byte is both recorded and passed on to Robolectric's session.
     */
    @Implementation
    override fun openWrite(name: String, offsetBytes: Long, lengthBytes: Long): OutputStream {
        val session = super.openWrite(name, offsetBytes, lengthBytes)
        return object : OutputStream() {
            override fun write(b: Int) {
                written.write(b)
                session.write(b)
            }

            override fun close() = session.close()
        }
    }

    companion object {
        /**
         * Kept in the companion so the test can read it without the shadow instance; it outlives
         * each test and is reset before every one.
         */
        val written = ByteArrayOutputStream()
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [RecordingSession::class])
class UpdateInstallTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    /**
     * 150,000 bytes cycling from 0 to 250 (the index mod 251), so a reversed or truncated copy
     * differs from it.
     */
    private val apk = ByteArray(150_000) { (it % 251).toByte() }
    private val cache = File(app.cacheDir, "v2-app-updates")
    private lateinit var server: AppUpdateServer

    @Before
    fun startServer() {
        server = AppUpdateServer.start()
        System.setProperty("update.host", server.host)
        HttpsURLConnection.setDefaultSSLSocketFactory(server.clientContext.socketFactory)
        RecordingSession.written.reset()
    }

    @After
    fun stopServer() {
        server.close()
        System.clearProperty("update.host")
    }

    private fun signedBy(vararg certificates: ByteArray) = SigningInfo().also {
        shadowOf(it).setSignatures(certificates.map(::Signature).toTypedArray())
    }

    // The update as a verified manifest would give it, with the archive as the package manager reads it.
    private fun update(versionName: String = "2.0", signer: ByteArray = byteArrayOf(7, 7)): AvailableUpdate {
        val pm = shadowOf(app.packageManager)
        // The installed app is signed by {7, 7}; an archive signed by anything else is expected to
        // be refused with APK_SIGNER_MISMATCH.
        pm.getInternalMutablePackageInfo(app.packageName).signingInfo = signedBy(byteArrayOf(7, 7))
        val archive = PackageInfo().apply {
            packageName = app.packageName
            longVersionCode = 2
            this.versionName = versionName
            signingInfo = signedBy(signer)
        }
        cache.mkdirs()
        // The archive info is registered for the partial and the final file name, under both
        // absolute and canonical paths, so a lookup by any of these path strings finds it.
        for (name in listOf("update-2.apk.part", "update-2.apk")) {
            pm.setPackageArchiveInfo(File(cache, name).absolutePath, archive)
            pm.setPackageArchiveInfo(File(cache, name).canonicalPath, archive)
        }
        server.serve("/apk/update-2.apk", 200, apk)
        // Lowercase hex: %02x formats a negative Byte as unsigned, so -1 becomes "ff".
        val sha = MessageDigest.getInstance("SHA-256").digest(apk).joinToString("") { "%02x".format(it) }
        return AvailableUpdate(AppUpdateManifest(1, "v2-staging", app.packageName, 2, "2.0",
            server.url("/apk/update-2.apk"), sha, 1, false, ""), false)
    }

    private fun install(update: AvailableUpdate, events: MutableList<UiEvent> = mutableListOf()) =
        runBlocking { fetchAndInstall(app, UpdateManager(app), update) { events += it } }

    private fun refusal(update: AvailableUpdate): UpdateFailureReason {
        try {
            install(update)
        } catch (error: UpdateException) {
            return error.reason
        }
        fail("the update passed")
        throw AssertionError()
    }

    @Test
    fun downloadedUpdateIsReverifiedAndItsBytesGoToTheInstallerSession() {
        shadowOf(app.packageManager).setCanRequestPackageInstalls(true)
        val events = mutableListOf<UiEvent>()
        assertEquals("설치 화면에서 업데이트를 설치해 주세요.", install(update(), events))

        assertEquals(UpdateDownloadProgress(null), events.first())
        assertEquals(UpdateDownloadProgress(100), events.last())
        assertArrayEquals(apk, RecordingSession.written.toByteArray())
        assertEquals(app.packageName, app.packageManager.packageInstaller.allSessions.single().appPackageName)
        // Once the bytes are handed to the installer, the cached APK is expected to be deleted.
        assertFalse(File(cache, "update-2.apk").exists())
    }

    @Test
    fun cachedApkChangedWhileWaitingForThePermissionIsRefused() {
        // Without install permission the call ends with a message asking for it; the cached file
        // is then overwritten with reversed bytes.
        assertEquals("업데이트를 설치하려면 이 앱의 설치 허용을 켜 주세요.", install(update()))
        File(cache, "update-2.apk").writeBytes(apk.reversedArray())
        shadowOf(app.packageManager).setCanRequestPackageInstalls(true)

        val events = mutableListOf<UiEvent>()
        runBlocking { InstallPermissionFlow(app) { events += it } }
        // The permission flow is expected to hash the cached file again before installing, so the
        // changed bytes give APK_HASH_MISMATCH and no session is opened.
        assertEquals(listOf(AppUpdateFinishedEvent("받은 업데이트 파일이 올바르지 않습니다. (APK_HASH_MISMATCH)")), events)
        assertTrue(app.packageManager.packageInstaller.allSessions.isEmpty())
    }

    @Test
    fun servedBytesThatDifferFromTheManifestHashAreDropped() {
        val update = update()
        // Serves only the first 149,999 bytes, one short, while the manifest keeps the full file's
        // hash.
        server.serve("/apk/update-2.apk", 200, apk.copyOf(149_999))
        assertEquals(UpdateFailureReason.APK_HASH_MISMATCH, refusal(update))
        assertFalse(File(cache, "update-2.apk.part").exists())
    }

    @Test
    fun apkOfAnotherVersionNameOrSignerIsRefused() {
        // Version name 1.9 differs from the manifest's 2.0, and signer {8} differs from the
        // installed {7, 7}.
        assertEquals(UpdateFailureReason.APK_IDENTITY_MISMATCH, refusal(update(versionName = "1.9")))
        assertEquals(UpdateFailureReason.APK_SIGNER_MISMATCH, refusal(update(signer = byteArrayOf(8))))
    }

    private fun status(status: Int, extras: Intent.() -> Unit = {}) {
        // Sends an explicit broadcast to the receiver carrying the status extra; idling the main
        // looper runs onReceive before the assertions read its results.
        app.sendBroadcast(Intent(app, AppUpdateInstallStatusReceiver::class.java)
            .setAction(app.packageName + ".APP_UPDATE_INSTALL_STATUS.1")
            .putExtra(PackageInstaller.EXTRA_STATUS, status).apply(extras))
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun statusReceiverRemembersAFailureClearsItOnSuccessAndOpensTheConfirmation() {
        val results = app.getSharedPreferences(AppUpdateInstallStatusReceiver.RESULTS, 0)
        status(PackageInstaller.STATUS_FAILURE_CONFLICT)
        assertEquals("업데이트를 설치하지 못했습니다. (${PackageInstaller.STATUS_FAILURE_CONFLICT})",
            results.getString(AppUpdateInstallStatusReceiver.FAILURE, null))

        status(PackageInstaller.STATUS_SUCCESS)
        assertNull(results.getString(AppUpdateInstallStatusReceiver.FAILURE, null))

        val confirmation = Intent("android.content.pm.action.CONFIRM_INSTALL")
        status(PackageInstaller.STATUS_PENDING_USER_ACTION) { putExtra(Intent.EXTRA_INTENT, confirmation) }
        val started = shadowOf(app).nextStartedActivity
        assertEquals(confirmation.action, started.action)
        // The confirmation is started from a non-activity context, which Android only allows with
        // FLAG_ACTIVITY_NEW_TASK set.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, started.flags and Intent.FLAG_ACTIVITY_NEW_TASK)
    }
}
