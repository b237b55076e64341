package app.seller.auth

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import app.auth.CalviTraRepository
import app.auth3.LoginState
import app.cache.CacheRegistry
import app.login.SignedInSeller
import app.module3.ApiRegistry
import app.result.ApiResult
import com.miroro.android.seller.AppStart
import com.miroro.android.seller.R
import com.miroro.glass.seller.account.ui.account.SellerAccountFragment
import com.miroro.glass.seller.auth.ui.CalviTraActivity
import home.ScreenViewModel
import networkdefaults.LocalServer
import networkdefaults.jsonAnswer
import okhttp3.mockwebserver.Dispatcher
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

/**
 * Seller sign-out: the app asks the server to end the session with its refresh key; once the server
 * confirms, the stored session is gone and the sign-in screen opens, and while it does not, the session stays.
 */
@RunWith(RobolectricTestRunner::class)
class SellerSignOutTest {
    @get:Rule
    val local = LocalServer()

    private fun View.all(): List<View> = listOf(this) + ((this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).all() } } ?: emptyList())

    private fun FragmentActivity.shows(label: String) = window.decorView.all().any { it.isShown && it is TextView && it.text.toString() == label }

    private fun FragmentActivity.tapRow(label: String) {
        var row = window.decorView.all().first { it.isShown && it is TextView && it.text.toString() == label }
        while (!row.isClickable) row = row.parent as View
        row.performClick()
    }

    @Test
    fun aConfirmedSignOutEndsOnTheSignInScreenWithTheSessionGone() {
        local.start(SignedInSeller.validated())
        SignedInSeller.signIn(local.server)
        // The server confirms the sign-out; the screens that open load their data, and any answer will do.
        local.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) =
                jsonAnswer(if (request.path!!.endsWith("/logout")) """{"isLoggedOut":true}""" else """{"data":{}}""")
        }
        val app = RuntimeEnvironment.getApplication()
        val activity = AppStart.start(null, maxMillis = 40_000, quietMillis = 4_000).activity as FragmentActivity
        // Menu tab, then its Account row, then down the account page to its sign-out row.
        activity.findViewById<View>(R.id.action_menu)!!.performClick()
        assertTrue(AppStart.idleUntil(5_000) { activity.shows("Account") })
        activity.tapRow("Account")
        fun all(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }
        assertTrue(AppStart.idleUntil(5_000) { all(activity.supportFragmentManager).any { it is SellerAccountFragment && it.isVisible } })
        val list = all(activity.supportFragmentManager).first { it is SellerAccountFragment }.requireView().findViewById<RecyclerView>(R.id.recycler_view)!!
        val signOut = app.getString(R.string.signOutItemText)
        assertTrue(AppStart.idleUntil(5_000) { (list.adapter?.itemCount ?: 0) > 1 })
        for (position in 0 until list.adapter!!.itemCount) {
            list.scrollToPosition(position)
            if (AppStart.idleUntil(500) { activity.shows(signOut) }) break
        }

        activity.tapRow(signOut)

        assertTrue(AppStart.idleUntil(10_000) { shadowOf(activity).peekNextStartedActivity() != null })
        assertEquals(CalviTraActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(ApiRegistry.requireApi(CalviTraService::class.java).userFlow.value !is LoginState.LoggedIn)
        assertNull(SignedInSeller.await { CalviTraRepository().loadSessionInfo() })
        assertNull(CacheRegistry.entries["WM_AURORA.AUTH"])
    }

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
