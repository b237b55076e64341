package com.miroro.android.seller

import android.content.Intent
import android.os.Looper
import android.widget.Button
import app.module3.ApiRegistry
import com.miroro.glass.seller.auth.ui.validate.CalviTraVerifierFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import seller.auth.RedirectProvider

/**
 * The app's start: Robolectric creates the manifest's MainApplication, whose onCreate runs the
 * startup phases (every module registers and initializes), then the launcher activity starts; the
 * start, followed until it rests, leads to the seller sign-in screen.
 */
@RunWith(org.robolectric.RobolectricTestRunner::class)
class StartTest {
    @Test
    fun mainApplicationStartsThenTheLauncherActivity() {
        val app = RuntimeEnvironment.getApplication()
        assertEquals(MainApplication::class.java, app.javaClass)
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val activity = AppStart.startActivity(launch)
        assertEquals("com.miroro.glass.seller.integration.splash.ui.SellerSplashActivity", activity.javaClass.name)
        assertFalse(activity.isDestroyed)
    }

    @Test
    fun theStartRestsOnTheSellerSignInScreen() {
        val screen = AppStart.start(null)
        assertEquals("com.miroro.glass.seller.auth.ui.CalviTraActivity", screen.activity.javaClass.name)
        assertTrue(screen.fragments.any { it.trim() == CalviTraVerifierFragment::class.java.name })
    }

    @Test
    fun tappingSignInOpensTheSignInPage() {
        val screen = AppStart.start(null)
        val button = screen.activity.findViewById<Button>(R.id.signin_button)!!
        assertTrue(button.isEnabled && button.text.isNotBlank())
        button.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val opened = shadowOf(screen.activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        // The login URL, with the code challenge (43 characters) that the sign-in adds.
        val page = opened.data!!
        assertTrue(page.toString().startsWith(ApiRegistry.requireApi(RedirectProvider::class.java).loginUrl))
        assertEquals(43, page.getQueryParameter("chg")!!.length)
    }
}
