package dashboard

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.graphics.ColorUtils
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import app.login.SignedInApp
import app.login.SignedInSeller
import com.miroro.android.seller.AppStart
import com.miroro.glass.featuresellerhome.R
import com.miroro.glass.seller.common.shared.ui.SellerProgressDialog
import com.miroro.glass.seller.common.base.SellerListBottomSheet
import com.miroro.glass.seller.home.ui.dashboard.SellerDashboardFragment
import networkdefaults.LocalServer
import networkdefaults.jsonAnswer
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.RecordedRequest
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowSystemClock
import org.robolectric.shadows.ShadowView
import seller.orderdetails.SignedInOrder
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList

/** The signed-in seller's dashboard: the page loads with its cards laid out and without a lingering progress dialog, and the graph's pickers switch its metric and period. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h2000dp")
class DashboardScreenTest {
    @get:Rule
    val local = LocalServer()

    /** The operations that the dashboard sent, in order. */
    private val operations = CopyOnWriteArrayList<String>()

    /** The periods that the dashboard asked sales graphs for, in order. */
    private val graphPeriods = CopyOnWriteArrayList<String>()

    private fun all(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }

    private fun View.all(): List<View> = listOf(this) + ((this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).all() } } ?: emptyList())

    /** Starts the app signed in, as a seller whose account's sign-in answer holds [account] too, and whose KPI the server answers with [kpi]. */
    private fun startSignedIn(account: String = "", kpi: String = """{"data":{"get_homePage_callbackValue":{"value":"12"}}}"""): FragmentActivity {
        local.start(SignedInSeller.validated(account = account))
        SignedInSeller.signIn(local.server)
        local.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = jsonAnswer(when (request.getHeader("X-APOLLO-OPERATION-NAME").also { operations += it.orEmpty() }) {
                "get_homePage_initiate" -> """{"data":{"get_homePage_initiate":{"widgets":[
                    {"name":"KPI_M","type":"SMALL","order":1,"cards":[{"name":"KPI_Unshipped_Order_M","text":"Unshipped","order":1,
                        "callBack":"callbackValue(name:TodayOrder,type:KPI){value}"}]},
                    {"name":"AD_M","type":"SMALL","order":2,"cards":[{"name":"AD_1","heading":"Grow sales","text":"Try sponsored items",
                        "linkLabel":"Learn more","clickurl":"https://seller.example/ads"}]}]}}}"""
                "get_homePage_callbackValue" -> kpi
                "get_homePage_sales_graph" -> {
                    graphPeriods += JSONObject(request.body.readUtf8()).getJSONObject("variables").getString("duration")
                    """{"data":{"get_homePage_sales_graph":{"status":"OK","duration":["week"],"lastRefreshTimestamp":"1700000000000",
                    "totalAmount":120.5,"totalUnits":7,"totalOrders":3,"payload":{"data":[
                    {"totalPlacedItemAmount":20.5,"orderPlacedMs":"1700000000000","totalPlacedUnits":2,"totalPlacedOrders":1},
                    {"totalPlacedItemAmount":100,"orderPlacedMs":"1700086400000","totalPlacedUnits":5,"totalPlacedOrders":2}]}}}}"""
                }
                else -> """{"data":{}}"""
            })
        }
        return AppStart.start(null, maxMillis = 40_000, quietMillis = 4_000).activity as FragmentActivity
    }

    /** The shown text view under [root] that reads [text], once its frame is drawn. */
    private fun shownText(root: View, text: String): TextView {
        AppStart.idleUntil(10_000) { root.all().any { it is TextView && it.isShown && it.height > 0 && it.text.toString() == text } }
        return root.all().filterIsInstance<TextView>().singleOrNull { it.isShown && it.text.toString() == text } ?: throw AssertionError("no $text shown")
    }

    /** [view]'s rectangle on screen, which it fills whole (it shows with its height). */
    private fun onScreen(view: View): Rect {
        val rect = Rect()
        assertTrue("$view not whole on screen", view.height > 0 && view.getGlobalVisibleRect(rect) && rect.height() == view.height)
        return rect
    }

    @Test
    fun thePageLoadsWithItsKpiLabelAboveItsValueAndNoLingeringProgressDialog() {
        val activity = startSignedIn()

        val home = all(activity.supportFragmentManager).filterIsInstance<SellerDashboardFragment>().single()
        assertTrue(AppStart.idleUntil(10_000) { home.binding.graphCard.leftDropdown.isShown })
        assertTrue(AppStart.idleUntil(10_000) { all(activity.supportFragmentManager).none { it is SellerProgressDialog } })

        // The KPI card shows its label, then its value below it; the ad card its heading, text and link, in order.
        val root = home.requireView()
        val label = onScreen(shownText(root, "Unshipped"))
        val value = onScreen(shownText(root, "12"))
        assertTrue("$label over $value", label.bottom <= value.top)
        val ad = listOf("Grow sales", "Try sponsored items", "Learn more").map { onScreen(shownText(root, it)) }
        assertTrue(ad.toString(), ad.zipWithNext().all { (upper, lower) -> upper.bottom <= lower.top })
    }

    /** A seller whose account is still onboarding sees, on the default window, the alert whose words say so. */
    @Test
    @Config(qualifiers = "w320dp-h470dp")
    fun anOnboardingAccountsPageSaysItIsNotLiveYet() {
        val activity = startSignedIn(""","accountInfo":{"status":"ONBOARDING_ACTIVE"}""")
        val home = all(activity.supportFragmentManager).filterIsInstance<SellerDashboardFragment>().single()
        val alert = shownText(home.requireView(), "Your account is still in onboarding. It isn't live until onboarding is complete.")
        assertTrue(SignedInApp.wordDrawn(alert))
    }

    /**
     * A refused KPI: the alert says what failed and its button what it does, both drawn, the button's word readable on its
     * fill (at least 4.5:1), and a finger on the button asks for the KPI again.
     */
    @Test
    fun aRefusedKpiSaysSoAndItsButtonAsksAgain() {
        val activity = startSignedIn(kpi = """{"errors":[{"message":"down","extensions":{"code":"500"}}]}""")
        val root = all(activity.supportFragmentManager).filterIsInstance<SellerDashboardFragment>().single().requireView()
        assertTrue(SignedInApp.wordDrawn(shownText(root, "We couldn't load some of your dashboard numbers.")))
        val button = shownText(root, "Try again")
        assertTrue(SignedInApp.wordDrawn(button))
        val window = Bitmap.createBitmap(root.rootView.width, root.rootView.height, Bitmap.Config.ARGB_8888).also { root.rootView.draw(Canvas(it)) }
        val line = Rect().also { button.getLineBounds(0, it) }.apply { val at = IntArray(2).also(button::getLocationInWindow); offset(at[0], at[1]) }
        val fill = (line.left until line.right).flatMap { x -> (line.top until line.bottom).map { y -> window.getPixel(x, y) } }
            .groupingBy { it }.eachCount().maxByOrNull { it.value }!!.key
        val contrast = ColorUtils.calculateContrast(button.currentTextColor, fill)
        assertTrue("word ${Integer.toHexString(button.currentTextColor)} on ${Integer.toHexString(fill)}: $contrast", contrast >= 4.5)
        fun kpis() = operations.count { it == "get_homePage_callbackValue" }
        val asked = kpis()
        SignedInOrder.finger(button)
        assertTrue(AppStart.idleUntil(10_000) { kpis() > asked })
    }

    @Test
    fun thePickersSwitchTheGraphsMetricAndPeriod() {
        val activity = startSignedIn()
        val home = all(activity.supportFragmentManager).filterIsInstance<SellerDashboardFragment>().single()
        val card = home.binding.graphCard
        assertTrue(AppStart.idleUntil(10_000) { graphPeriods.isNotEmpty() && card.leftDropdown.isShown })
        assertEquals(listOf("week"), graphPeriods)
        // The period's words and "Last updated" lie side by side under the graph, apart.
        assertTrue(AppStart.idleUntil(5_000) { card.centerSubText.text.toString() == activity.getString(R.string.edd_feedback_title) })
        assertTrue("period over Last updated", !Rect.intersects(onScreen(card.centerSubText), onScreen(card.lastUpdated)))

        /** Opens [picker]'s list and taps its row [choice]. */
        fun pick(picker: View, choice: Int) {
            ShadowSystemClock.advanceBy(Duration.ofSeconds(2))
            picker.performClick()
            assertTrue(AppStart.idleUntil(5_000) { all(activity.supportFragmentManager).any { it is SellerListBottomSheet } })
            val sheet = all(activity.supportFragmentManager).filterIsInstance<SellerListBottomSheet>().single() as DialogFragment
            var row = sheet.dialog!!.window!!.decorView.all().first { it is TextView && it.text.toString() == activity.getString(choice) }
            while (!row.isClickable) row = row.parent as View
            row.performClick()
            AppStart.idleUntil(5_000) { all(activity.supportFragmentManager).none { it is SellerListBottomSheet } }
        }

        // The metric picker shows the units sold, which the week's answer holds already.
        pick(card.leftDropdown.editText, R.string.seller_home_graph_units_sold)
        assertTrue(AppStart.idleUntil(5_000) { card.centerNumber.text.toString() == "7" })
        assertEquals(activity.getString(R.string.seller_home_graph_units_sold), card.leftDropdown.editText.text.toString())

        // The period picker asks for today's graph.
        pick(card.rightDropdown.editText, R.string.edd_feedback_title_variant)
        assertTrue(AppStart.idleUntil(5_000) { graphPeriods.size == 2 })
        assertEquals(listOf("week", "today"), graphPeriods)
    }

    @Test
    fun aPullFetchesThePageFromTheServer() {
        // The refresh layout tells of a pull when its spinner's view animation ends, which only drawn frames run.
        ShadowView.setUseRealDrawTraversals(true)
        try {
            val activity = startSignedIn()
            val home = all(activity.supportFragmentManager).filterIsInstance<SellerDashboardFragment>().single()
            assertTrue(AppStart.idleUntil(10_000) { home.binding.graphCard.leftDropdown.isShown })
            fun asked(operation: String) = operations.count { it == operation }
            val pages = asked("get_homePage_initiate")
            val kpis = asked("get_homePage_callbackValue")

            // A finger pulls the page down from its top and lets go.
            val page = home.requireView()
            val at = IntArray(2).also { page.getLocationInWindow(it) }
            val down = SystemClock.uptimeMillis()
            (0..20).forEach { step ->
                val action = when (step) { 0 -> MotionEvent.ACTION_DOWN; 20 -> MotionEvent.ACTION_UP; else -> MotionEvent.ACTION_MOVE }
                val event = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, at[0] + page.width / 2f, at[1] + 20f + step * 30f, 0)
                page.rootView.dispatchTouchEvent(event)
                event.recycle()
                ShadowSystemClock.advanceBy(Duration.ofMillis(16))
            }

            // The page and its KPI are asked from the server again.
            val looper = shadowOf(Looper.getMainLooper())
            val state = { "refreshing ${home.binding.outerRefreshLayout.isRefreshing}, $operations" }
            assertTrue(state(), AppStart.idleUntil(10_000) { looper.idleFor(Duration.ofMillis(50)); asked("get_homePage_initiate") > pages })
            assertTrue(state(), AppStart.idleUntil(10_000) { asked("get_homePage_callbackValue") > kpis })
        } finally {
            ShadowView.setUseRealDrawTraversals(false)
        }
    }
}
