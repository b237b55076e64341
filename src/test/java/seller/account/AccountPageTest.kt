package seller.account

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.Uri
import android.os.Looper
import android.view.View
import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import app.auth.CalviTraRepository
import app.auth3.LoginState
import app.cache.CacheRegistry
import app.login.SignedInApp
import app.login.SignedInSeller
import app.module3.ApiRegistry
import app.navigation3.R.id.bottom_navigation_view
import app.navigation6.HomeTab
import app.seller.auth.CalviTraService
import app.styledtext.StringsHelper
import com.miroro.android.seller.AppStart
import com.miroro.android.seller.R
import com.miroro.glass.seller.account.ui.account.SellerAccountFragment
import com.miroro.glass.seller.account.ui.info.PersonalInfoFragment
import com.miroro.glass.seller.auth.ui.CalviTraActivity
import com.miroro.glass.seller.common.shared.ui.SellerProgressDialog
import com.miroro.glass.seller.feedback.SellerFeedbackActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import networkdefaults.LocalServer
import networkdefaults.jsonAnswer
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import seller.orderdetails.SignedInOrder
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger

/**
 * The signed-in seller's account page, from the dashboard's profile action or the menu's Account
 * row: their card and its rows; personal info, sign-out (which keeps the session while the server
 * does not confirm it) and feedback from its rows.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1600dp")
class AccountPageTest {
    @get:Rule
    val local = LocalServer()

    /** Signs in, has the server answer as [answers] say (and grant profile access), and opens the account page. */
    private fun accountPage(vararg answers: Pair<String, String>): AppStart.Screen {
        local.start(SignedInSeller.validated())
        SignedInSeller.signIn(local.server)
        SignedInSeller.answer(local.server, "user/permissions" to SignedInSeller.PROFILE_ACCESS, *answers)
        return SignedInSeller.openAccountPage()
    }

    private fun text(id: Int) = StringsHelper.getString(id)

    /** The fragments that [activity] shows, at any depth. */
    private fun shown(activity: Activity): List<Fragment> {
        fun all(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }
        return all((activity as FragmentActivity).supportFragmentManager).filter { it.isVisible }
    }

    @Test
    fun theProfileActionOpensTheSellersCardAndItsRows() {
        local.start(SignedInSeller.validated())
        SignedInSeller.signIn(local.server)
        SignedInSeller.answer(local.server, "user/permissions" to SignedInSeller.PROFILE_ACCESS)
        val activity = AppStart.start(null, maxMillis = 40_000, quietMillis = 4_000).activity

        activity.findViewById<View>(R.id.seller_hub_tab_profile)!!.performClick()

        val rows = listOf(R.string.accountSettingsItemText, R.string.notificationItemText, R.string.signOutItemText,
            R.string.seller_account_give_feedback).map(::text)
        assertTrue(AppStart.idleUntil(5_000) { AppStart.shownTexts(activity).containsAll(listOf("Ann's Kettles") + rows) })
        assertTrue(AppStart.shownTexts(activity).any { it.contains("10001") })
    }

    @Test
    fun personalInfoShowsTheSellersProfile() {
        val page = accountPage("GetProfileDetails" to """{"data":{"get_myProfile":
            {"firstName":"Ann","lastName":"Lee","profilePictureURL":null,"loginId":"ann@shop.example","phoneNumber":"555-0100"}}}""")

        AppStart.tap(page.activity, text(R.string.accountSettingsItemText))

        assertTrue(AppStart.idleUntil(5_000) { AppStart.shownTexts(page.activity).containsAll(listOf("Ann Lee", "555-0100")) })
    }

    /** The device's Back from Account settings comes to the account page, its rows shown, and asks for the profile no more. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun backFromAccountSettingsReturnsToTheAccountPage() {
        val page = accountPage("GetProfileDetails" to """{"data":{"get_myProfile":
            {"firstName":"Ann","lastName":"Lee","profilePictureURL":null,"loginId":"ann@shop.example","phoneNumber":"555-0100"}}}""")
        SignedInOrder.finger(SignedInApp.shownText(page.activity.window.decorView, text(R.string.accountSettingsItemText))!!)
        assertTrue(AppStart.idleUntil(5_000) { AppStart.shownTexts(page.activity).contains("Ann Lee") })

        (page.activity as ComponentActivity).onBackPressedDispatcher.onBackPressed()

        // One Back leaves Account settings: the account page stays, its rows shown, and the profile was asked for once.
        AppStart.idleUntil(2_000) { false }
        assertTrue(shown(page.activity).toString(), shown(page.activity).none { it is PersonalInfoFragment })
        assertTrue(shown(page.activity).any { it is SellerAccountFragment })
        assertTrue(AppStart.idleUntil(5_000) { text(R.string.accountSettingsItemText) in AppStart.shownTexts(page.activity) })
        val asked = generateSequence { local.server.takeRequest(0, TimeUnit.SECONDS) }
            .count { "GetProfileDetails" in "${it.path} ${it.getHeader("X-APOLLO-OPERATION-NAME")}" }
        assertEquals(1, asked)
    }

    /** A refused profile shows its refusal once, its word drawn, and its Try again sends one request. */
    @Test
    @Config(qualifiers = "w320dp-h470dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aRefusedProfileShowsItsRefusalOnceAndTryAgainSendsOneRequest() {
        val page = accountPage()
        val asked = AtomicInteger()
        local.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse = when {
                "GetProfileDetails" in "${request.path} ${request.getHeader("X-APOLLO-OPERATION-NAME")}" ->
                    MockResponse().setResponseCode(500).also { asked.incrementAndGet() }
                request.path!!.contains("user/permissions") -> jsonAnswer(SignedInSeller.PROFILE_ACCESS)
                else -> jsonAnswer("""{"data":{}}""")
            }
        }

        AppStart.tap(page.activity, text(R.string.accountSettingsItemText))

        // The refusal shows, its word drawn, and over two seconds of wall-clock time the profile was asked for once.
        val view = { page.activity.window.decorView }
        assertTrue(AppStart.idleUntil(10_000) { SignedInApp.shownText(view(), text(R.string.err_title_app_unavailable)) != null })
        AppStart.idleUntil(2_000) { false }
        assertEquals(1, asked.get())
        assertTrue(SignedInApp.wordDrawn(SignedInApp.shownText(view(), text(R.string.err_title_app_unavailable))!!))
        // Try again, by finger, asks once more, and the refusal shows again.
        SignedInOrder.finger(SignedInApp.shownText(view(), text(R.string.try_again))!!)
        AppStart.idleUntil(2_000) { false }
        assertEquals(2, asked.get())
        assertTrue(AppStart.idleUntil(5_000) { SignedInApp.shownText(view(), text(R.string.err_title_app_unavailable)) != null })
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun signingOutEndsTheSessionAndReturnsToOneSignInScreen() {
        val page = accountPage("mobile/logout" to """{"isLoggedOut":true}""", "rest/auth/token" to SignedInSeller.validated().getBody()!!.readUtf8())
        val app = RuntimeEnvironment.getApplication()
        val signIns = mutableListOf<Activity>()
        // What the sign-out runs in the background fails nowhere.
        val failed = CopyOnWriteArrayList<Throwable>()
        val handler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { _, e -> failed += e }
        try {
            AppStart.tap(page.activity, text(R.string.signOutItemText))

            // The screens open as the system opens what the app starts: an activity of launch mode
            // singleTop that is on top already takes the intent itself (onNewIntent).
            var top: Activity = page.activity
            fun follow() = generateSequence { shadowOf(app).nextStartedActivity }.forEach { intent ->
                val info = app.packageManager.getActivityInfo(intent.component!!, 0)
                if (info.launchMode != ActivityInfo.LAUNCH_SINGLE_TOP || info.name != top.javaClass.name) {
                    top = AppStart.startActivity(intent)
                    if (top is CalviTraActivity) signIns += top
                }
            }
            assertTrue(AppStart.idleUntil(5_000) { follow(); signIns.isNotEmpty() })
            AppStart.idleUntil(3_000) { follow(); false }
            // One sign-in screen, its sign-in button on screen.
            val signIn = signIns.single().findViewById<View>(R.id.signin_button)!!
            assertTrue(signIn.isShown && signIn.height > 0)
            // Its loading ends once its commands are posted.
            assertTrue(AppStart.idleUntil(5_000) { shown(page.activity).none { it is SellerProgressDialog } })
            // Its go-home command brings the dashboard back to its first tab.
            assertEquals(HomeTab.TAB_1.menuId, page.activity.findViewById<BottomNavigationView>(bottom_navigation_view)!!.selectedItemId)
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(handler)
        }
        assertEquals(emptyList<Throwable>(), failed)
        val logout = generateSequence { local.server.takeRequest(0, TimeUnit.SECONDS) }
            .single { it.path == "/aurora/v1/auroraScCoreService/rest/mobile/logout" }
        assertEquals("DELETE", logout.method)
        assertEquals("REFRESH-1", JSONObject(logout.body.readUtf8()).getString("refreshAuthKey"))
        // The session is gone.
        assertTrue(ApiRegistry.requireApi(CalviTraService::class.java).userFlow.value !is LoginState.LoggedIn)
        assertNull(SignedInSeller.await { CalviTraRepository().loadSessionInfo() })
        assertNull(CacheRegistry.entries["WM_AURORA.AUTH"])

        // The seller signs in again: the sign-in page's redirect brings its code back, which the app redeems.
        signIns.single().findViewById<View>(R.id.signin_button)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The tap opens the sign-in page in the browser.
        assertTrue(shadowOf(signIns.single()).nextStartedActivity.data!!.getQueryParameter("chg") != null)
        val redirect = Intent(Intent.ACTION_VIEW, Uri.parse("https://portal.example/seller/home?code=code-2")).addCategory(Intent.CATEGORY_BROWSABLE)
        val opener = app.packageManager.resolveActivity(redirect, 0)!!.activityInfo
        AppStart.follow(redirect.setClassName(opener.packageName, opener.name), maxMillis = 30_000, quietMillis = 3_000) {
            SignedInSeller.await { CalviTraRepository().loadSessionInfo() } != null
        }
        val token = generateSequence { local.server.takeRequest(0, TimeUnit.SECONDS) }.single { it.path!!.contains("/rest/auth/token") }
        assertEquals("code-2", token.requestUrl!!.queryParameter("code"))
        assertTrue(ApiRegistry.requireApi(CalviTraService::class.java).userFlow.value is LoginState.LoggedIn)
    }

    @Test
    fun anUnconfirmedSignOutKeepsTheSession() {
        val page = accountPage("mobile/logout" to """{"isLoggedOut":false}""")

        AppStart.tap(page.activity, text(R.string.signOutItemText))

        // The server's refusal is told once its answer is in.
        assertTrue(AppStart.idleUntil(5_000) { text(R.string.sign_out_failed) in AppStart.shownTexts(page.activity) })
        val requests = generateSequence { local.server.takeRequest(0, TimeUnit.SECONDS)?.path }.toList()
        assertTrue(requests.toString(), "/aurora/v1/auroraScCoreService/rest/mobile/logout" in requests)
        // The seller is sent home, not to sign-in.
        val opened = generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }.toList()
        assertTrue(opened.toString(), opened.none { it.component!!.className == CalviTraActivity::class.java.name })
        assertTrue(ApiRegistry.requireApi(CalviTraService::class.java).userFlow.value is LoginState.LoggedIn)
        assertEquals("REFRESH-1", SignedInSeller.await { CalviTraRepository().loadSessionInfo() }!!.refreshAuthKey)
    }

    @Test
    fun giveFeedbackOpensTheFeedbackScreen() {
        val page = accountPage()

        AppStart.tap(page.activity, text(R.string.seller_account_give_feedback))

        val app = RuntimeEnvironment.getApplication()
        var opened: Intent? = null
        AppStart.idleUntil(5_000) { opened = opened ?: shadowOf(page.activity).nextStartedActivity ?: shadowOf(app).nextStartedActivity; opened != null }
        assertEquals(SellerFeedbackActivity::class.java.name, opened?.component?.className)
    }
}
