package app.login

import android.os.Looper
import app.auth.CalviTraRepository
import app.auth3.LoginState
import app.cache.CacheRegistry
import app.cache2.PageCache
import app.constants.AppConstants
import app.launch.events.LaunchEvent
import app.module3.ApiRegistry
import app.seller.auth.CalviTraService
import app.seller.auth.InternalCalviTraApiImpl
import app.seller.auth.SellerSessionStore
import com.miroro.android.seller.AppStart
import com.miroro.glass.seller.auth.api.model.SellerLoginStatus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import networkdefaults.LocalServer
import okhttp3.mockwebserver.MockResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Seller sign-in (SSO): the sign-in code is exchanged for a session, which the app keeps and sends;
 * the next start restores it; a seller the service refuses is sent to the no-access screen.
 */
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

    @Test
    fun theNextStartRestoresTheStoredSession() {
        local.start(SignedInSeller.validated())
        SignedInSeller.signIn(local.server)
        val app = RuntimeEnvironment.getApplication()

        // The session service as the seller-auth module builds it at the next start, and its start-up restore.
        val nextStart = InternalCalviTraApiImpl(CoroutineScope(Dispatchers.Main), PageCache(app))
        nextStart.refreshSession()
        shadowOf(Looper.getMainLooper()).idle()
        AppStart.idleUntil(5_000) { nextStart.userFlow.value is LoginState.LoggedIn }

        assertEquals(LoginState.LoggedIn(email = "ann@shop.example", cid = "P-9", spid = "10001"), nextStart.userFlow.value)
        assertEquals("Ann's Kettles", nextStart.martAccounts!!.displayName)
        assertEquals(SellerLoginStatus.Completed, nextStart.loginStatusUpdates.value)
    }

    @Test
    fun aSellerWithoutAccessIsSentToTheNoAccessScreen() {
        local.start(MockResponse().setResponseCode(403).setHeader("Content-Type", "application/json").setBody("{}"))
        val verifier = CalviTraVerifierViewModel()

        SignedInSeller.await { SessionLogin("code-1", verifier).login() }
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(LaunchEvent.LaunchNoAccessScreen, verifier.loginStatus.value)
        assertTrue(ApiRegistry.requireApi(CalviTraService::class.java).userFlow.value is LoginState.LoggedOut)
    }
}
