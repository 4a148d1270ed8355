package driver.collection

import android.net.ConnectivityManager
import com.galletix.driver.service.V2CollectionService
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The collection run's network wait, the service's coordinator that its poll and reconnect waits use. */
@RunWith(RobolectricTestRunner::class)
class NetworkWaitTest {
    @Test
    fun withTheNetworkDownTheWaitEndsWhenItsTimeIsUp() = runBlocking {
        val service = Robolectric.buildService(V2CollectionService::class.java).create().get()
        val connectivity = shadowOf(service.getSystemService(ConnectivityManager::class.java))
        connectivity.setActiveNetworkInfo(null)

        // The run goes on after the wait: the time running out is no cancellation of the run.
        service.coordinator.awaitValidatedNetwork(200L)
        assertTrue(connectivity.networkCallbacks.isEmpty())
    }
}
