package com.miroro.glass.auth.ui.linkout

import android.content.Intent
import android.os.Looper
import android.webkit.WebView
import com.miroro.glass.auth.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The link-out screen, in the app that Robolectric started, loads its link on the shop's web host. */
@RunWith(RobolectricTestRunner::class)
class LinkOutTest {
    @Test
    fun loadsThePathOnTheShopHost() {
        val intent = Intent(RuntimeEnvironment.getApplication(), LinkOutActivity::class.java)
            .putExtra("ARG_LINK_OUT_URL", "/account/help?tab=orders")
        val activity = Robolectric.buildActivity(LinkOutActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val webView = activity.findViewById<WebView>(R.id.web_view)
        assertEquals("https://www.shop.example/account/help?tab=orders", shadowOf(webView).lastLoadedUrl)
    }
}
