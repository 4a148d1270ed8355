/*
 * Checks how a collection run reacts to the authorization snapshot held in AuthStateCache. A
 * running monitor blocks the run when a new snapshot turns the kill switch on. A snapshot issued
 * 50 s earlier starts a refresh that stops the run when no session is stored.
 * AuthorizationPolicy.evaluate picks its action and reason code in a fixed order. snapshot builds
 * one snapshot for scope acc-1 and KOREA, issued now and expiring an hour later.
 */
package driver.collection

import app.location.AuthStateCache
import app.location.ProviderAction
import app.location.ProviderAuthorizationSnapshot
import app.location.ProviderGrantScope
import app.network.DeviceAuthRepository
import com.galletix.driver.service.V2CollectionService
import java.util.EnumSet
import java.util.concurrent.atomic.AtomicLong
import keystore.AndroidKeyStoreProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import provider.ProviderGateway
import provider.RefreshSchedule

/** The authorization monitor and the entitlement refresh of a collection run: the entitlement decides whether the run goes on. */
@RunWith(RobolectricTestRunner::class)
class AuthorizationMonitorTest {
    private fun snapshot(killSwitch: Boolean, grants: Set<ProviderAction>): ProviderAuthorizationSnapshot {
        // 3_600_000 ms is one hour, so the snapshot is still unexpired whenever a test uses it.
        val now = System.currentTimeMillis()
        return ProviderAuthorizationSnapshot(
            mapOf(ProviderGrantScope("acc-1", "KOREA") to grants), true, true, killSwitch, now + 3_600_000L, now, "ref", "v1", null,
        )
    }

    @After
    fun clearEntitlementAndState() {
        AuthStateCache.instance.clear()
        // The cache and the service state are static and outlive a test, so both are put back to
        // fixed values; otherwise a message set by one test would be seen by the next.
        V2CollectionService.mutableState.value = CollectionRuntimeState(null, null, null, false, null, false, null, 127)
    }

    @Test
    fun theMonitorBlocksTheRunWhenTheEntitlementTurnsCollectionOff() = runBlocking {
        AndroidKeyStoreProvider.install()
        val service = Robolectric.buildService(V2CollectionService::class.java).create().get()
        val generation = (service.generationSlot.value as AtomicLong).get()
        // A run collecting for acc-1, as the start leaves it.
        service.collectionJob = Job()
        service.accountIds = listOf("acc-1")
        AuthStateCache.update(snapshot(false, EnumSet.of(ProviderAction.ORDER_READ)))
        // Dispatchers.Unconfined runs the monitor on this thread up to its first suspension. It is
        // therefore already watching when the next update is made, and the update's effect shows
        // right after that update returns.
        val monitor = launch(Dispatchers.Unconfined) { CollectionStartCoroutine(service, generation).run() }
        assertNull(V2CollectionService.state.value.userMessage)

        // The grants are unchanged and only the kill switch turns on, which alone blocks the run.
        AuthStateCache.update(snapshot(true, EnumSet.of(ProviderAction.ORDER_READ)))
        assertEquals("현재 콜 연결이 잠시 중지되어 있습니다.", V2CollectionService.state.value.userMessage)
        val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("good_good_v2_collection_session", 0)
        assertEquals("blocked", prefs.getString("state", null))
        // runBlocking waits for its child coroutines, so the monitor is cancelled to let the test
        // end.
        monitor.cancel()
    }

    @Test
    fun aStaleEntitlementIsRefreshedAndWithoutAStoredSessionTheRunStops() = runBlocking {
        AndroidKeyStoreProvider.install()
        val service = Robolectric.buildService(V2CollectionService::class.java).create().get()
        val generation = (service.generationSlot.value as AtomicLong).get()
        // Copies the fresh snapshot with its issue time moved 50 s back and its expiry unchanged.
        AuthStateCache.update(snapshot(false, EnumSet.of(ProviderAction.ORDER_READ)).let { fresh ->
            ProviderAuthorizationSnapshot(fresh.grants, true, true, false, fresh.expiresAtEpochMillis, fresh.issuedAtEpochMillis - 50_000L, "ref", "v1", null)
        })

        // 50 s old: the service starts the refresh, which finds no stored session.
        service.scheduleProviderRefresh(ProviderGateway(DeviceAuthRepository(RuntimeEnvironment.getApplication())), RefreshSchedule(0), generation)
        // refreshJob is set by the call above and joined, so the assertions see the finished
        // refresh.
        service.refreshJob!!.join()
        assertEquals("회원 확인을 다시 진행해 주세요.", V2CollectionService.state.value.userMessage)
        // The failed refresh also leaves the cached snapshot without accepted consent.
        assertFalse(AuthStateCache.instance.current().consentAccepted)
    }

    @Test
    fun policyChecksTheEntitlementBeforeTheReadGrantAndAutoModeFreshness() {
        val read = EnumSet.of(ProviderAction.ORDER_READ)
        // Decided a second after the snapshot was issued.
        fun decide(snapshot: ProviderAuthorizationSnapshot, autoMode: Boolean) =
            policy.AuthorizationPolicy.evaluate(snapshot, listOf("acc-1"), autoMode, snapshot.issuedAtEpochMillis + 1_000L)
                .let { it.action to it.reasonCode }

        // The kill switch blocks even with no grants at all, so it is checked before the read
        // grant.
        assertEquals(AuthorizationAction.BLOCK_COLLECTION to "KILL_SWITCH_ACTIVE", decide(snapshot(true, EnumSet.noneOf(ProviderAction::class.java)), false))
        // Only an accept grant is present, so the missing read grant blocks collection.
        assertEquals(AuthorizationAction.BLOCK_COLLECTION to "CAPABILITY_REQUIRED", decide(snapshot(false, EnumSet.of(ProviderAction.ORDER_ACCEPT)), false))
        // With the read grant and no kill switch, the run goes on with no reason code.
        assertEquals(AuthorizationAction.KEEP_RUNNING to null, decide(snapshot(false, read), false))
        // Auto mode also needs its delegated session.
        assertEquals(AuthorizationAction.STOP_AUTO_MODE to "ACTIVE_SESSION_REQUIRED", decide(snapshot(false, read), true))
    }
}
