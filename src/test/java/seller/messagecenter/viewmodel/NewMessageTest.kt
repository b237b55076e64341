package seller.messagecenter.viewmodel

import androidx.lifecycle.LiveData
import app.state5.SellerMessageEvent
import app.state5.Severity
import com.miroro.android.seller.AppStart
import com.miroro.android.seller.R
import kotlinx.coroutines.launch
import android.view.View
import android.view.inputmethod.EditorInfo
import com.miroro.glass.seller.messagecenter.ui.composeMessage.SellerMessageComposeFragment
import messagecenter.SignedInMessages
import messagecenter.SignedInMessages.Companion.shown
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import seller.orderdetails.SignedInOrder
import app.login.SignedInApp
import app.styledtext.StringsHelper
import android.app.Activity
import seller.messagecenter.MessageCenterUiState
import java.util.concurrent.TimeUnit

/** The seller starts a new message from the inbox: finds the order by its PO number (or is told it is not found), picks its item and a template, and sends the message as a new incident; the message inputs stay locked until an item of the typed order is picked. */
@RunWith(RobolectricTestRunner::class)
class NewMessageTest {
    private companion object {
        /** The inbox's compose menu action (ConversationListViewModel.onMenuAction). */
        const val COMPOSE_ACTION = 2131364582
    }

    @get:Rule
    val local = LocalServer()

    /** The next request the server gets, running the main looper until it comes (the view model starts its work there). */
    private fun nextRequest(): RecordedRequest {
        var request: RecordedRequest? = null
        AppStart.idleUntil(10_000) { request = request ?: local.server.takeRequest(20, TimeUnit.MILLISECONDS); request != null }
        return request ?: throw AssertionError("no request")
    }

    private fun <T> await(live: LiveData<T>, done: (T?) -> Boolean): T? {
        AppStart.idleUntil(5_000) { done(live.value) }
        return live.value
    }

    private fun variables(request: RecordedRequest) = JSONObject(request.body.readUtf8()).getJSONObject("variables")

    /** A finger on the shown text [text] in a window of [activity], once it shows whole. */
    private fun touch(activity: Activity, text: String) {
        AppStart.idleUntil(5_000) { SignedInMessages.windows(activity).any { text in SignedInMessages.texts(it) } }
        val window = SignedInMessages.windows(activity).lastOrNull { text in SignedInMessages.texts(it) } ?: activity.window.decorView
        SignedInOrder.finger(SignedInMessages.onScreen(window, text))
    }

    /** [view], once the form is scrolled, as a finger's drag does, to show it whole in its window; its frames run, so no scroll is still moving (a moving scroll takes the next touch as a drag). */
    private fun reach(view: View): View {
        view.requestRectangleOnScreen(android.graphics.Rect(0, 0, view.width, view.height), true)
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        SignedInApp.onScreen(view)
        return view
    }

    private fun touch(view: View) = SignedInOrder.finger(reach(view))


    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theInboxComposeActionSendsANewMessageAboutThePickedItemOfTheFoundOrder() = sendsANewMessage()

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w411dp-h891dp")
    fun onAPhoneTheInboxComposeActionSendsANewMessageAboutThePickedItemOfTheFoundOrder() = sendsANewMessage()

