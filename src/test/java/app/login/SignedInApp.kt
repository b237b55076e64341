package app.login

import android.content.Intent
import android.net.Uri
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import app.auth3.LoginState
import app.module3.ApiRegistry
import com.google.android.material.textfield.TextInputLayout
import com.miroro.android.seller.AppStart
import com.miroro.android.seller.R
import com.miroro.glass.seller.common.pagination.ui.view.PaginatedRecyclerView
import com.miroro.glass.seller.common.shared.ui.SellerGlobalErrorStateView
import glass.platform.app.update.ui.AppNudgeUpdateBottomSheet
import home.ScreenViewModel
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList
import networkdefaults.LocalServer
import networkdefaults.jsonAnswer
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf

/**
 * The app of a seller signed in with [permissions] (the sign-in answer's resource rights, which the
 * permissions service repeats), started online on a link as a tapped link starts it, against
 * [local], which gives each request [answer]'s body, or an empty one.
 */
class SignedInApp(private val local: LocalServer, private val permissions: String, private val account: String = "") {
    /** The requests that the app sent after the sign-in, in order. */
    val requests = CopyOnWriteArrayList<RecordedRequest>()
    lateinit var activity: FragmentActivity
        private set

    fun start(link: String, answer: (RecordedRequest) -> String?): FragmentActivity {
        signIn(answer)
        activity = AppStart.start(Uri.parse(link), maxMillis = 40_000, quietMillis = 4_000).activity as FragmentActivity
        return activity
    }

    /** Starts the screen that [intent] opens, as the app's own screens start it. */
    fun start(intent: Intent, answer: (RecordedRequest) -> String?): FragmentActivity {
        signIn(answer)
        activity = AppStart.startActivity(intent) as FragmentActivity
        return activity
    }

