package com.miroro.android.seller

import com.miroro.glass.seller.auth.ui.validate.CalviTraVerifierFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment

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
}
