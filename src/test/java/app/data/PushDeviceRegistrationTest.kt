package app.data

import app.module3.ApiRegistry
import appinfo.AppInfo
import com.miroro.glass.seller.notifications.service.SellerRegisterDeviceResponse
import kotlinx.coroutines.runBlocking
import networkdefaults.LocalServer
import networkdefaults.jsonAnswer
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The seller registers the device for push: the data source's register request sends the token to the seller backend. */
@RunWith(RobolectricTestRunner::class)
class PushDeviceRegistrationTest {
    @get:Rule
    val local = LocalServer()

    @Test
    fun theTokenGoesToTheSellerBackendUnderTheSellerCenterSource() {
        local.start(jsonAnswer("""{"data":{"create_notification_registerDevice":{"status":"SUCCESS"}}}"""))

        // The seller push workflows make this call once the seller is logged in.
        val result = runBlocking {
            ApiRegistry.requireApi(SellerDataSource::class.java)
                .createItems(mapOf("sellerPageName" to "background"), "token-123", false).execute()
        }

        val request = local.server.takeRequest()
        assertEquals("register_device", request.getHeader("X-APOLLO-OPERATION-NAME"))
        val device = JSONObject(request.body.readUtf8()).getJSONObject("variables").getJSONObject("params")
        assertEquals("token-123", device.getString("pushToken"))
        assertEquals("SELLER-CENTER", device.getString("appId"))
        assertEquals(ApiRegistry.getPlatformApi(AppInfo::class.java).deviceId, device.getString("deviceFingerprint"))
        assertEquals(false, device.getBoolean("registerWithDmp"))
        assertEquals("SUCCESS", (result.data as SellerRegisterDeviceResponse).status)
    }
}
