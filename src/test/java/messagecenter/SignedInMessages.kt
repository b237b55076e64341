package messagecenter

import android.app.Activity
import android.graphics.Rect
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import app.login.SignedInSeller
import com.miroro.android.seller.AppStart
import networkdefaults.LocalServer
import networkdefaults.jsonAnswer
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

/**
 * A seller signed in with rights on messages and notifications, against a local server that answers
 * each GraphQL operation by its name; for the tests of the inbox and notification screens.
 */
class SignedInMessages(private val local: LocalServer) {
    /** The GraphQL requests that the app sent, in order. */
    val sent = LinkedBlockingQueue<RecordedRequest>()

    /** A conversation of Ann about PO-1 (a kettle, shipped), with one read and one unread message of hers; it awaits the seller's response, tagged as a server tags it. */
    val conversation = mutableMapOf(
        "get_messages_conversationList" to """{"data":{"get_messages_conversationList":{"totalCount":1,"incidents":[{"incidentMeta":
            {"incidentId":"INC-1","customerName":"Ann","subject":"Late parcel","purchaseOrderNo":"PO-1","createdAt":1700000000000,
            "incidentTags":[]},"statisticIncidentMeta":{"tags":["Response Needed"],"unreadCount":1}}]}}}""",
        "GetMessages" to """{"data":{"get_messages_messageList":{"incidentMeta":{"incidentId":"INC-1","customerName":"Ann",
            "subject":"Late parcel","purchaseOrderNo":"PO-1","createdAt":1700000000000,"incidentTags":[]},
            "messages":[{"messageId":"M-1","fromName":"Ann","message":{"strippedText":"Where is it?"},"createdAt":1700000000000,"status":"READ","commType":"CUSTOMER_TO_SELLER"},
            {"messageId":"M-2","fromName":"Ann","message":{"strippedText":"Any news?"},"createdAt":1700000100000,"status":"UNREAD","commType":"CUSTOMER_TO_SELLER"}]}}}""",
        "MarkMessageRead" to """{"data":{"update_messages_markRead":{"status":"OK"}}}""",
        "get_messages_getAllOrderDetails" to """{"data":{"get_messages_getAllOrderDetails":{"purchaseOrders":[{"customerOrderId":"CO-1",
            "purchaseOrderId":"PO-1","poLines":[{"productDetails":{"productName":"Kettle","itemId":"ITEM-7","sku":"SKU-7"},
            "shipmentInfo":{"trackingNo":"TRK-1","trackingURL":"https://track.example/TRK-1"}}],"shippingInfo":{"postalAddress":{"name":"Ann"}},
            "sellerInfo":{"partnerName":"Acme"}}]}}}""",
    )

    /** How long the server takes over each answer; a server that takes a moment lets the app show its loading views first. */
    var answerMillis = 0L

    /**
     * Serves [answers] (by operation name; other operations get empty data) and signs the seller in;
     * then starts the app as a launcher does, with [link] if given, and returns the screen it rests on.
     */
    fun start(answers: Map<String, String>, link: String? = null): AppStart.Screen {
        local.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val operation = request.getHeader("X-APOLLO-OPERATION-NAME")
                    ?: return if (request.path!!.contains("user/permissions")) jsonAnswer(PERMISSIONS) else SignedInSeller.validated(PERMISSIONS)
                sent.add(request)
                return jsonAnswer(answers[operation] ?: """{"data":{}}""").setBodyDelay(answerMillis, TimeUnit.MILLISECONDS)
            }
        }
        local.start()
        SignedInSeller.signIn(local.server)
        return AppStart.start(link?.let(Uri::parse), maxMillis = 40_000, quietMillis = 3_000)
    }

    /** The next request of [operation] that the app sends, running the main looper meanwhile; earlier others are passed over. */
    fun next(operation: String): RecordedRequest {
        var found: RecordedRequest? = null
        AppStart.idleUntil(10_000) {
            while (found == null) found = sent.poll()?.takeIf { it.getHeader("X-APOLLO-OPERATION-NAME") == operation } ?: break
            found != null
        }
        return found ?: throw AssertionError("no $operation request")
    }

    companion object {
        const val PERMISSIONS = """[{"resource":"messages","policies":[{"market":"US","action":["read","update"]}]},
            {"resource":"notification","policies":[{"market":"US","action":["read","update"]}]}]"""

        private fun fragments(activity: Activity): List<Fragment> {
            fun all(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }
            return all((activity as FragmentActivity).supportFragmentManager)
        }

        /** The windows of [activity]: its own and those of the dialogs and sheets that it shows. */
        fun windows(activity: Activity): List<View> =
            listOf(activity.window.decorView) + fragments(activity).filterIsInstance<DialogFragment>().mapNotNull { it.dialog?.window?.decorView }

        /** Taps the shown view that shows [text] in a window of [activity], once it shows. */
        fun tap(activity: Activity, text: String) {
            AppStart.idleUntil(5_000) { windows(activity).any { text in texts(it) } }
            tap(windows(activity).firstOrNull { text in texts(it) } ?: activity.window.decorView, text)
        }

        /** The one visible fragment of [type] in [activity], at any depth, once it shows. */
        fun <T : Fragment> shown(activity: Activity, type: Class<T>): T {
            fun find() = fragments(activity).filterIsInstance(type).singleOrNull { it.isVisible }
            AppStart.idleUntil(10_000) { find() != null }
            return find() ?: throw AssertionError("no ${type.simpleName} shown")
        }

        /** The shown texts under [root]. */
        fun texts(root: View): List<String> = when {
            !root.isShown -> emptyList()
            root is TextView -> listOfNotNull(root.text?.toString()?.takeIf { it.isNotBlank() })
            root is ViewGroup -> (0 until root.childCount).flatMap { texts(root.getChildAt(it)) }
            else -> emptyList()
        }

        /** The shown text view under [root] that shows [text], once it shows. */
        private fun shownText(root: View, text: String): View {
            AppStart.idleUntil(15_000) { text in texts(root) }
            fun find(view: View): View? = when {
                !view.isShown -> null
                view is TextView && view.text?.toString() == text -> view
                view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
                else -> null
            }
            return find(root) ?: throw AssertionError("no \"$text\" in ${texts(root)}")
        }

        /** The shown view under [root] that shows [text], once the frames have laid it out: it has a height and lies whole inside its window. */
        fun onScreen(root: View, text: String): View {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            return onScreen(shownText(root, text))
        }

        /** [view], checked to be shown with a height, whole inside its window. */
        fun onScreen(view: View): View {
            val rect = Rect()
            assertTrue("$view not whole in its window", view.isShown && view.height > 0 && view.getGlobalVisibleRect(rect) && rect.height() == view.height)
            return view
        }

        /** Taps the shown view that shows [text] under [root] (or the nearest one around it that takes taps), as a user does, once it shows. */
        fun tap(root: View, text: String) {
            var view: View? = shownText(root, text)
            while (!view!!.hasOnClickListeners() && !view.isClickable) view = view.parent as View
            click(view)
        }

        /** Clicks [view] a while after any earlier tap, as the app's debounced listeners need. */
        fun click(view: View) {
            ShadowSystemClock.advanceBy(Duration.ofSeconds(2))
            view.performClick()
            shadowOf(android.os.Looper.getMainLooper()).idle()
        }
    }
}
