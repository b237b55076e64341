package app.config7

import app.config.api.AuthStateEvent
import app.config.api.ConfigApi
import app.config.api.ExpoConfigRepository
import app.module3.ApiRegistry
import com.miroro.android.seller.AppStart
import glass.platform.location.geofence.config.GeofenceConfigProviderImpl
import kotlinx.coroutines.runBlocking
import networkdefaults.LocalServer
import networkdefaults.jsonAnswer
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Remote config and experiments: the bootstrap answer becomes the config values and experiment variations the app reads. */
@RunWith(RobolectricTestRunner::class)
class RemoteConfigTest {
    @get:Rule
    val local = LocalServer()

    @Test
    fun theBootstrapAnswerSetsConfigAndExperiments() {
        local.start(jsonAnswer(
            """{"configs":{"config.ccm_cid":42,"platform.app.max.stalenessVersion.days":30},
               "expo":{"ev_list":[{"experiment_spec":"sellerHome","variation_specs":["B"],"experiment_count":1}]}}"""))
        val key = "platform.app.max.stalenessVersion.days"
        val config = ApiRegistry.getPlatformApi(ConfigApi::class.java)
        assertEquals(90, config.getInt(key, 90))

        val applied = runBlocking { ApiRegistry.getPlatformApi(AuthStateEvent::class.java).sync(null, true) }

        val request = local.server.takeRequest()
        assertEquals("POST", request.method)
        assertTrue(request.path!!, request.path!!.startsWith("/api/bootstrap"))
        assertEquals(0, JSONObject(request.body.readUtf8()).getInt("ccmCid"))
        assertTrue(applied)
        // The store hands the new values to the config API on its own coroutine. Background
        // lookups of modules not started yet wait for the main thread to start them, so the wait
        // runs the main looper as a device's main thread would; 20 s for a slow machine.
        AppStart.idleUntil(20_000) { config.getInt(key, 90) != 90 }
        assertEquals(30, config.getInt(key, 90))
        assertEquals("B", ApiRegistry.getPlatformApi(ExpoConfigRepository::class.java).getValue("sellerHome"))
    }

    @Test
    fun theNearbyPoiCacheTtlLeavesTheHighAccuracyMinimumAlone() {
        // Remote config sets the nearby POI cache TTL to one hour.
        val ttlKey = "platform.geofence.nearBy.poiCacheTtlMs"
        ApiRegistry.getPlatformApi(EventSink::class.java).track(mapOf(ttlKey to 3_600_000L))
        val config = ApiRegistry.getPlatformApi(ConfigApi::class.java)
        AppStart.idleUntil(20_000) { config.getLong(ttlKey, 0L) == 3_600_000L }

        val geofenceConfig = GeofenceConfigProviderImpl()
        assertEquals(3_600_000L, geofenceConfig.nearbyPoiTtlMs)
        // The high-accuracy minimum has a key of its own, so it keeps its 18 m default.
        assertEquals(18f, geofenceConfig.highAccuracyMinThresholdMeters, 0f)
    }
}
