package com.miroro.glass.seller.messagecenter.ui.actions.view

import android.graphics.Rect
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.RadioButton
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.miroro.android.seller.AppStart
import com.miroro.android.seller.R
import com.miroro.glass.seller.messagecenter.service.SellerMessageUpdateTaggingRequest
import com.miroro.glass.seller.messagecenter.ui.messageDetails.view.SellerMessageDetailsFragment
import messagecenter.SignedInMessages
import messagecenter.SignedInMessages.Companion.onScreen
import messagecenter.SignedInMessages.Companion.shown
import messagecenter.SignedInMessages.Companion.texts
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
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import seller.orderdetails.SignedInOrder.Companion.finger
import java.util.concurrent.LinkedBlockingQueue

/** The seller tags a customer's message as needing no response from the conversation: the sheet's chosen reason goes on that message and the conversation hears of it. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class NoResponseTagTest {
    @get:Rule
    val local = LocalServer()
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    private val sent = LinkedBlockingQueue<RecordedRequest>()
    private var result: Bundle? = null

    /** Answers the tagging request with [answer] (the started app's other requests get 404), opens the sheet for message M-2 of INC-1 as the conversation does, picks the courtesy reason and taps "Got it". */
    private fun tagCourtesy(answer: String): SellerMessagesNoResponseNeededFragment {
        local.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                if (request.getHeader("X-APOLLO-OPERATION-NAME") != "update_messages_tagging") return MockResponse().setResponseCode(404)
                sent.add(request)
                return jsonAnswer(answer)
            }
        }
        local.start()
        activity.supportFragmentManager.setFragmentResultListener("SellerNoResponseNeededFragmentListenerKey", activity) { _, b -> result = b }
        val sheet = SellerMessageNoResponseBottomSheetDialog()
        sheet.arguments = bundleOf("SellerMessageUpdateTaggingRequest" to SellerMessageUpdateTaggingRequest("INC-1", "M-2"))
        sheet.showNow(activity.supportFragmentManager, "noResponse")
        shadowOf(Looper.getMainLooper()).idle()
        fun Fragment.all(): List<Fragment> = childFragmentManager.fragments.flatMap { listOf(it) + it.all() }
        val screen = sheet.all().filterIsInstance<SellerMessagesNoResponseNeededFragment>().single()
        screen.binding.radioGroup.requireViewById<RadioButton>(R.id.sellerAlertNoResponseRadioBtnCourtesyGreeting).performClick()
        screen.binding.gotItButton.performClick()
        return screen
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun theConversationsNoResponseButtonTagsItsLastMessageWithTheChosenReason() = tagNoResponse()

    @Test
    fun onTheDefaultWindowTooTheThreadKeepsItsMessages() = tagNoResponse()

    /**
     * Opens Ann's conversation, which awaits a response, from the inbox of a server that takes a moment to answer, tags it
     * by touches as needing none, and checks what goes out and that the thread's messages stay drawn, each scrolled to.
     */
    private fun tagNoResponse() {
        val app = SignedInMessages(local)
        app.conversation["update_messages_tagging"] = """{"data":{"update_messages_tagging":{"status":"OK"}}}"""
        app.answerMillis = 300
        val screen = app.start(app.conversation, "sellercenter://seller/inbox")
        finger(onScreen(screen.activity.window.decorView, "Ann"))
        val details = shown(screen.activity, SellerMessageDetailsFragment::class.java)
        AppStart.idleUntil(5_000) { "Any news?" in texts(details.requireView()) }

        finger(onScreen(details.requireView(), "No response needed"))
        val sheet = shown(screen.activity, SellerMessagesNoResponseNeededFragment::class.java)
        finger(onScreen(sheet.requireView(), activity.getString(R.string.seller_messages_no_response_courtesy_greeting)))
        // The sheet's button shows its text, and the seller touches it there.
        finger(onScreen(sheet.requireView(), "Got it"))

        val message = JSONObject(app.next("update_messages_tagging").body.readUtf8()).getJSONObject("variables").getJSONObject("payload")
            .getJSONArray("incidents").getJSONObject(0).also { assertEquals("INC-1", it.getString("incidentId")) }
            .getJSONArray("messages").getJSONObject(0)
        assertEquals("M-2", message.getString("messageId"))
        // The reason's tag replaces "Response Needed".
        assertEquals("No Response Needed - Courtesy/Greeting", message.getJSONObject("tags").getJSONArray("add").getString(0))
        assertEquals("Response Needed", message.getJSONObject("tags").getJSONArray("remove").getString(0))
        // The conversation hears of it and tells the seller.
        val done = activity.getString(2131954391)
        assertTrue(AppStart.idleUntil(5_000) { done in texts(screen.activity.window.decorView) })
        // The thread's messages stay on screen under its rebuilt header: each one, scrolled to, lies whole in the window.
        AppStart.idleUntil(5_000) { !sheet.isAdded }
        listOf("Where is it?", "Any news?").forEach { text ->
            assertTrue("no \"$text\" in ${texts(details.requireView())}", AppStart.idleUntil(5_000) { text in texts(details.requireView()) })
            val row = ArrayList<View>().also { details.requireView().findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }.first()
            row.requestRectangleOnScreen(Rect(0, 0, row.width, row.height), true)
            onScreen(details.requireView(), text)
        }
    }

    @Test
    fun aRefusedTagKeepsTheSheetOpenWithAnError() {
        val screen = tagCourtesy("""{"errors":[{"message":"down","extensions":{"code":"500"}}]}""")
        val error = activity.getString(R.string.seller_messages_error_action)
        AppStart.idleUntil(5_000) { screen.binding.alert.text?.toString() == error }

        assertEquals(error, screen.binding.alert.text?.toString())
        assertEquals(1, sent.size)
        assertTrue(screen.isAdded)
        assertNull(result)
    }
}
