/*
 * Handles taps on settings menu entries. It first splits on the item's kind (MidItem, BottomItem
 * or FooterItems), then matches the item's text against localized resource strings. Most matches
 * log a page-view event through PageTracker, using the caller's tracked properties merged with
 * module tags. The matched branch then emits a navigation or share event on the view model, opens
 * a URL through handleDeepLink, or signs out. Because matching uses displayed text, a label only
 * routes correctly while it equals the resource string in the current locale.
 */
package app.settings.menu

import account.model.FooterItems
import account.model.ProfileEvent
import android.net.Uri
import android.view.View
import app.account.tracking.ExtraPropertiesApplier
import app.module3.ApiRegistry
import app.nav.items.BottomItem
import app.nav.items.MidItem
import app.nav.items.ValueSupplier
import app.veldatia.SellerAccountConfigProvider
import app.state5.SellerShareActionEvent
import analytics.pageview.PageTracker
import app.styledtext.StringsHelper

class MenuItemClickHandler(
    private val viewModel: SettingsMenuViewModel
) : Function3<View, ValueSupplier, Map<String, String>, Unit> {
    /**
     * The same label text can route differently depending on the item kind, because each kind
     * compares against its own set of strings.
     */
    override fun invoke(view: View, item: ValueSupplier, trackedProperties: Map<String, String>) {
        when (item) {
            is MidItem -> {
                when (item.text) {
                    StringsHelper.getString(R.string.accountSettingsItemText) -> {
                        // In a map `+`, entries on the right win, so a caller's own moduleName or
                        // moduleType is replaced by "settingsClick" and "settings".
                        val properties =
                            trackedProperties + mapOf("moduleName" to "settingsClick", "moduleType" to "settings")
                        ApiRegistry.getPlatformApi(PageTracker::class.java)
                            .trackViewEvent(view, "personalInfo", ExtraPropertiesApplier(properties))
                        viewModel.navigationEvents.emit(ProfileEvent.NavigateToItem(R.id.navigate_4))
                    }
                    StringsHelper.getString(R.string.shareStorefrontItemText) -> {
                        val properties =
                            trackedProperties + mapOf("moduleName" to "moreClick", "moduleType" to "more")
                        ApiRegistry.getPlatformApi(PageTracker::class.java)
                            .trackViewEvent(view, "shareStorefront", ExtraPropertiesApplier(properties))
                        // ifEmpty binds before `+`, so urlSuffix is appended to the fallback URL
                        // as well; an empty config URL plus suffix "?x" gives fallback + "?x".
                        val url =
                            SellerAccountConfigProvider.getSellerAccountConfig().getStoreFrontUrl()
                                .ifEmpty { viewModel.fallbackUrls.getStoreFrontUrl() } + viewModel.urlSuffix
                        viewModel.handleDeepLink(true, Uri.parse(url))
                    }
                    // Sharing the app logs no tracking event, and it uses the config's share URL
                    // with no fallback when that URL is empty.
                    StringsHelper.getString(R.string.shareTheAppItemText) -> {
                        val msg = StringsHelper.getString(R.string.shareTheAppItemTxt)
                        viewModel.shareEvents.emit(
                            SellerShareActionEvent(
                                msg,
                                SellerAccountConfigProvider.getSellerAccountConfig().getShareAppUrl()
                            )
                        )
                    }
                    else -> viewModel.navigationEvents.emit(ProfileEvent.NavigateToItem(item.clickItem as Int))
                }
            }
            is BottomItem -> {
                when (item.text) {
                    StringsHelper.getString(R.string.notificationItemText) -> {
                        val properties =
                            trackedProperties + mapOf("moduleName" to "settingsClick", "moduleType" to "settings")
                        ApiRegistry.getPlatformApi(PageTracker::class.java)
                            .trackViewEvent(view, "notifications", ExtraPropertiesApplier(properties))
                        // ServiceValueLookup is passed as a function, not a value, so the
                        // dashboard title is looked up only when the receiver calls it.
                        viewModel.navigationEvents.emit(ProfileEvent.LaunchNotificationSettings(ServiceValueLookup))
                    }
                    StringsHelper.getString(R.string.signOutItemText) -> {
                        val properties =
                            trackedProperties + mapOf("moduleName" to "moreClick", "moduleType" to "more")
                        ApiRegistry.getPlatformApi(PageTracker::class.java)
                            .trackViewEvent(view, "signOut", ExtraPropertiesApplier(properties))
                        // Signing out here only sets the signed-in state to false; it emits no
                        // navigation event.
                        viewModel.setSignedIn(false)
                    }
                    else -> viewModel.navigationEvents.emit(ProfileEvent.NavigateToItem(item.clickItem as Int))
                }
            }
            is FooterItems -> {
                // This when has no else, so a footer item with any other text is ignored.
                when (item.text) {
                    StringsHelper.getString(R.string.terms_of_use) -> {
                        val properties =
                            trackedProperties + mapOf("moduleName" to "bottomLinkClick", "moduleType" to "bottomLink")
                        ApiRegistry.getPlatformApi(PageTracker::class.java)
                            .trackViewEvent(view, "termsOfUse", ExtraPropertiesApplier(properties))
                        // An empty config URL falls back to the view model's terms URL, and unlike
                        // the storefront link no suffix is appended.
                        val termsUrl =
                            SellerAccountConfigProvider.getSellerAccountConfig().getTermsOfUseUrl()

                        viewModel.handleDeepLink(
                            true,
                            if (termsUrl.isNotEmpty()) Uri.parse(termsUrl) else Uri.parse(viewModel.fallbackUrls.getTermsOfUseUrl())
                        )
                    }
                    StringsHelper.getString(R.string.privacy_and_security) -> {
                        // Besides the module tags, this event also adds a "name" property.
                        val properties =
                            trackedProperties + mapOf(
                                "moduleName" to "bottomLinkClick",
                                "moduleType" to "bottomLink",
                                "name" to "privacyAndSecurityClick"
                            )
                        ApiRegistry.getPlatformApi(PageTracker::class.java)
                            .trackViewEvent(view, "privacyAndSecurity", ExtraPropertiesApplier(properties))
                        val privacyUrl =
                            SellerAccountConfigProvider.getSellerAccountConfig().getPrivacyAndSecurityUrl()
                        viewModel.handleDeepLink(
                            true,
                            if (privacyUrl.isNotEmpty()) Uri.parse(privacyUrl) else Uri.parse(viewModel.fallbackUrls.getPrivacyAndSecurityUrl())
                        )
                    }
                }
            }
        }
    }
}
