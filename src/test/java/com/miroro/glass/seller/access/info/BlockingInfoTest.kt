package com.miroro.glass.seller.access.info

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.config.api.ConfigApi
import app.config7.EventSink
import app.login.SignedInSeller
import com.miroro.android.seller.AppStart
import app.module3.ApiRegistry
import com.miroro.glass.seller.access.R
import com.miroro.glass.seller.access.api.model.MessageInfoConfig
import message.MessageAction
import networkdefaults.LocalServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import seller.access.SellerAccessMessageHandler
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import seller.orderdetails.SignedInOrder
import app.login.SignedInApp

/** Blocked-access info: a signed-in seller whose access is blocked is shown the screen with the reason and the way on. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class BlockingInfoTest {
    @get:Rule
    val local = LocalServer()

    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun theBlockingScreenShowsTheReasonAndTheSupportLink() = showsTheReason(MessageAction.SELLER_SUPPORT)

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun theBlockingScreenShowsTheReasonOnAPhone() = showsTheReason(MessageAction.SELLER_SUPPORT)

    /** Without a support link, the screen's button is given no word and is disabled: a button that can't act is not offered. */
    @Test
    fun aRetryScreenOffersNoButtonThatCannotAct() = showsTheReason(MessageAction.RETRY)

    private fun showsTheReason(action: MessageAction) {
        local.start(SignedInSeller.validated())
        SignedInSeller.signIn(local.server)
        val app = RuntimeEnvironment.getApplication()
        ApiRegistry.requireApi(SellerAccessMessageHandler::class.java).showMessageInfo(app,
            MessageInfoConfig("Account on hold", "Your account is under review.", null, action))

        val intent = shadowOf(app).nextStartedActivity
        assertEquals(SellerBlockingInfoActivity::class.java.name, intent.component!!.className)
        val activity: Activity = Robolectric.buildActivity(SellerBlockingInfoActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        val shown = texts(activity.window.decorView)
        assertTrue(shown.toString(), "Account on hold" in shown)
        assertTrue(shown.toString(), "Your account is under review." in shown)
        val word = if (action == MessageAction.RETRY) com.miroro.android.seller.R.string.glass_ui_global_error_state_button_cta else R.string.seller_access_access_denied_contact_seller_support
        val button = SignedInApp.shownText(activity.window.decorView, app.getString(word))
        // The retry screen's button, given no label, is disabled, and so not shown.
        if (action == MessageAction.RETRY) assertEquals(null, button) else assertTrue(shown.toString(), SignedInApp.wordDrawn(button!!))
        // Its buttons read their words.
        assertEquals(emptyList<View>(), SignedInOrder.wordless(activity.window.decorView))
        // No empty alert bar lies over the notice: an alert shows only with its words.
        assertEquals(emptyList<View>(), SignedInApp.shownViews(activity.window.decorView, com.miroro.android.seller.R.id.alert)
            .filter { (it as glass.platform.design.components.WcpAlert).text.isNullOrBlank() })
    }

    /**
     * Where only active admin accounts may use the app, a seller whose account only reads is shown the blocking page
     * from the dashboard, and its words say why, drawn.
     */
    @Test
    fun anAccountThatIsNotAnActiveAdminIsToldWhyOnTheBlockingPage() {
        val key = "seller.accessControl.activeAdminOnly.enabled"
        ApiRegistry.getPlatformApi(EventSink::class.java).track(mapOf(key to true))
        assertTrue(AppStart.idleUntil(20_000) { ApiRegistry.getPlatformApi(ConfigApi::class.java).getBoolean(key, false) })
        val app = SignedInApp(local, "[]", ""","role":"ReadOnly","accountInfo":{"status":"ACTIVE"}""")
        val blocked = app.start("sellercenter://seller/home") { null }
        assertEquals(SellerBlockingInfoActivity::class.java, blocked.javaClass)
        shadowOf(Looper.getMainLooper()).idle()
        val page = blocked.window.decorView
        listOf("This account has no access",
            "Only an active account with the admin role can use the app. Sign in with an active admin account.").forEach { word ->
            assertTrue(texts(page).toString(), SignedInApp.shownText(page, word)?.let(SignedInApp::wordDrawn) == true)
        }
    }
}
