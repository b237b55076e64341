/*
 * Handles taps on help-screen rows by matching the tapped item's text against localized labels,
 * recording a view event with extra tracking properties, picking a destination URL and passing it
 * to the owner's handleDeepLink. MidItem rows cover contact support, academy and guides;
 * BottomItem rows cover your cases and FAQs. Every destination except contact support comes from
 * the seller account config, falling back to a default from the owner's helpRepository when the
 * configured string is empty.
 */
package seller.help

import analytics.pageview.PageTracker
import android.net.Uri
import android.view.View
import app.account.tracking.ExtraPropertiesApplier
import app.module3.ApiRegistry
import app.nav.items.BottomItem
import app.nav.items.MidItem
import app.nav.items.ValueSupplier
import app.seller.util.VersionedUriBuilder
import app.veldatia.SellerAccountConfigProvider
import app.styledtext.StringsHelper
import seller.contracts.SellerAppService

class HelpLinkClickHandler(private val owner: SellerHelpViewModel) : Function3<View, ValueSupplier, Map<String, String>, Unit> {
    /**
     * Matching is by displayed text, so a row whose text equals none of the checked strings, or an
     * item that is neither MidItem nor BottomItem, triggers no tracking and no navigation.
     */
    override fun invoke(view: View, item: ValueSupplier, map: Map<String, String>) {
        val builtUri: Uri
        val text: String
        if (item is MidItem) {
            text = item.text
            if (text == StringsHelper.getString(R.string.seller_contact_support)) {
                // Map.plus lets the right-hand entries win, so if the incoming map already has
                // moduleName, moduleType or name, those values are replaced; for example an
                // incoming name of "row" becomes "contactSupportClick". The shadowing map is used
                // only for this event.
                val map = map + mapOf("moduleName" to "sellerSupportClick", "moduleType" to "sellerSupport", "name" to "contactSupportClick")
                ApiRegistry.getPlatformApi(PageTracker::class.java).trackViewEvent(view, "contactSupport", ExtraPropertiesApplier(map))
                // Unlike the other rows, contact support reads its URL only from SellerAppService,
                // with no config check and no fallback.
                builtUri = Uri.parse(ApiRegistry.requireApi(SellerAppService::class.java).getContactSupportUrl())
                owner.handleDeepLink(true, builtUri)
            } else if (text == StringsHelper.getString(R.string.seller_help_marketplace_learn)) {
                val map = map + mapOf("moduleName" to "marketplaceLearnClick", "moduleType" to "marketplaceLearn", "name" to "academyClick")
                ApiRegistry.getPlatformApi(PageTracker::class.java).trackViewEvent(view, "academy", ExtraPropertiesApplier(map))
                // getSellerAccountConfig is called on every tap rather than being held by this
                // handler.
                val sellerAccountConfig = SellerAccountConfigProvider.getSellerAccountConfig()
                val academyUrl = sellerAccountConfig.getAcademyUrl()
                // A configured URL takes precedence over the repository default.
                if (academyUrl.length > 0) {
                    builtUri = Uri.parse(academyUrl)
                }
                else {
                    builtUri = Uri.parse(owner.helpRepository.getDefaultAcademyUrl())
                }
                owner.handleDeepLink(true, builtUri)
            } else if (text == StringsHelper.getString(R.string.seller_help_university)) {
                // Guides shares moduleName and moduleType with the academy row; only the name
                // value and the event label differ, which is what tells the two apart in tracking.
                val map = map + mapOf("moduleName" to "marketplaceLearnClick", "moduleType" to "marketplaceLearn", "name" to "guidesClick")
                ApiRegistry.getPlatformApi(PageTracker::class.java).trackViewEvent(view, "guides", ExtraPropertiesApplier(map))
                val sellerAccountConfig2 = SellerAccountConfigProvider.getSellerAccountConfig()
                val guidesUrl = sellerAccountConfig2.getGuidesUrl()
                if (guidesUrl.length > 0) {
                    builtUri = Uri.parse(guidesUrl)
                }
                else {
                    builtUri = Uri.parse(owner.helpRepository.getDefaultGuidesUrl())
                }
                owner.handleDeepLink(true, builtUri)
            }
        }
        else {
            if (item !is BottomItem) {
                return
            }
            else {
                text = item.text
                if (text == StringsHelper.getString(R.string.seller_your_cases)) {
                    val map = map + mapOf("moduleName" to "sellerSupportClick", "moduleType" to "sellerSupport", "name" to "yourCasesClick")
                    ApiRegistry.getPlatformApi(PageTracker::class.java).trackViewEvent(view, "yourCases", ExtraPropertiesApplier(map))
                    val sellerAccountConfig3 = SellerAccountConfigProvider.getSellerAccountConfig()
                    val casesUrl = sellerAccountConfig3.getCasesUrl()
                    if (casesUrl.length > 0) {
                        // Your cases is the only destination built with VersionedUriBuilder
                        // instead of Uri.parse, for both the configured and the default URL.
                        builtUri = VersionedUriBuilder.buildVersionedUri(casesUrl)
                    }
                    else {
                        builtUri = VersionedUriBuilder.buildVersionedUri(owner.helpRepository.getDefaultYourCasesUrl())
                    }
                    owner.handleDeepLink(true, builtUri)
                }
                else if (text == StringsHelper.getString(R.string.seller_help_faqs)) {
                    val map = map + mapOf("moduleName" to "marketplaceLearnClick", "moduleType" to "marketplaceLearn", "name" to "faqClick")
                    ApiRegistry.getPlatformApi(PageTracker::class.java).trackViewEvent(view, "faq", ExtraPropertiesApplier(map))
                    val sellerAccountConfig4 = SellerAccountConfigProvider.getSellerAccountConfig()
                    val faqUrl = sellerAccountConfig4.getFaqUrl()
                    if (faqUrl.length > 0) {
                        builtUri = Uri.parse(faqUrl)
                    }
                    else {
                        builtUri = Uri.parse(owner.helpRepository.getDefaultFaqUrl())
                    }
                    // Every matched branch passes true to handleDeepLink, so that flag never
                    // varies in this handler.
                    owner.handleDeepLink(true, builtUri)
                }
            }
        }
    }
}
