package com.miroro.android.seller

import android.app.Application
import android.view.ContextThemeWrapper
import com.google.android.material.button.MaterialButton
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The build's resource step: the manifest and the resources that aapt linked reach Robolectric. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BuildResourcesTest {

    @Test
    fun manifestAndLibraryResourcesLoad() {
        val context = RuntimeEnvironment.getApplication()
        val launch = context.packageManager.getLaunchIntentForPackage(context.packageName)
        assertEquals("com.miroro.glass.seller.integration.splash.ui.SellerSplashActivity", launch?.component?.className)

        // A Material view reads colour-state lists, which need android:lStar put back into R after aapt.
        val themed = ContextThemeWrapper(context, com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar)
        assertNotNull(MaterialButton(themed).textColors)
    }
}
