package seller.messagecenter2

import android.app.Activity
import android.graphics.Rect
import android.view.View
import app.login.SignedInApp.Companion.shownText
import app.login.SignedInApp.Companion.wordDrawn
import seller.orderdetails.SignedInOrder.Companion.finger
import seller.orderdetails.SignedInOrder.Companion.type
import app.state5.SellerMessageEvent
import app.state5.Severity
import com.miroro.android.seller.AppStart
import com.miroro.glass.seller.messagecenter.ui.messageDetails.model.Message
import com.miroro.glass.seller.messagecenter.ui.messageDetails.view.SellerMessageDetailsFragment
import com.miroro.glass.seller.messagecenter.ui.replyMessage.view.SellerMessageReplyFragment
import messagecenter.SignedInMessages
import messagecenter.SignedInMessages.Companion.click
import messagecenter.SignedInMessages.Companion.shown
import messagecenter.SignedInMessages.Companion.tap
import messagecenter.SignedInMessages.Companion.texts
import networkdefaults.LocalServer
import networkdefaults.jsonAnswer
import okhttp3.mockwebserver.RecordedRequest
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter
import org.robolectric.util.ReflectionHelpers.ClassParameter.from
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit

/** The seller replies in a conversation: the reply (a picked template, text typed to it) goes on the existing incident and shows in the thread, or, refused, the reply screen says it was not sent. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h2000dp")
class ReplyInConversationTest {
    @get:Rule
    val local = LocalServer()

    /** The next request the server gets, running the main looper until it comes (the view model starts its work there). */
    private fun nextRequest(): RecordedRequest {
        var request: RecordedRequest? = null
        AppStart.idleUntil(10_000) { request = request ?: local.server.takeRequest(20, TimeUnit.MILLISECONDS); request != null }
        return request ?: throw AssertionError("no request")
    }

    /** Runs [activity]'s lifecycle step [method], as the system does when another screen covers it and when it comes back. */
    private fun step(activity: Activity, method: String, vararg args: ClassParameter<*>) {
        ReflectionHelpers.callInstanceMethod<Any>(Activity::class.java, activity, method, *args)
        shadowOf(android.os.Looper.getMainLooper()).idle()
    }

    /** The shown text view under [root] that reads [text], whole on screen (it shows with its height), once it shows. */
    private fun onScreen(root: View, text: String): Rect {
        AppStart.idleUntil(5_000) { text in texts(root) }
        val view = checkNotNull(shownText(root, text)) { "no $text in ${texts(root)}" }
        val rect = Rect()
        assertTrue("$text not whole on screen", view.height > 0 && view.getGlobalVisibleRect(rect) && rect.height() == view.height)
        return rect
    }

    @Test
    fun theConversationsReplySendsThePickedTemplateWithTheTypedTextOnTheIncidentAndShowsItInTheThread() {
        val app = SignedInMessages(local)
        app.conversation["GetMessageListTemplates"] =
            """{"data":{"get_messages_listTemplates":[{"templateId":"T-1","templateName":"Delay","templateBody":"It ships today."}]}}"""
        app.conversation["SendMessageOnExistingIncident"] = """{"data":{"create_messages_sendMessageOnIncident":
            {"incidentId":"INC-1","messageId":"M-3","message":"It ships today. Thanks!","createdAt":"1700000200000","status":"SENT"}}}"""
        val screen = app.start(app.conversation, "sellercenter://seller/inbox")
        tap(screen.activity.window.decorView, "Ann")
        val details = shown(screen.activity, SellerMessageDetailsFragment::class.java)
        assertTrue(texts(details.requireView()).toString(), AppStart.idleUntil(20_000) { "Any news?" in texts(details.requireView()) })

        click(details.binding.primaryButton)
        val replyIntent = shadowOf(screen.activity).nextStartedActivityForResult.intent
        // The reply screen covers the conversation, which stops until it comes back.
        step(screen.activity, "performPause")
        step(screen.activity, "performStop", from(Boolean::class.javaPrimitiveType, false), from(String::class.java, "stop"))
        val replyScreen = AppStart.startActivity(replyIntent)
        val reply = shown(replyScreen, SellerMessageReplyFragment::class.java)
        val block = reply.binding.block.binding
        AppStart.idleUntil(5_000) { block.dropDownField.isShown }
        click(block.dropDownField.editText)
        tap(replyScreen, "Delay")
        AppStart.idleUntil(5_000) { block.messageArea.editText.text.toString() == "It ships today." }
        block.messageArea.editText.append(" Thanks!")
        // The Send button that the seller sees (the write block holds another "button", the insert-tag action).
        tap(replyScreen, "Send")

        val payload = JSONObject(app.next("SendMessageOnExistingIncident").body.readUtf8()).getJSONObject("variables").getJSONObject("payload")
        assertEquals("INC-1", payload.getString("incidentId"))
        assertEquals("It ships today. Thanks!", payload.getString("message"))
        assertEquals("SELLER_TO_CUSTOMER", payload.getString("commType"))
        // The reply screen hands the sent message back to the conversation.
        assertTrue(AppStart.idleUntil(5_000) { replyScreen.isFinishing })
        val sent = shadowOf(replyScreen).resultIntent.getParcelableExtra<Message>("message")!!
        assertEquals("It ships today. Thanks!", sent.message?.textMessage)

        // Back in the conversation, the thread shows the reply under the customer's messages.
        step(screen.activity, "performRestart", from(Boolean::class.javaPrimitiveType, true))
        shadowOf(screen.activity).receiveResult(replyIntent, shadowOf(replyScreen).resultCode, shadowOf(replyScreen).resultIntent)
        step(screen.activity, "performResume", from(Boolean::class.javaPrimitiveType, false), from(String::class.java, "resume"))
        assertTrue(texts(details.requireView()).toString(), AppStart.idleUntil(20_000) { "It ships today. Thanks!" in texts(details.requireView()) })
        assertTrue(onScreen(details.requireView(), "Any news?").bottom <= onScreen(details.requireView(), "It ships today. Thanks!").top)
    }

    @Test
    @Config(qualifiers = "w320dp-h470dp")
    fun aRefusedReplySaysItWasNotSent() {
        val app = SignedInMessages(local)
        app.conversation["SendMessageOnExistingIncident"] = """{"errors":[{"message":"down","extensions":{"code":"500"}}]}"""
        val screen = app.start(app.conversation, "sellercenter://seller/inbox")
        finger(SignedInMessages.onScreen(screen.activity.window.decorView, "Ann"))
        val details = shown(screen.activity, SellerMessageDetailsFragment::class.java)
        assertTrue(texts(details.requireView()).toString(), AppStart.idleUntil(20_000) { "Any news?" in texts(details.requireView()) })
        finger(SignedInMessages.onScreen(details.binding.primaryButton))
        val replyScreen = AppStart.startActivity(shadowOf(screen.activity).nextStartedActivityForResult.intent)
        val reply = shown(replyScreen, SellerMessageReplyFragment::class.java)
        val block = reply.binding.block.binding
        AppStart.idleUntil(5_000) { block.messageArea.isShown }
        type(block.messageArea.editText, "It ships today.")
        finger(SignedInMessages.onScreen(reply.requireView(), "Send"))

        assertEquals("It ships today.", JSONObject(app.next("SendMessageOnExistingIncident").body.readUtf8())
            .getJSONObject("variables").getJSONObject("payload").getString("message"))
        // The reply screen stays, and its alert says that the message was not sent, drawn.
        val words = "We couldn't send your message. Try again."
        assertTrue(texts(reply.requireView()).toString(), AppStart.idleUntil(5_000) { shownText(reply.requireView(), words) != null })
        assertTrue(wordDrawn(shownText(reply.requireView(), words)!!))
        assertTrue(!replyScreen.isFinishing)
    }

    @Test
    fun aReplyBeforeAPurchaseGoesAsPreTransactionAndARefusedOneShowsAnError() {
        local.start(jsonAnswer("""{"errors":[{"message":"down","extensions":{"code":"500"}}]}"""))
        val viewModel = MessageComposeViewModel().apply {
            conversationId = "INC-2"
            messageType = "PRE_TRANSACTION_CUSTOMER_TO_SELLER"
        }
        val alerts = mutableListOf<SellerMessageEvent>()
        viewModel.alertState.observeForever { alerts += it }

        viewModel.templateSelectedHandler("Yes, in stock.")

        val payload = JSONObject(nextRequest().body.readUtf8()).getJSONObject("variables").getJSONObject("payload")
        assertEquals("PRE_TRANSACTION_SELLER_TO_CUSTOMER", payload.getString("commType"))
        AppStart.idleUntil(5_000) { alerts.isNotEmpty() }
        assertEquals(Severity.Error.ordinal, alerts.single().messageType)
        assertNull(viewModel.messages.value)
    }
}
