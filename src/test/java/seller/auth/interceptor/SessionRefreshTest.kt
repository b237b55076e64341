package seller.auth.interceptor

import app.cache.CacheRegistry
import app.login.SignedInSeller
import app.module3.ApiRegistry
import app.seller.auth.SellerSessionStore
import app.seller.auth.postToken
import kotlinx.coroutines.flow.first
import networkdefaults.LocalServer
import networkdefaults.jsonAnswer
import okhttp3.mockwebserver.MockResponse
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import resource.ResourceState

/** Keeping the session: a seller call that the server refuses as unauthorised refreshes the tokens and goes again. */
@RunWith(RobolectricTestRunner::class)
class SessionRefreshTest {
    @get:Rule
    val local = LocalServer()

    @Test
    fun anUnauthorisedCallRefreshesTheTokensAndIsRetried() {
        local.start(SignedInSeller.validated(), MockResponse().setResponseCode(401),
            jsonAnswer("""{"auth":"TOKEN-2","signature":"SIG-2","refreshAuthKey":"REFRESH-2"}"""),
            jsonAnswer("""{"url":"https://portal.example/sso?t=abc"}"""))
        SignedInSeller.signIn(local.server)
        val store = ApiRegistry.getPlatformApi(SellerSessionStore::class.java)

        val link = SignedInSeller.await { store.postToken("https://portal.example/payments").first() }

        assertEquals("TOKEN-1", local.server.takeRequest().getHeader("WM_AURORA.AUTH"))
        val refresh = local.server.takeRequest()
        assertEquals("/aurora/v1/auroraScCoreService/mobile/auth/refresh", refresh.path)
        assertEquals("REFRESH-1", JSONObject(refresh.body.readUtf8()).getString("refreshAuthKey"))
        val retried = local.server.takeRequest()
        assertEquals("/aurora/auroraScCoreService/rest/generate/sso-link", retried.path)
        assertEquals("TOKEN-2", retried.getHeader("WM_AURORA.AUTH"))
        assertEquals("TOKEN-2", CacheRegistry.entries["WM_AURORA.AUTH"])
        assertEquals("https://portal.example/sso?t=abc", (link as ResourceState.Success<*>).value)
    }
}