    private fun signIn(answer: (RecordedRequest) -> String?) {
        local.start(SignedInSeller.validated(permissions, account))
        SignedInSeller.signIn(local.server)
        local.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                requests += request
                return jsonAnswer(if (request.path!!.contains("/user/permissions")) permissions else answer(request) ?: """{"data":{}}""")
            }
        }
        AppStart.goOnline()
    }

    /** Runs what the app posted to the main looper, and its frames, for [millis]. */
    fun settle(millis: Long = 1_000) {
        AppStart.idleUntil(millis) { false }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))
    }

    /** The one visible fragment of [type] at any depth, once it shows. */
    fun <T : Fragment> shown(type: Class<T>): T {
        fun all(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }
        fun found() = all(activity.supportFragmentManager).filter { type.isInstance(it) && it.isVisible }
        assertTrue("no ${type.simpleName} in ${all(activity.supportFragmentManager)}", AppStart.idleUntil(10_000) { found().size == 1 })
        settle()
        return type.cast(found().single())!!
    }

    /** Closes the update nudge that a first start shows over the screen, as the seller does: its "not now" button. */
    fun closeUpdateNudge() {
        shown(AppNudgeUpdateBottomSheet::class.java).requireView().findViewById<View>(R.id.negative_btn)!!.performClick()
        settle()
    }

    /** Once [list] shows its rows, its header reads their number (": N found"), drawn, and no spinner stays over them. */
    fun countsItsRows(list: PaginatedRecyclerView) {
        assertTrue("no rows", AppStart.idleUntil(10_000) { list.recyclerView.childCount > 0 })
        settle()
        val count = list.findViewById<TextView>(R.id.resultCountText)!!
        assertEquals(": ${list.recyclerView.adapter!!.itemCount} found", count.text.toString())
        assertTrue("a spinner over the rows", wordDrawn(count) && !list.progressView.isShown && !list.swipeToRefreshLayout.isRefreshing)
    }

    /** The request whose path contains [part]. */
    fun request(part: String): RecordedRequest = requests.first { it.path!!.contains(part) }

    val signedIn: Boolean get() = ApiRegistry.getPlatformApi(ScreenViewModel::class.java).currentItem is LoginState.LoggedIn

    companion object {
        /** The shown views under [view] that spin: the design spinners and progress bars that take room. */
        fun spinning(view: View): List<View> = when {
            !view.isShown -> emptyList()
            (view is living.design.widget.Spinner || view is android.widget.ProgressBar) && view.height > 0 -> listOf(view)
            view is ViewGroup -> (0 until view.childCount).flatMap { spinning(view.getChildAt(it)) }
            else -> emptyList()
        }

        /** The visible texts under [view]. */
        fun texts(view: View): List<String> = when {
            !view.isShown -> emptyList()
            view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
            view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
            else -> emptyList()
        }

        /** The shown views under [view] whose id is [id]. */
        fun shownViews(view: View, id: Int): List<View> = when {
            !view.isShown -> emptyList()
            view.id == id -> listOf(view)
            view is ViewGroup -> (0 until view.childCount).flatMap { shownViews(view.getChildAt(it), id) }
            else -> emptyList()
        }

        /** Asserts that no error view shows under [view], a screen that loaded. */
        fun noErrorShown(view: View) {
            fun errors(v: View): List<View> = when {
                !v.isShown -> emptyList()
                v is SellerGlobalErrorStateView -> listOf(v)
                v is ViewGroup -> (0 until v.childCount).flatMap { errors(v.getChildAt(it)) }
                else -> emptyList()
            }
            assertEquals("error views over a loaded screen", emptyList<View>(), errors(view))
        }

        /** The first shown text view under [view] that reads [text], or null. */
        fun shownText(view: View, text: String): View? = when {
            !view.isShown -> null
            view is TextView && view.text.toString() == text -> view
            view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { shownText(view.getChildAt(it), text) }
            else -> null
        }

        /** [view]'s rectangle on screen, which it fills whole: it shows, with its height, inside the window. */
        fun onScreen(view: View): Rect {
            val rect = Rect()
            assertTrue("$view not whole on screen", view.isShown && view.height > 0 && view.getGlobalVisibleRect(rect) && rect.height() == view.height)
            return rect
        }

        /**
         * Whether [view]'s word is drawn, readable, as its window draws it (the view lies whole in the window): a text
         * view's first line holds pixels of its text colour, which stands apart from the colour that most of the line
         * has (what lies behind the word); a field's label strip above its input is inked, apart from that colour, in
         * more pixel rows than a line does.
         */
        fun wordDrawn(view: View): Boolean {
            onScreen(view)
            val root = view.rootView
            val window = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888).also { root.draw(Canvas(it)) }
            val at = IntArray(2).also(view::getLocationInWindow)
            val place = when (view) {
                is TextInputLayout -> {
                    val input = view.editText!!
                    val inputAt = IntArray(2).also(input::getLocationInWindow)
                    Rect(inputAt[0] + input.compoundPaddingLeft, at[1], inputAt[0] + input.width - input.compoundPaddingRight,
                        inputAt[1] + input.compoundPaddingTop)
                }
                is TextView -> Rect().also { view.getLineBounds(0, it) }.apply { offset(at[0], at[1]) }
                else -> error("$view has no word")
            }
            if (!place.intersect(0, 0, root.width, root.height)) return false
            val rows = (place.top until place.bottom).map { y -> (place.left until place.right).map { x -> window.getPixel(x, y) } }
            val behind = rows.flatten().groupingBy { it }.eachCount().maxByOrNull { it.value }!!.key
            fun apart(a: Int, b: Int) = listOf(Color::alpha, Color::red, Color::green, Color::blue).sumOf { Math.abs(it(a) - it(b)) }
            if (view !is TextView) return rows.count { row -> row.any { it != behind } } > 3
            return apart(behind, view.currentTextColor) > 150 && rows.flatten().count { apart(it, view.currentTextColor) < 60 } >= 8
        }

        /**
         * The rows of [list] that show [rows]' texts (a row by its first text), each whole on screen with its texts
         * one under the other, and each row under the one before.
         */
        fun rowsInOrder(list: ViewGroup, vararg rows: List<String>): List<Rect> {
            val rects = rows.map { words ->
                val row = (0 until list.childCount).map(list::getChildAt).single { words[0] in texts(it) }
                val lines = words.map { onScreen(checkNotNull(shownText(row, it)) { "no $it in ${texts(row)}" }) }
                lines.zipWithNext().forEach { (a, b) -> assertTrue("$words: $a over $b", a.bottom <= b.top) }
                onScreen(row)
            }
            rects.zipWithNext().forEach { (a, b) -> assertTrue("rows $a over $b", a.bottom <= b.top) }
            return rects
        }

        /** The resource rights of one section in the US market. */
        fun rights(resource: String, vararg actions: String) =
            """[{"resource":"$resource","policies":[{"market":"US","action":[${actions.joinToString(",") { "\"$it\"" }}]}]}]"""
    }
}
