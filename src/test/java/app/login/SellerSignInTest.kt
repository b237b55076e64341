package app.login

import android.os.Looper
import app.auth.CalviTraRepository
import app.auth3.LoginState
import app.cache.CacheRegistry
import app.constants.AppConstants
import app.module3.ApiRegistry
import app.seller.auth.CalviTraService
import app.seller.auth.SellerSessionStore
import kotlinx.coroutines.runBlocking
import networkdefaults.LocalServer
import okhttp3.mockwebserver.MockResponse
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Seller sign-in (SSO): the sign-in code is exchanged for a session, which the app keeps and sends. */
@RunWith(RobolectricTestRunner::class)
class SellerSignInTest {
    @get:Rule
    val local = LocalServer()

    @Test
    fun theCodeBecomesAKeptSession() {
        local.start(MockResponse().setHeader("Content-Type", "application/json").setBody(VALIDATED))
        AppConstants.empty = "verifier-1"

        runBlocking { SessionLogin("code-1", CalviTraVerifierViewModel()).login() }

        val request = local.server.takeRequest()
        assertEquals("/aurora/auroraScCoreService/rest/auth/token?code=code-1&cv=verifier-1", request.path)
        val session = ApiRegistry.requireApi(CalviTraService::class.java)
        val deadline = System.currentTimeMillis() + 5_000
        val stored = CalviTraRepository()
        while (runBlocking { stored.loadSessionInfo() } == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        val user = session.userFlow.value as LoginState.LoggedIn
        assertEquals("ann@shop.example", user.email)
        assertEquals("P-9", user.cid)
        assertEquals("TOKEN-1", CacheRegistry.entries["WM_AURORA.AUTH"])
        assertEquals("Ann's Kettles", ApiRegistry.requireApi(SellerSessionStore::class.java).martAccounts!!.displayName)
        // Kept: the stored session is what the next start restores.
        assertEquals("REFRESH-1", runBlocking { stored.loadSessionInfo() }!!.refreshAuthKey)
    }

    companion object {
        const val VALIDATED = """{"auth":"TOKEN-1","signature":"SIG-1","refreshAuthKey":"REFRESH-1",
            "loginId":"ann@shop.example","principalId":"P-9","market":"US",
            "martAccounts":[{"orgId":"ORG-1","name":"Ann's Kettles","type":"10001","market":"US"}]}"""
    }
}
