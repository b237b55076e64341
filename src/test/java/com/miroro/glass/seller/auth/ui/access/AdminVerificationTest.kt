package com.miroro.glass.seller.auth.ui.access

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.login.SignedInSeller
import networkdefaults.LocalServer
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Admin verification: the admin-access screen asks the seller to verify, and its verify button ends the screen. */
@RunWith(RobolectricTestRunner::class)
class AdminVerificationTest {
    @get:Rule
    val local = LocalServer()

    private fun shown(view: View, text: String): TextView? = when {
        !view.isShown -> null
        view is TextView -> view.takeIf { it.text.toString() == text }
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { shown(view.getChildAt(it), text) }
        else -> null
    }

    @Test
    fun theVerifyPromptShowsAndItsButtonEndsTheScreen() {
        local.start(SignedInSeller.validated())
        SignedInSeller.signIn(local.server)
        val app = RuntimeEnvironment.getApplication()
        val activity = Robolectric.buildActivity(SellerAdminAccessActivity::class.java,
            Intent(app, SellerAdminAccessActivity::class.java)).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val root = activity.window.decorView

        assertNotNull(shown(root, app.getString(finish.R.string.seller_phv_verify_prompt_title)))
        val verify = shown(root, app.getString(finish.R.string.seller_phv_verify_button))!!
        verify.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.isFinishing)
    }
}
