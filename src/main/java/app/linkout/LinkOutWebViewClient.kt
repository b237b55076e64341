/*
 * Watches page loads in a LinkOutFragment's WebView to detect when a flow returns to a landing
 * page, and intercepts special links. onPageFinished uses a two-step check on the view model.
 * Loading mUrl sets a loaded flag, and a later page with the matching path clears the flag and
 * posts true to mFinishEvent. The matching path is "/" in live mode and the package service path
 * otherwise. shouldOverrideUrlLoading sends tel: and mailto: links to other apps, turns passkey
 * account links into the native passkey flow, and routes other links in-app for logged-in users.
 */
package app.linkout

import android.content.Intent
import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import auth.stepup.StepUpState
import app.di.service.ServiceLocatorKt.provide
import app.module3.ApiRegistry
import com.miroro.glass.auth.ui.linkout.LinkOutFragment
import glass.platform.link.routing.api.LinkRoutingApi
import kotlinx.coroutines.launch

class LinkOutWebViewClient(private val fragment: LinkOutFragment) : WebViewClient() {
    override fun onPageFinished(view: WebView?, url: String?) {
        with(fragment) {
            if (mViewModel.isLive) {
                when (mViewModel.mUrl) {
                    url -> {
                        mViewModel.mUrlLoaded = true
                    }
                    else -> if (mViewModel.mUrlLoaded && Uri.parse(url).path == "/") {
                        mViewModel.mUrlLoaded = false
                        mViewModel.mFinishEvent.value = true
                    }
                }
            } else {
                mViewModel.mUrl?.let { urls ->
                    if (urls.contains(ApiRegistry.getOrNull(StepUpState::class.java)?.getMessage().orEmpty())) {
                        when (mViewModel.mUrl) {
                            url -> {
                                mViewModel.mRedirectUrlLoaded = true
                            }
                            else -> if (mViewModel.mRedirectUrlLoaded && Uri.parse(url).path == mViewModel.getPackageService()) {
                                mViewModel.mRedirectUrlLoaded = false
                                mViewModel.mFinishEvent.value = true
                            }
                        }
                    }
                }
            }
        }
    }

    override fun shouldOverrideUrlLoading(
        view: WebView?,
        request: WebResourceRequest?,
    ): Boolean {
        val uri = request?.url
        with(fragment) {
            when {
                // A null request makes uri.toString() return "null", so none of the prefix or
                // contains checks match and the default handling applies.
                uri.toString().startsWith("tel:") -> {
                    val callIntent = Intent(Intent.ACTION_DIAL, uri)
                    startActivity(callIntent)
                    return true
                }

                uri.toString().startsWith("mailto:") -> {
                    val mailIntent = Intent(Intent.ACTION_SENDTO, uri)
                    startActivity(mailIntent)
                    return true
                }

                uri.toString().contains("account/passkeys") -> {
                    // The WebView is blanked, cleared and destroyed, and the screen is popped
                    // before the passkey flow starts. An onloadregister query value of exactly
                    // "true" requests automatic registration.
                    binding!!.webView.loadUrl("about:blank")
                    binding!!.webView.clearHistory()
                    binding!!.webView.removeAllViews()
                    binding!!.webView.destroy()
                    activity?.onBackPressed()
                    val autoRegister =
                        Uri.parse(uri.toString()).getQueryParameter("onloadregister")
                            .orEmpty() == "true"
                    mViewModel.addPasskey(requireContext(), autoRegister)
                    return true
                }

                // This branch does not return, so the default handling still runs while routing
                // proceeds in a coroutine on the fragment's scope.
                uri != null && provide().isLoggedIn() -> {
                    fragment.getScope().launch {
                        val routingApi = ApiRegistry.get(LinkRoutingApi::class.java)
                        if (routingApi.canRouteUri(uri).isSuccess()) {
                            routingApi.routeLink(requireContext(), uri, null)
                        }
                    }
                }
            }
        }

        return super.shouldOverrideUrlLoading(view, request)
    }
}
