package app.seller.auth

import app.login.SignedInSeller
import app.module3.ApiRegistry
import kotlinx.coroutines.flow.first
import networkdefaults.LocalServer
import okhttp3.mockwebserver.MockResponse
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import resource.ResourceState

/** Signed-in web links: the session store trades a portal link for one that opens with the seller's session. */
@RunWith(RobolectricTestRunner::class)
class SignedInWebLinkTest {
    @get:Rule
    val local = LocalServer()

    @Test
    fun aPortalLinkComesBackSignedIn() {
        local.start(SignedInSeller.validated(), MockResponse().setHeader("Content-Type", "application/json")
            .setBody("""{"url":"https://portal.example/sso?t=abc"}"""))
        SignedInSeller.signIn(local.server)
        val store = ApiRegistry.getPlatformApi(SellerSessionStore::class.java)

        val link = SignedInSeller.await { store.postToken("https://portal.example/payments").first() }

        val request = local.server.takeRequest()
        assertEquals("POST", request.method)
        assertEquals("/aurora/auroraScCoreService/rest/generate/sso-link", request.path)
        val body = JSONObject(request.body.readUtf8())
        assertEquals("REFRESH-1", body.getString("refreshAuthKey"))
        assertEquals("https://portal.example/payments", body.getString("url"))
        assertEquals("https://portal.example/sso?t=abc", (link as ResourceState.Success<*>).value)
    }
}
