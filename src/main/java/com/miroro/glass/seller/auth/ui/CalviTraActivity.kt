package com.miroro.glass.seller.auth.ui

import android.os.Bundle
import android.util.TypedValue
import android.view.View
import app.legal.LegalApiImpl
import app.links.SellerLinks
import com.miroro.glass.seller.auth.R
import com.miroro.glass.seller.common.shared.ui.SellerNavFragment
import glass.platform.android.components.container.BaseActivity
import bundles.BundleBuilder

/**
 * Hosts the seller sign-in flow in a single navigation fragment that starts at the auth splash
 * destination.
 */
class CalviTraActivity : BaseActivity(TAG) {
    companion object {
        private const val TAG = "CalviTraActivity"
    }

    private val links = SellerLinks()

    /** Opens [url] through the registered URL opener (the sign-in screen's help link). */
    fun loadUrl(url: String) {
        LegalApiImpl.launchUri(this, url)
    }

    /** Opens the seller terms of use, linked from the sign-in screen. */
    fun loadUserAgreement() {
        loadUrl(links.termsOfUseUrl)
    }

    /** Opens the privacy notice, linked from the sign-in screen. */
    fun loadPrivacyPolicy() {
        loadUrl(links.privacyNoticeUrl)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The provider must be set before super.onCreate, which is where the base activity builds
        // its navigation fragment from it.
        config.fragmentFactory = {
            val navFragment = SellerNavFragment()
            val destinationArgs = Bundle().apply {
                // The incoming ARG_CODE extra is passed on unchanged and may be null when the
                // launching intent lacks it.
                putString("ARG_CODE", intent?.getStringExtra("ARG_CODE"))
            }
            navFragment.arguments = BundleBuilder.create(
                R.navigation.seller_auth_graph,
                R.id.destination_seller_auth_splash,
                "ARG_GRAPH_ID",
                "ARG_DESTINATION_RES_ID"
            ).apply {
                putBundle("ARG_DESTINATION_ARGS", destinationArgs)
            }
            navFragment
        }
        super.onCreate(savedInstanceState)
        // The header (app bar) and footer (bottom navigation slot) views exist only after
        // super.onCreate has set up the binding, so these lines must follow it.
        binding!!.appBar.visibility = View.GONE
        binding!!.stub.visibility = View.GONE

        window.apply {
            val value = TypedValue()
            // The status bar takes the theme's background color, and with resolveRefs set to true
            // a referenced color resolves to its final value.
            context.theme.resolveAttribute(R.attr.colorBackground, value, true)
            statusBarColor = value.data
        }
    }
}
