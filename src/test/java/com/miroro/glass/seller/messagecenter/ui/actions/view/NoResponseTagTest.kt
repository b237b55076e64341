package com.miroro.glass.seller.messagecenter.ui.actions.view

import android.graphics.Rect
import android.view.View
import app.login.SignedInApp.Companion.shownText
import app.login.SignedInApp.Companion.wordDrawn
import com.miroro.android.seller.AppStart
import com.miroro.android.seller.R
import com.miroro.glass.seller.messagecenter.ui.messageDetails.view.SellerMessageDetailsFragment
import messagecenter.SignedInMessages
import messagecenter.SignedInMessages.Companion.onScreen
import messagecenter.SignedInMessages.Companion.shown
import messagecenter.SignedInMessages.Companion.texts
import networkdefaults.LocalServer
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import seller.orderdetails.SignedInOrder.Companion.finger

/** The seller tags a customer's message as needing no response from the conversation: the sheet's chosen reason goes on that message and the conversation hears of it; a refused tag says so on the sheet. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class NoResponseTagTest {
    @get:Rule
    val local = LocalServer()

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun theConversationsNoResponseButtonTagsItsLastMessageWithTheChosenReason() = tagNoResponse()

    @Test
    fun onTheDefaultWindowTooTheThreadKeepsItsMessages() = tagNoResponse()

    /**
     * Opens Ann's conversation, which awaits a response, from the inbox of [app], and tags it by touches as needing no
     * response for courtesy: the sheet, after a finger on its "Got it".
     */
    private fun tagCourtesy(app: SignedInMessages): SellerMessagesNoResponseNeededFragment {
        val screen = app.start(app.conversation, "sellercenter://seller/inbox")
        finger(onScreen(screen.activity.window.decorView, "Ann"))
        val details = shown(screen.activity, SellerMessageDetailsFragment::class.java)
        AppStart.idleUntil(5_000) { "Any news?" in texts(details.requireView()) }

        finger(onScreen(details.requireView(), "No response needed"))
        val sheet = shown(screen.activity, SellerMessagesNoResponseNeededFragment::class.java)
        finger(onScreen(sheet.requireView(), sheet.getString(R.string.seller_messages_no_response_courtesy_greeting)))
        // The sheet's button shows its text, and the seller touches it there.
        finger(onScreen(sheet.requireView(), "Got it"))
        return sheet
    }

    /**
     * Opens Ann's conversation, which awaits a response, from the inbox of a server that takes a moment to answer, tags it
     * by touches as needing none, and checks what goes out and that the thread's messages stay drawn, each scrolled to.
     */
    private fun tagNoResponse() {
        val app = SignedInMessages(local)
        app.conversation["update_messages_tagging"] = """{"data":{"update_messages_tagging":{"status":"OK"}}}"""
        app.answerMillis = 300
        val sheet = tagCourtesy(app)
        val screen = sheet.requireActivity()
        val details = shown(screen, SellerMessageDetailsFragment::class.java)

        val message = JSONObject(app.next("update_messages_tagging").body.readUtf8()).getJSONObject("variables").getJSONObject("payload")
            .getJSONArray("incidents").getJSONObject(0).also { assertEquals("INC-1", it.getString("incidentId")) }
            .getJSONArray("messages").getJSONObject(0)
        assertEquals("M-2", message.getString("messageId"))
        // The reason's tag replaces "Response Needed".
        assertEquals("No Response Needed - Courtesy/Greeting", message.getJSONObject("tags").getJSONArray("add").getString(0))
        assertEquals("Response Needed", message.getJSONObject("tags").getJSONArray("remove").getString(0))
        // The conversation hears of it and tells the seller.
        val done = screen.getString(2131954391)
        assertTrue(AppStart.idleUntil(5_000) { done in texts(screen.window.decorView) })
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
    fun aRefusedTagKeepsTheSheetOpenAndSaysWhatFailed() {
        val app = SignedInMessages(local)
        app.conversation["update_messages_tagging"] = """{"errors":[{"message":"down","extensions":{"code":"500"}}]}"""
        val sheet = tagCourtesy(app)
        app.next("update_messages_tagging")
        // The sheet stays open, and its alert says what failed, drawn; no second request goes out.
        val words = "We couldn't mark this as no response needed. Try again."
        assertTrue(texts(sheet.requireView()).toString(), AppStart.idleUntil(5_000) { shownText(sheet.requireView(), words) != null })
        assertTrue(wordDrawn(shownText(sheet.requireView(), words)!!))
        assertTrue(sheet.isAdded)
        assertTrue(app.sent.none { it.getHeader("X-APOLLO-OPERATION-NAME") == "update_messages_tagging" })
    }
}
