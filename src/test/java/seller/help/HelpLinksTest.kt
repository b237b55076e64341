package seller.help

import android.os.Looper
import android.view.View
import app.nav.items.BottomItem
import app.nav.items.MidItem
import app.nav.items.ValueSupplier
import app.styledtext.StringsHelper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Help: each help row opens its page (the FAQs, seller support, the seller's cases with the app's version). */
@RunWith(RobolectricTestRunner::class)
class HelpLinksTest {
    private val help = SellerHelpViewModel()

    private fun open(row: ValueSupplier): String? {
        help.helper.invoke(View(RuntimeEnvironment.getApplication()), row, emptyMap())
        shadowOf(Looper.getMainLooper()).idle()
        return help.deepLinkEvents.value?.url
    }

    @Test
    fun helpRowsOpenTheirPages() {
        assertEquals("https://marketplacelearn.retailer.example/faqs",
            open(BottomItem(text = StringsHelper.getString(R.string.seller_help_faqs))))
        assertEquals("https://seller.retailer.example/supporthub/m/contact-support?platform=Mobile_Android",
            open(MidItem(text = StringsHelper.getString(R.string.seller_contact_support))))
        assertEquals("https://seller.retailer.example/supporthub/your-cases?platform=Mobile_Android&version=25.17.5",
            open(BottomItem(text = StringsHelper.getString(R.string.seller_your_cases))))
    }
}
