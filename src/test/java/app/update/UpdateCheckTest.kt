/*
 * Runs update checks against a local test server: through the check flow, through the background
 * worker, and directly through the manifest verifier for malformed, redirected and oversized
 * responses, each expected to fail with a given reason. A second group skips the signature step by
 * calling acceptManifest with manifests built here, to check how accepted versions are remembered,
 * how downgrades and replays are refused, and when the app counts as blocked.
 */
package app.update

import android.app.Application
import app.ui.AppUpdateFinishedEvent
import app.ui.CheckUpdateFlow
import app.ui.UiEvent
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import com.galletix.driver.update.AppUpdateWorker
import java.util.UUID
import javax.net.ssl.HttpsURLConnection
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubserver.AppUpdateServer

@RunWith(RobolectricTestRunner::class)
class UpdateCheckTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    private lateinit var server: AppUpdateServer

    @Before
    fun startServer() {
        server = AppUpdateServer.start()
        System.setProperty("update.host", server.host)
        HttpsURLConnection.setDefaultSSLSocketFactory(server.clientContext.socketFactory)
    }

    @After
    fun stopServer() {
        server.close()
        System.clearProperty("update.host")
    }

    private fun manifestJson(versionCode: Long) = """{"schemaVersion":1,"channel":"v2-staging",""" +
        """"applicationId":"${app.packageName}","versionCode":$versionCode,"versionName":"2.0",""" +
        """"apkUrl":"${server.url("/apk/update-$versionCode.apk")}","apkSha256":"${"a".repeat(64)}",""" +
        """"minimumSupportedVersionCode":1,"mandatory":false,"releaseNotes":"fixes"}"""

    /**
     * Returns the reason of a verification that is expected to fail. To Kotlin, fail returns Unit,
     * so the throw after it is needed for the function to compile.
     */
    private fun refusal(): UpdateFailureReason {
        try {
            runBlocking { ManifestVerifier(UpdateManager(app)).verify() }
        } catch (error: UpdateException) {
            return error.reason
        }
        fail("the check passed")
        throw AssertionError()
    }

    @Test
    fun checkFromTheFlowEndsAtTheSignatureRefusal() {
        server.publish(manifestJson(2))
        val events = mutableListOf<UiEvent>()
        runBlocking { CheckUpdateFlow(app) { events += it } }

        // A refused check is expected to produce exactly one finished event, store no accepted
        // watermark and leave the app unblocked.
        assertEquals(listOf(AppUpdateFinishedEvent("업데이트 정보를 확인하지 못했습니다. (SIGNATURE_INVALID)")), events)
        assertEquals(null, AcceptedUpdateStore(app).loadAccepted())
        assertFalse(UpdateManager(app).isUpdateBlocked())
    }

    @Test
    fun backgroundCheckRetriesWhenTheServerFailsAndStopsAtTheSignatureRefusal() {
        fun work(attempt: Int) = runBlocking { AppUpdateWorker(app, WorkerParameters(UUID.randomUUID(), attempt)).doWork() }
        // The attempt number is passed in directly. With nothing published, attempt 0 is expected
        // to ask for a retry and attempt 3 to give up, while a signature refusal fails at once
        // even on attempt 0.
        assertTrue(work(0) is ListenableWorker.Result.Retry)
        assertTrue(work(3) is ListenableWorker.Result.Failure)
        server.publish(manifestJson(2))
        assertTrue(work(0) is ListenableWorker.Result.Failure)
    }

    @Test
    fun envelopeWithoutItsFieldsIsMalformed() {
        server.serve(AppUpdateServer.MANIFEST_PATH, 200, """{"envelopeVersion":1,"algorithm":"ECDSA_P256_SHA256"}""".toByteArray())
        assertEquals(UpdateFailureReason.INVALID_ENVELOPE, refusal())
    }

    @Test
    fun sameHostRedirectIsFollowedAndAnotherHostRefused() {
        server.redirect(AppUpdateServer.MANIFEST_PATH, 302, "/v2-staging/moved.json")
        server.serve("/v2-staging/moved.json", 200, "not json".toByteArray())
        // The moved body is not JSON, so INVALID_ENVELOPE shows that the same-host redirect was
        // followed and its body parsed.
        assertEquals(UpdateFailureReason.INVALID_ENVELOPE, refusal())

        server.redirect(AppUpdateServer.MANIFEST_PATH, 302, "https://localhost/v2-staging/latest.json")
        assertEquals(UpdateFailureReason.NETWORK, refusal())
    }

    @Test
    fun manifestOverSixtyFourKibibytesIsRefused() {
        // 65,537 bytes is one byte over 64 KiB (65,536), the smallest body over that size.
        server.serve(AppUpdateServer.MANIFEST_PATH, 200, ByteArray(65_537) { ' '.code.toByte() })
        assertEquals(UpdateFailureReason.RESPONSE_TOO_LARGE, refusal())
    }

    // The step past the signature, with manifests built here.
    private fun accept(versionCode: Long, minimum: Long, mandatory: Boolean, payload: String = "payload-$versionCode"): UpdateState {
        val manifest = AppUpdateManifest(1, "v2-staging", app.packageName, versionCode, "2.0",
            server.url("/apk/update-$versionCode.apk"), "a".repeat(64), minimum, mandatory, "")
        // Versions 1 and below are passed as up to date and anything higher as available. The
        // payload defaults to "payload-5" for version 5, so two calls with the same version send
        // the same bytes unless payload is given.
        val result = if (versionCode <= 1) UpdateState.UpToDate else AvailableUpdate(manifest, mandatory)
        return ManifestVerifier(UpdateManager(app)).acceptManifest(manifest, payload.toByteArray(), 1, result)
    }

    @Test
    fun downgradeAfterAnAcceptedManifestIsRefusedAndLocksTheApp() {
        accept(5, 1, false)
        assertFalse(UpdateManager(app).isUpdateBlocked())
        try {
            accept(3, 1, false)
            fail("downgrade accepted")
        } catch (error: UpdateException) {
            assertEquals(UpdateFailureReason.MANIFEST_REPLAY_DETECTED, error.reason)
        }
        // The refused downgrade from 5 to 3 leaves the app blocked.
        assertTrue(UpdateManager(app).isUpdateBlocked())

        // A later manifest that passes clears the lock.
        accept(6, 1, false)
        assertFalse(UpdateManager(app).isUpdateBlocked())
    }

    @Test
    fun sameVersionWithAnotherPayloadIsAReplay() {
        accept(5, 1, false)
        try {
            accept(5, 1, false, payload = "other")
            fail("replay accepted")
        } catch (error: UpdateException) {
            assertEquals(UpdateFailureReason.MANIFEST_REPLAY_DETECTED, error.reason)
        }
    }

    @Test
    fun mandatoryOrMinimumAboveTheInstalledVersionBlocks() {
        accept(2, 1, true)
        assertTrue(UpdateManager(app).isUpdateBlocked())
        // Version 3 is not mandatory, but its minimum of 2 still keeps the app blocked.
        accept(3, 2, false)
        assertTrue(UpdateManager(app).isUpdateBlocked())
    }
}
