package com.miroro.android.seller

import android.app.Application
import android.content.Intent
import android.net.Uri
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The manifest routes the app's deep links to the launcher activity, and only those. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DeepLinkManifestTest {
    private val splash = "com.miroro.glass.seller.integration.splash.ui.SellerSplashActivity"

    private fun handlers(uri: String) = RuntimeEnvironment.getApplication().packageManager
        .queryIntentActivities(Intent(Intent.ACTION_VIEW, Uri.parse(uri)).addCategory(Intent.CATEGORY_BROWSABLE), 0)
        .map { it.activityInfo.name }

    @Test
    fun sellerRoutesOpenTheSplash() {
        assertEquals(listOf(splash), handlers("sellercenter://seller/orders?quickfilter=unshipped&status=new"))
        assertEquals(listOf(splash), handlers("sellercenter://seller/wfs/inventory"))
        assertEquals(listOf(splash), handlers("sellercenter://seller/dashboard"))
        assertEquals(listOf(splash), handlers("sellercenter://seller/link"))
        assertEquals(listOf(splash), handlers("sellercenter://seller/settings"))
        assertTrue(handlers("sellercenter://elsewhere/orders").isEmpty())
        assertTrue(handlers("https://seller/orders").isEmpty())
    }
}
