package seller.messagecenter.viewmodel

import androidx.lifecycle.LiveData
import app.state5.SellerMessageEvent
import app.state5.Severity
import com.miroro.android.seller.AppStart
import kotlinx.coroutines.launch
import android.view.View
import android.view.inputmethod.EditorInfo
import com.miroro.glass.seller.messagecenter.ui.composeMessage.SellerMessageComposeFragment
import messagecenter.SignedInMessages
import messagecenter.SignedInMessages.Companion.click
import messagecenter.SignedInMessages.Companion.shown
import messagecenter.SignedInMessages.Companion.tap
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
import seller.messagecenter.MessageCenterUiState
import java.util.concurrent.TimeUnit

/** The seller starts a new message from the inbox: finds the order (or is told it is not found), picks its item and a template, and sends the message as a new incident. */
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

    @Test
    fun theInboxComposeActionSendsANewMessageAboutThePickedItemOfTheFoundOrder() {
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
        click(screen.activity.findViewById<View>(COMPOSE_ACTION)!!)
        val composeScreen = AppStart.startActivity(shadowOf(screen.activity).nextStartedActivityForResult.intent)
        val compose = shown(composeScreen, SellerMessageComposeFragment::class.java)
        // The seller enters the PO number, then picks the order's item.
        compose.binding.emailField.editText.setText("PO-1")
        compose.binding.emailField.editText.onEditorAction(EditorInfo.IME_ACTION_DONE)
        val lookup = app.next("get_messages_getAllOrderDetails")
        assertEquals("PO-1", variables(lookup).getJSONObject("params").getJSONArray("id").getString(0))
        AppStart.idleUntil(5_000) { compose.binding.productSearchField.isEnabled }
        click(compose.binding.productSearchField.editText)
        tap(composeScreen, "Kettle")
        val block = compose.binding.writeMessageBlock.binding
        AppStart.idleUntil(5_000) { block.messageArea.isEnabled }
        // A template's placeholders are filled from the order.
        click(block.dropDownField.editText)
        tap(composeScreen, "Delay")
        AppStart.idleUntil(5_000) { block.messageArea.editText.text.toString() == "Dear Ann, sorry." }
        block.messageArea.editText.append(" It ships today.")
        click(compose.binding.sendButton)

        val email = variables(app.next("sendMessageNewIncident")).getJSONObject("payload")
        assertEquals("CO-1", email.getString("customerOrderNo"))
        assertEquals("ITEM-7", email.getString("itemId"))
        assertEquals("Dear Ann, sorry. It ships today.", email.getString("message"))
        assertTrue(email.getString("subject").contains("Acme") && email.getString("subject").contains("CO-1"))
        // The compose screen closes and tells the inbox that a message went out.
        assertTrue(AppStart.idleUntil(5_000) { composeScreen.isFinishing })
        assertTrue(shadowOf(composeScreen).resultIntent.getBooleanExtra("SellerNewMessageSent", false))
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
