package app.login

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.widget.Button
import app.auth.CalviTraRepository
import app.auth3.LoginState
import app.cache.CacheRegistry
import app.cache2.PageCache
import app.module3.ApiRegistry
import app.seller.auth.CalviTraService
import app.seller.auth.InternalCalviTraApiImpl
import app.seller.auth.SellerSessionStore
import app.styledtext.StringsHelper
import com.miroro.android.seller.AppStart
import com.miroro.android.seller.R
import com.miroro.glass.seller.auth.ui.access.SellerAdminAccessActivity
import com.miroro.glass.seller.home.ui.dashboard.SellerDashboardFragment
import com.miroro.glass.seller.integration.SellerRootActivity
import com.miroro.glass.seller.auth.api.model.SellerLoginStatus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import networkdefaults.LocalServer
import networkdefaults.jsonAnswer
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.security.MessageDigest
import java.util.Base64
import java.util.concurrent.TimeUnit

/**
 * Seller sign-in (SSO): the sign-in page's redirect brings its code back to the app, which exchanges
 * it for a session that the app keeps and sends; the next start restores it; a seller the service
 * refuses is sent to admin access, which asks them to verify.
 */
@RunWith(RobolectricTestRunner::class)
class SellerSignInTest {
    @get:Rule
    val local = LocalServer()

    /** The code challenge of the sign-in page that the tap opened. */
    private var challenge = ""

    /** Whether the token request has been answered. */
    @Volatile private var answered = false

    /**
     * Starts the app as a launcher does, taps "Sign in", then opens the redirect with [code] as the
     * browser does, through the manifest's filter; the token request is answered with [answer], and
     * the app rests once [done] holds.
     */
    private fun signInThroughTheRedirect(code: String, answer: MockResponse, done: () -> Boolean = { answered }): AppStart.Screen {
        local.start()
        local.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) =
                if (request.path!!.contains("/rest/auth/token")) answer.also { answered = true } else jsonAnswer("""{"data":{}}""")
        }
        val signIn = AppStart.start(null, maxMillis = 40_000, quietMillis = 4_000)
        signIn.activity.findViewById<Button>(R.id.signin_button)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        challenge = shadowOf(signIn.activity).nextStartedActivity.data!!.getQueryParameter("chg")!!

        val app = RuntimeEnvironment.getApplication()
        val redirect = Intent(Intent.ACTION_VIEW, Uri.parse("https://portal.example/seller/home?code=$code"))
            .addCategory(Intent.CATEGORY_BROWSABLE)
        val handler = app.packageManager.resolveActivity(redirect, 0)!!.activityInfo
        return AppStart.follow(redirect.setClassName(handler.packageName, handler.name), maxMillis = 40_000, quietMillis = 4_000, until = done)
    }

    @Test
    fun theRedirectsCodeSignsTheSellerInToTheDashboard() {
        // Rests once the session is kept (the sign-in screen leaves then).
        val screen = signInThroughTheRedirect("code-1", SignedInSeller.validated()) {
            answered && SignedInSeller.await { CalviTraRepository().loadSessionInfo() } != null
        }

        val requests = generateSequence { local.server.takeRequest(0, TimeUnit.SECONDS)?.requestUrl }.toList()
        val token = requests.single { it.encodedPath == "/aurora/auroraScCoreService/rest/auth/token" }
        assertEquals("code-1", token.queryParameter("code"))
        // The verifier is the one whose challenge the tap's sign-in page carried.
        val verifier = token.queryParameter("cv")!!.toByteArray(Charsets.US_ASCII)
        val sha256 = MessageDigest.getInstance("SHA-256").digest(verifier)
        assertEquals(challenge, Base64.getUrlEncoder().withoutPadding().encodeToString(sha256))
        assertEquals(AppStart.describe(screen), SellerRootActivity::class.java, screen.activity.javaClass)
        assertTrue(AppStart.describe(screen), screen.fragments.any { it.trim() == SellerDashboardFragment::class.java.name })
        val user = ApiRegistry.requireApi(CalviTraService::class.java).userFlow.value as LoginState.LoggedIn
        assertEquals("ann@shop.example", user.email)
        assertEquals("P-9", user.cid)
        assertEquals("TOKEN-1", CacheRegistry.entries["WM_AURORA.AUTH"])
        assertEquals("Ann's Kettles", ApiRegistry.requireApi(SellerSessionStore::class.java).martAccounts!!.displayName)
        // Kept: the stored session is what the next start restores.
        assertEquals("REFRESH-1", SignedInSeller.await { CalviTraRepository().loadSessionInfo() }!!.refreshAuthKey)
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
    fun aSellerWithoutAccessIsSentToAdminAccess() {
        val refused = MockResponse().setResponseCode(403).setHeader("Content-Type", "application/json").setBody("{}")
        val screen = signInThroughTheRedirect("code-2", refused)

        assertEquals(AppStart.describe(screen), SellerAdminAccessActivity::class.java, screen.activity.javaClass)
        assertTrue(ApiRegistry.requireApi(CalviTraService::class.java).userFlow.value is LoginState.LoggedOut)
        // Admin access asks the seller to verify; its button ends the screen.
        assertTrue(screen.texts.toString(), StringsHelper.getString(finish.R.string.seller_phv_verify_prompt_title) in screen.texts)
        AppStart.tap(screen.activity, StringsHelper.getString(finish.R.string.seller_phv_verify_button))
        assertTrue(screen.activity.isFinishing)
    }
}