    private fun sendsANewMessage() {
        val app = SignedInMessages(local)
        app.conversation["get_messages_getAllOrderDetails"] = """{"data":{"get_messages_getAllOrderDetails":{"purchaseOrders":[
            {"customerOrderId":"CO-1","purchaseOrderId":"PO-1","poLines":[{"productDetails":{"productName":"Kettle","itemId":"ITEM-7"}}],
            "shippingInfo":{"postalAddress":{"name":"Ann"}},"sellerInfo":{"partnerName":"Acme"}}]}}}"""
        app.conversation["GetMessageListTemplates"] = """{"data":{"get_messages_listTemplates":[
            {"templateId":"T-1","templateName":"Delay","templateBody":"Dear <Customer Name>, sorry."}]}}"""
        app.conversation["sendMessageNewIncident"] = """{"data":{"create_messages_sendMessage":{"incidentId":"INC-9","messageId":"M-1","status":"SENT"}}}"""
        val screen = app.start(app.conversation, "sellercenter://seller/inbox")

        // The inbox toolbar's compose action.
        AppStart.idleUntil(5_000) { screen.activity.findViewById<View>(COMPOSE_ACTION) != null }
        // The toolbar draws its action from 4 px below the window's top: a finger lands on its middle.
        SignedInOrder.finger(screen.activity.findViewById<View>(COMPOSE_ACTION)!!)
        val composeScreen = AppStart.startActivity(shadowOf(screen.activity).nextStartedActivityForResult.intent)
        val compose = shown(composeScreen, SellerMessageComposeFragment::class.java)
        val block = compose.binding.writeMessageBlock.binding
        // Each field and button of the form reads what it takes or does.
        assertEquals(listOf(R.string.message_detail_view_model_label_2, R.string.search_hint_product, R.string.seller_message_compose_template_label,
            R.string.w58_b_message, R.string.seller_list_picker_variable_title).map { StringsHelper.getString(it) },
            listOf(compose.binding.emailField.hint, compose.binding.productSearchField.hint, block.dropDownField.hint, block.messageArea.hint,
                block.button.text).map { it.toString() })
        // Before an order is found the inputs are locked, and Send asks for the order's number.
        val inputs = listOf(compose.binding.productSearchField, block.dropDownField, block.messageArea, block.messageArea.editText, block.button)
        assertTrue(inputs.none { it.isEnabled })
        asksForTheOrder(compose)
        // The seller types the PO number and the keyboard's done action looks it up, then picks the order's item.
        SignedInOrder.type(reach(compose.binding.emailField.editText), "PO-1")
        compose.binding.emailField.editText.onCreateInputConnection(EditorInfo())!!.performEditorAction(EditorInfo.IME_ACTION_DONE)
        val lookup = app.next("get_messages_getAllOrderDetails")
        assertEquals("PO-1", variables(lookup).getJSONObject("params").getJSONArray("id").getString(0))
        AppStart.idleUntil(5_000) { compose.binding.productSearchField.isEnabled }
        touch(compose.binding.productSearchField.editText)
        touch(composeScreen, "Kettle")
        AppStart.idleUntil(5_000) { block.messageArea.isEnabled }
        // A template's placeholders are filled from the order.
        touch(block.dropDownField.editText)
        touch(composeScreen, "Delay")
        AppStart.idleUntil(5_000) { block.messageArea.editText.text.toString() == "Dear Ann, sorry." }
        // Another PO number typed locks the inputs again, until an item of that order is picked; nothing goes out meanwhile.
        SignedInOrder.type(reach(compose.binding.emailField.editText), "2")
        assertTrue(inputs.none { it.isEnabled } && block.messageArea.editText.text.isNullOrEmpty())
        asksForTheOrder(compose)
        app.conversation["get_messages_getAllOrderDetails"] = """{"data":{"get_messages_getAllOrderDetails":{"purchaseOrders":[
            {"customerOrderId":"CO-2","purchaseOrderId":"PO-12","poLines":[{"productDetails":{"productName":"Toaster","itemId":"ITEM-8"}}],
            "shippingInfo":{"postalAddress":{"name":"Bo"}},"sellerInfo":{"partnerName":"Acme"}}]}}}"""
        compose.binding.emailField.editText.onCreateInputConnection(EditorInfo())!!.performEditorAction(EditorInfo.IME_ACTION_DONE)
        assertEquals("PO-12", variables(app.next("get_messages_getAllOrderDetails")).getJSONObject("params").getJSONArray("id").getString(0))
        AppStart.idleUntil(5_000) { compose.binding.productSearchField.isEnabled }
        touch(compose.binding.productSearchField.editText)
        touch(composeScreen, "Toaster")
        assertTrue(AppStart.idleUntil(5_000) { block.messageArea.editText.isEnabled })
        SignedInOrder.type(reach(block.messageArea.editText), "It ships today.")
        assertEquals(emptyList<View>(), SignedInOrder.wordless(composeScreen.window.decorView))
        send(compose)

        val email = variables(app.next("sendMessageNewIncident")).getJSONObject("payload")
        assertEquals("CO-2", email.getString("customerOrderNo"))
        assertEquals("ITEM-8", email.getString("itemId"))
        assertEquals("It ships today.", email.getString("message"))
        assertTrue(email.getString("subject").contains("Acme") && email.getString("subject").contains("CO-2"))
        // The compose screen closes and tells the inbox that a message went out.
        assertTrue(AppStart.idleUntil(5_000) { composeScreen.isFinishing })
        assertTrue(shadowOf(composeScreen).resultIntent.getBooleanExtra("SellerNewMessageSent", false))
    }

    /** A finger on Send, once its debounced listener takes a tap again: it drops a tap within 1 s of wall-clock time after its last one. */
    private fun send(compose: SellerMessageComposeFragment) {
        AppStart.idleUntil(1_500) { false }
        touch(compose.binding.sendButton)
    }

    /** A finger on Send while no item of the typed order is picked: the PO number field says "Enter an order number", drawn. */
    private fun asksForTheOrder(compose: SellerMessageComposeFragment) {
        send(compose)
        assertEquals("Enter an order number", compose.binding.emailField.error.toString())
        assertTrue(SignedInApp.wordDrawn(reach(SignedInApp.shownText(compose.requireView(), "Enter an order number")!!)))
    }

    @Test
    fun anOrderThatIsNotFoundIsNamedInAWarningAndNoTemplatesLoad() {
        local.start(jsonAnswer("""{"data":{"get_messages_getAllOrderDetails":{"purchaseOrders":[]}}}"""))
        val viewModel = OrderDetailsViewModel()
        val alerts = mutableListOf<SellerMessageEvent>()
        viewModel.alertState.observeForever { alerts += it }

        viewModel.scope.launch(viewModel.dispatcher, block = FetchOrderDetailsLambda(viewModel, "PO-404"))
        nextRequest()

        assertTrue(await(viewModel.state) { it != null } is MessageCenterUiState.Loading)
        assertEquals(Severity.Warning.ordinal, alerts.single().messageType)
        assertTrue(alerts.single().message!!.contains("PO-404"))
        assertNull(local.server.takeRequest(300, TimeUnit.MILLISECONDS))
    }
}
