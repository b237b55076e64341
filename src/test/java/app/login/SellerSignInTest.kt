package app.login

import app.auth.CalviTraRepository
import app.auth3.LoginState
import app.cache.CacheRegistry
import app.constants.AppConstants
import app.module3.ApiRegistry
import app.seller.auth.CalviTraService
import app.seller.auth.SellerSessionStore
import networkdefaults.LocalServer
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Seller sign-in (SSO): the sign-in code is exchanged for a session, which the app keeps and sends. */
@RunWith(RobolectricTestRunner::class)
class SellerSignInTest {
    @get:Rule
    val local = LocalServer()

    @Test
    fun theCodeBecomesAKeptSession() {
        local.start(SignedInSeller.validated())
        AppConstants.empty = "verifier-1"

        SignedInSeller.await { SessionLogin("code-1", CalviTraVerifierViewModel()).login() }

        val request = local.server.takeRequest()
        assertEquals("/aurora/auroraScCoreService/rest/auth/token?code=code-1&cv=verifier-1", request.path)
        val stored = CalviTraRepository()
        val deadline = System.currentTimeMillis() + 5_000
        while (SignedInSeller.await { stored.loadSessionInfo() } == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
        }
        val user = ApiRegistry.requireApi(CalviTraService::class.java).userFlow.value as LoginState.LoggedIn
        assertEquals("ann@shop.example", user.email)
        assertEquals("P-9", user.cid)
        assertEquals("TOKEN-1", CacheRegistry.entries["WM_AURORA.AUTH"])
        assertEquals("Ann's Kettles", ApiRegistry.requireApi(SellerSessionStore::class.java).martAccounts!!.displayName)
        // Kept: the stored session is what the next start restores.
        assertEquals("REFRESH-1", SignedInSeller.await { stored.loadSessionInfo() }!!.refreshAuthKey)
    }
}
