package seller.messagecenter.viewmodel

import android.os.Looper
import androidx.lifecycle.LiveData
import app.messagecenter.state.MessageCenterState
import app.state5.SellerMessageEvent
import app.state5.Severity
import com.miroro.android.seller.AppStart
import kotlinx.coroutines.launch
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

/** The seller starts a new message: finds the order (or is told it is not found), picks a template, and sends it as a new incident. */
@RunWith(RobolectricTestRunner::class)
class NewMessageTest {
    @get:Rule
    val local = LocalServer()

    /** The next request the server gets, running the main thread meanwhile (the view model starts its work there). */
    private fun nextRequest(): RecordedRequest {
        repeat(100) {
            local.server.takeRequest(50, TimeUnit.MILLISECONDS)?.let { return it }
            shadowOf(Looper.getMainLooper()).idle()
        }
        throw AssertionError("no request")
    }

    private fun <T> await(live: LiveData<T>, done: (T?) -> Boolean): T? {
        AppStart.idleUntil(5_000) { done(live.value) }
        return live.value
    }

    private fun variables(request: RecordedRequest) = JSONObject(request.body.readUtf8()).getJSONObject("variables")

    @Test
    fun aTemplateFilledForTheFoundOrderGoesOutAsANewIncident() {
        local.start(
            jsonAnswer("""{"data":{"get_messages_getAllOrderDetails":{"purchaseOrders":[{"customerOrderId":"CO-1","purchaseOrderId":"PO-1",
                "poLines":[{"productDetails":{"productName":"Kettle","itemId":"ITEM-7"}}],"shippingInfo":{"postalAddress":{"name":"Ann"}},
                "sellerInfo":{"partnerName":"Acme"}}]}}}"""),
            jsonAnswer("""{"data":{"get_messages_listTemplates":[{"templateId":"T-1","templateName":"Delay","templateBody":"Dear <Customer Name>, sorry."}]}}"""),
            jsonAnswer("""{"data":{"create_messages_sendMessage":{"incidentId":"INC-9","messageId":"M-1","status":"SENT"}}}"""),
        )
        val viewModel = OrderDetailsViewModel()

        // The seller enters the PO number (as the compose screen's editor action does).
        viewModel.scope.launch(viewModel.dispatcher, block = FetchOrderDetailsLambda(viewModel, "PO-1"))
        val lookup = nextRequest()
        assertEquals("get_messages_getAllOrderDetails", lookup.getHeader("X-APOLLO-OPERATION-NAME"))
        assertEquals("PO-1", variables(lookup).getJSONObject("params").getJSONArray("id").getString(0))
        assertEquals("GetMessageListTemplates", nextRequest().getHeader("X-APOLLO-OPERATION-NAME"))
        val templates = await(viewModel.dialogLiveData) { it is MessageCenterState.Loaded } as MessageCenterState.Loaded

        // Picking the template fills its placeholders from the order into the message box.
        templates.onSelect(templates.templates.single().templateBody)
        val body = (await(viewModel.uiStateLiveData) { it != null } as MessageCenterState.Failure).message
        assertEquals("Dear Ann, sorry.", body)
        viewModel.productDetails2 = viewModel.productList.single()
        (viewModel.state.value as MessageCenterUiState.Content).onItemClick(body)

        val send = nextRequest()
        assertEquals("sendMessageNewIncident", send.getHeader("X-APOLLO-OPERATION-NAME"))
        val email = variables(send).getJSONObject("payload")
        assertEquals("CO-1", email.getString("customerOrderNo"))
        assertEquals("ITEM-7", email.getString("itemId"))
        assertEquals("Dear Ann, sorry.", email.getString("message"))
        assertTrue(email.getString("subject").contains("Acme") && email.getString("subject").contains("CO-1"))
        assertTrue(await(viewModel.state) { it is MessageCenterUiState.Hidden } is MessageCenterUiState.Hidden)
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
