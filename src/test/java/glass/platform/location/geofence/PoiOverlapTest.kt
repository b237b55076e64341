package glass.platform.location.geofence

import android.location.Location
import glass.platform.location.geofence.api.GeoPoi
import glass.platform.location.geofence.api.PoiDetailType
import glass.platform.location.geofence.api.PoiType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** How much of a location fix's accuracy circle lies in a store's geofence, which decides the location mode. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PoiOverlapTest {
    private val store = GeoPoi("p1", "s1", "Store", PoiType.STORE, PoiDetailType.values().first(), true, 40.0, -90.0, 100.0)

    private fun fix(metersNorth: Double, accuracy: Float) = Location("test").apply {
        latitude = 40.0 + metersNorth / 111_195.0
        longitude = -90.0
        this.accuracy = accuracy
    }

    @Test
    fun overlapIsTheSharedAreaOverTheFixsCircle() {
        assertEquals(0.0, PoiUtil.circleOverlapRatio(store, fix(200.0, 50f)), 1e-9)
        assertEquals(1.0, PoiUtil.circleOverlapRatio(store, fix(10.0, 50f)), 1e-6)
        assertEquals(0.25, PoiUtil.circleOverlapRatio(store, fix(0.0, 200f)), 1e-6)
        val partial = PoiUtil.circleOverlapRatio(store, fix(120.0, 50f))
        assertTrue("partial overlap $partial", partial > 0.0 && partial < 1.0)
    }
}
