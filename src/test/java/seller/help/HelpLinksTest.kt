package seller.help

import android.content.Intent
import android.view.View
import app.login.SignedInSeller
import app.styledtext.StringsHelper
import com.miroro.android.seller.AppStart
import com.miroro.android.seller.R
import networkdefaults.LocalServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Help, from the menu tab: the page lists its rows, and each link row opens its page (support, the seller's cases with the app's version, the learning pages, the FAQs). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1600dp")
class HelpLinksTest {
    @get:Rule
    val local = LocalServer()

    @Test
    fun helpRowsOpenTheirPages() {
        local.start(SignedInSeller.validated())
        SignedInSeller.signIn(local.server)
        SignedInSeller.answer(local.server)
        val activity = AppStart.start(null, maxMillis = 40_000, quietMillis = 4_000).activity
        activity.findViewById<View>(R.id.action_menu)!!.performClick()
        AppStart.idleUntil(10_000) { "Help" in AppStart.shownTexts(activity) }
        AppStart.tap(activity, "Help")

        val links = listOf(
            R.string.seller_contact_support to "https://seller.retailer.example/supporthub/m/contact-support?platform=Mobile_Android",
            R.string.seller_your_cases to "https://seller.retailer.example/supporthub/your-cases?platform=Mobile_Android&version=25.17.5",
            R.string.seller_help_marketplace_learn to "https://marketplacelearn.retailer.example/academy",
            R.string.seller_help_university to "https://marketplacelearn.retailer.example/guides",
            R.string.seller_help_faqs to "https://marketplacelearn.retailer.example/faqs",
        ).map { (label, url) -> StringsHelper.getString(label) to url }
        val listed = AppStart.idleUntil(10_000) { AppStart.shownTexts(activity).containsAll(links.map { it.first }) }
        assertTrue(AppStart.shownTexts(activity).toString(), listed)

        val app = RuntimeEnvironment.getApplication()
        for ((label, url) in links) {
            AppStart.tap(activity, label)
            var opened: Intent? = null
            AppStart.idleUntil(5_000) { opened = opened ?: shadowOf(activity).nextStartedActivity ?: shadowOf(app).nextStartedActivity; opened != null }
            assertEquals(label, url, opened?.dataString)
        }
    }
}
