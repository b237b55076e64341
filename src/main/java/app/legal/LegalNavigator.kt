package app.legal

import android.content.Context
import app.links.SellerLinks
import navigation.AuthNavigator

/**
 * Opens the legal and help pages that the auth screens link to, through [LegalApiImpl.launchUri].
 * [actionUrl] is the page of the auth screens' action link, as the legal module's text provider
 * gives it.
 */
class LegalNavigator(private val actionUrl: String) : AuthNavigator {

    private val links = SellerLinks()

    override fun navigate(context: Context) {
        LegalApiImpl.launchUri(context, actionUrl)
    }

    override fun openHelp(context: Context) {
        LegalApiImpl.launchUri(context, links.contactSupportUrl)
    }

    override fun openSignIn(context: Context) {
        LegalApiImpl.launchUri(context, links.sellerHomeUrl)
    }

    override fun openTermsOfUse(context: Context) {
        LegalApiImpl.launchUri(context, links.termsOfUseUrl)
    }

    override fun openMobileTerms(context: Context) {
        LegalApiImpl.launchUri(context, links.termsOfUseUrl)
    }

    override fun openPrivacyPolicy(context: Context) {
        LegalApiImpl.launchUri(context, links.privacyNoticeUrl)
    }

    override fun openPrivacyPolicyMeasures(context: Context) {
        LegalApiImpl.launchUri(context, links.privacyNoticeUrl)
    }
}
