package app.aldavio

import app.aldavio.api.AnalyticsTracker
import app.analytics.events.NamedEvent
import app.config.api.AuthStateEvent
import app.login.SignedInSeller
import app.module3.ApiRegistry
import com.lanvotro.instrument.LanvoTro
import com.miroro.android.seller.AppStart
import networkdefaults.LocalServer
import networkdefaults.jsonAnswer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Session replay: remote config starts and stops the replay recorder, whose link and cookie the app's reports carry,
 * and the pages that the app tracks are named to the running session.
 */
@RunWith(RobolectricTestRunner::class)
class SessionReplayTest {
    @get:Rule
    val local = LocalServer()

    private fun bootstrap(enabled: Boolean, nonWplus: Boolean) = jsonAnswer("""{"configs":{"platform.aldaVio.isLanvoTroEnabled":$enabled,"platform.aldaVio.isLanvoTroEnabled.wplus":false,
            "platform.aldaVio.isLanvoTroEnabled.nonWplus":$nonWplus}}""")

    /** The replay link as a failed request's report asks for it, from a background thread. */
    private fun replayUrl() = SignedInSeller.await { ApiRegistry.getApi(AnalyticsTracker::class.java)?.replayUrl }

    /** What the replay stand-in keeps for its session (it has no reader of its own). */
    @Suppress("UNCHECKED_CAST")
    private fun recorded(): List<String> = synchronized(LanvoTro::class.java) {
        LanvoTro::class.java.getDeclaredField("sessionEvents").apply { isAccessible = true }.get(null) as List<String>
    }.toList()

    @Test
    fun configSwitchesTheRecorderAndReportsCarryItsSession() {
        local.start(bootstrap(enabled = true, nonWplus = true), bootstrap(enabled = true, nonWplus = false))
        // Off until the remote config turns it on.
        assertEquals(null, replayUrl())

        // Enabled, and on for one of the two account kinds: the recorder starts a session.
        assertTrue(SignedInSeller.await { ApiRegistry.getPlatformApi(AuthStateEvent::class.java).sync(null, true) })
        assertTrue(AppStart.idleUntil(5_000) { replayUrl() != null })
        val session = replayUrl()
        assertNotNull(session)
        val properties = ApiRegistry.requireApi(SessionConfig::class.java).sessionProperties().toMap()
        assertEquals(session, properties["qmSessionCookie"])

        // A page view that the app tracks reaches the recorder as the session's page name.
        val pageView = NamedEvent("pageView", arrayOf("name" to "sellerOrders"))
        ApiRegistry.getPlatformApi(app.analytics.events.AnalyticsTracker::class.java).track(pageView)
        assertTrue(AppStart.idleUntil(5_000) { "page: sellerOrders" in recorded() })

        // On for neither account kind: the recorder stops and no replay link is given.
        assertTrue(SignedInSeller.await { ApiRegistry.getPlatformApi(AuthStateEvent::class.java).sync(null, true) })
        assertTrue(AppStart.idleUntil(5_000) { replayUrl() == null })
    }
}
