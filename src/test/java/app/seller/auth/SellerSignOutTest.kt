package app.seller.auth

import app.auth.CalviTraRepository
import app.auth3.LoginState
import app.cache.CacheRegistry
import app.login.SignedInSeller
import app.module3.ApiRegistry
import app.result.ApiResult
import home.ScreenViewModel
import networkdefaults.LocalServer
import networkdefaults.jsonAnswer
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Seller sign-out: the app asks the server to end the session with its refresh key, and keeps the
 * session while the server does not confirm. (A confirmed sign-out goes on to clear the search
 * history's SQLCipher database, whose native library no JVM can load.)
 */
@RunWith(RobolectricTestRunner::class)
class SellerSignOutTest {
    @get:Rule
    val local = LocalServer()

    @Test
    fun anUnconfirmedSignOutFailsAndKeepsTheSession() {
        local.start(SignedInSeller.validated(),
            jsonAnswer("""{"isLoggedOut":false}"""))
        SignedInSeller.signIn(local.server)

        val result = SignedInSeller.await { ApiRegistry.getPlatformApi(ScreenViewModel::class.java).loadPageCount() }

        val request = local.server.takeRequest()
        assertEquals("DELETE", request.method)
        assertEquals("/aurora/v1/auroraScCoreService/rest/mobile/logout", request.path)
        assertEquals("REFRESH-1", JSONObject(request.body.readUtf8()).getString("refreshAuthKey"))
        assertTrue(result is ApiResult.Failure)
        assertTrue(ApiRegistry.requireApi(CalviTraService::class.java).userFlow.value is LoginState.LoggedIn)
        assertEquals("TOKEN-1", CacheRegistry.entries["WM_AURORA.AUTH"])
        assertEquals("REFRESH-1", SignedInSeller.await { CalviTraRepository().loadSessionInfo() }!!.refreshAuthKey)
    }
}
