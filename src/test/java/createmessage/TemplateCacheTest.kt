package createmessage

import app.messagecenter.state.MessageCenterState
import com.miroro.android.seller.AppStart
import networkdefaults.LocalServer
import networkdefaults.jsonAnswer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import seller.messagecenter2.MessageComposeViewModel
import java.util.concurrent.TimeUnit

/** Message templates for replies: fetched once, then served from the cache while it is fresh. */
@RunWith(RobolectricTestRunner::class)
class TemplateCacheTest {
    @get:Rule
    val local = LocalServer()

    /** Opens the reply screen's template load and returns the template names it shows. */
    private fun openReply(): List<String> {
        val viewModel = MessageComposeViewModel()
        viewModel.initLoadTemplate()
        AppStart.idleUntil(5_000) { viewModel.dialogLiveData.value is MessageCenterState.Loaded }
        return (viewModel.dialogLiveData.value as MessageCenterState.Loaded).templates.map { it.templateName }
    }

    @Test
    fun theSecondOpeningUsesTheCachedTemplates() {
        local.start(jsonAnswer(
            """{"data":{"get_messages_listTemplates":[{"templateId":"T-1","templateName":"Delay","templateBody":"Sorry."}]}}"""))

        assertEquals(listOf("Delay"), openReply())
        assertEquals("GetMessageListTemplates", local.server.takeRequest(1, TimeUnit.SECONDS)!!.getHeader("X-APOLLO-OPERATION-NAME"))
        assertEquals(listOf("Delay"), openReply())
        assertNull(local.server.takeRequest(500, TimeUnit.MILLISECONDS))
    }
}
