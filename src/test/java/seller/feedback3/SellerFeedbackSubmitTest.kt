package seller.feedback3

import android.net.Uri
import android.view.KeyEvent
import android.view.View
import android.widget.CheckBox
import android.widget.RatingBar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import app.login.SignedInSeller
import app.styledtext.StringsHelper
import com.miroro.android.seller.AppStart
import com.miroro.glass.seller.feedback.R
import com.miroro.glass.seller.feedback.SellerFeedbackActivity
import com.miroro.glass.seller.feedback.ui.feedback.SellerFeedbackFragment
import glass.platform.design.components.WcpAlert
import living.design.widget.Button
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
import android.graphics.Bitmap
import android.graphics.Canvas
import app.login.SignedInApp
import org.junit.Assert.assertFalse
import android.os.Looper
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration
import org.robolectric.annotation.GraphicsMode
import seller.feedback.SellerFeedbackPreferences
import seller.orderdetails.SignedInOrder
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

/**
 * A signed-in seller opens feedback from its link, rates the app, picks an issue and sends it: the
 * survey goes to the server with them and the thank-you view shows; a submit with no rating is refused.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SellerFeedbackSubmitTest {
    @get:Rule
    val local = LocalServer()

    private val surveys = LinkedBlockingQueue<RecordedRequest>()

    @Test
    fun aRatingAndAnIssueAreSentAndThanked() = sendsTheFeedback()

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun aRatingAndAnIssueAreSentOnAPhone() = sendsTheFeedback()

    private fun sendsTheFeedback() {
        local.start(SignedInSeller.validated())
        SignedInSeller.signIn(local.server)
        local.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = if (request.path!!.endsWith("/customer-survey/submit")) {
                surveys.add(request)
                jsonAnswer("""{"status":"OK","payload":{"id":"F1"}}""")
            } else jsonAnswer("""{"data":{}}""")
        }
        val screen = AppStart.start(Uri.parse("sellercenter://seller/feedback"), maxMillis = 40_000, quietMillis = 4_000)
        assertEquals(AppStart.describe(screen), SellerFeedbackActivity::class.java, screen.activity.javaClass)
        val view = shownFeedback(screen.activity as FragmentActivity).requireView()
        val ratingBar = view.requireViewById<RatingBar>(R.id.rating_bar)
        assertTrue(ratingBar.isShown)
        // A screen reader reads the form's title on its help link.
        val title = view.requireViewById<android.widget.TextView>(com.miroro.android.seller.R.id.title_text).text.toString()
        assertTrue(title.isNotEmpty())
        assertEquals(title, view.requireViewById<View>(com.miroro.android.seller.R.id.feedback_help).createAccessibilityNodeInfo().contentDescription?.toString())

        val submit = view.requireViewById<Button>(R.id.submit_button)
        assertEquals(StringsHelper.getString(com.miroro.android.seller.R.string.seller_item_add_offer_submit), submit.text.toString())
        assertTrue(SignedInApp.wordDrawn(submit))
        // With no rating, the submit is refused with the error alert and nothing is sent.
        tap(view.requireViewById<Button>(R.id.submit_button))
        val alert = view.requireViewById<WcpAlert>(R.id.bottom_alert)
        AppStart.idleUntil(5_000) { alert.isShown }
        assertEquals(StringsHelper.getString(R.string.replen_seller_request_error_textview), alert.text.toString())
        assertNull(surveys.poll(500, TimeUnit.MILLISECONDS))

        // Four stars, from the keyboard as a user moves the bar, then the first issue of the list.
        repeat(4) { ratingBar.onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT)) }
        val options = view.requireViewById<android.view.ViewGroup>(R.id.options_container)
        assertTrue(AppStart.idleUntil(5_000) { options.isShown && options.childCount > 0 })
        val issue = options.getChildAt(0) as CheckBox
        val other = options.getChildAt(1) as CheckBox
        assertTrue(box(issue).contentEquals(box(other)))
        tap(issue)
        // Once its tick has run its frames, the ticked issue is drawn ticked, apart from an unticked one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertTrue(issue.isChecked)
        assertFalse(box(issue).contentEquals(box(other)))
        tap(view.requireViewById<Button>(R.id.submit_button))

        val sent = surveys.poll(10, TimeUnit.SECONDS)!!
        assertEquals("POST", sent.method)
        val payload = JSONObject(sent.body.readUtf8()).getJSONObject("payload")
        val survey = payload.getJSONObject("survey")
        assertEquals("4", survey.getString("score"))
        assertEquals(issue.text.toString(), survey.getString("feedbackOptions"))
        // The device info names the replay recorder's session; the recorder is off here.
        assertEquals("(null)", payload.getJSONObject("context").getString("qmReplay"))
        val done = StringsHelper.getString(R.string.seller_feedback_done)
        AppStart.idleUntil(10_000) { view.findViewById<Button>(R.id.button_3)?.text?.toString() == done }
        assertEquals(done, view.findViewById<Button>(R.id.button_3)?.text?.toString())
        assertEquals(View.GONE, view.requireViewById<View>(R.id.feedback_view).visibility)
        // The rating is kept, so the next feedback screen opens past the rating tab.
        assertEquals(4, SellerFeedbackPreferences.get().mostRecentRating())
    }

    /** Taps [button] with a finger (its listener drops taps less than a second apart: the finger waits two). */
    private fun tap(button: View) {
        SignedInApp.onScreen(button)
        SignedInOrder.finger(button)
        AppStart.idleUntil(500) { false }
    }

    /** The pixels of [view]'s box (its button, left of its text) as its window draws it. */
    private fun box(view: CheckBox): IntArray {
        AppStart.idleUntil(2_000) { view.height > 0 }
        val rect = SignedInApp.onScreen(view).apply { right = left + view.compoundPaddingLeft }
        val root = view.rootView
        val window = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888).also { root.draw(Canvas(it)) }
        return IntArray(rect.width() * rect.height()).also { window.getPixels(it, 0, rect.width(), rect.left, rect.top, rect.width(), rect.height()) }
    }

    private fun shownFeedback(activity: FragmentActivity): Fragment {
        fun all(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }
        val found = all(activity.supportFragmentManager).filterIsInstance<SellerFeedbackFragment>().filter { it.isVisible }
        assertEquals(1, found.size)
        return found.single()
    }
}
