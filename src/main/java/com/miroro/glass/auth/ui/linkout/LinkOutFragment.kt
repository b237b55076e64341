/*
 * Shows a URL in a WebView and picks between a plain setup and a live setup. The live setup is
 * used when the URL ends in "/live" and the StepUpState retry check allows it. onViewCreated
 * configures the settings and installs the clients, copies the app's cookies into the WebView, and
 * loads the endpoint-resolved URL. A true close event from the view model finishes the activity.
 * The inner chrome client opens pop-ups as child WebViews in the container and sends file picks
 * through a result launcher. onDestroy logs the length of a live session.
 */
package com.miroro.glass.auth.ui.linkout

import activityresult.PassThroughIntentContract
import analytics.pageview.ActivityResultHelper
import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import androidx.fragment.app.viewModels
import app.api2.Endpoints
import app.auth2.AuthComponent
import app.binding4.LinkOutBinding
import app.config.api.ExpoConfigRepository
import app.linkout.BackButtonClickListener
import app.linkout.FileChooserResultCallback
import app.linkout.KeyBackListener
import app.linkout.LinkOutPageState
import app.linkout.LinkOutWebViewClient
import app.linkout.LiveWebViewClient
import app.linkout.LinkOutChromeClient as LiveWebChromeClient
import app.linkout.OnBackPressedNoOp
import app.linkout.viewmodel.LinkOutViewModel
import app.module3.ApiRegistry
import auth.stepup.StepUpState
import androidx.activity.addCallback
import com.miroro.glass.auth.R
import cookies.CookieStore2
import diagnostics2.DiagnosticMetaData
import diagnostics2.LogSink
import events.EventSource
import glass.platform.android.components.container.BaseFragment
import androidx.activity.result.ActivityResultLauncher

class LinkOutFragment : BaseFragment(LinkOutFragment::class.java.simpleName) {

    /**
     * Started only for live URLs. onDestroy subtracts its stored time from the current time to get
     * the session length.
     */
    @JvmField val sessionTimer = LinkOutPageState()

    private val viewModel: LinkOutViewModel by viewModels()

    /** The view model, as the web view clients read it. */
    internal val mViewModel: LinkOutViewModel
        get() = viewModel
    /**
     * Created along with the fragment. onShowFileChooser launches it, and
     * FileChooserResultCallback receives this fragment, which holds filePathCallback.
     */
    val fileChooserLauncher: ActivityResultLauncher<Intent> = ActivityResultHelper.registerWithExtras(this, PassThroughIntentContract(), FileChooserResultCallback(this)) as ActivityResultLauncher<Intent>

    /**
     * Set in onCreateView and read with !! afterwards, so users must run while the view exists.
     * Only onDestroy clears it, and only for non-live URLs.
     */
    @JvmField var binding: LinkOutBinding? = null
    /**
     * The pop-up WebView from onCreateWindow, or null when none is attached.
     */
    var childWebView: WebView? = null
    /**
     * Stored by onShowFileChooser so the result callback can answer the page.
     */
    @JvmField var filePathCallback: ValueCallback<Array<Uri>>? = null

    public override fun onCreateView(layoutInflater: LayoutInflater, viewGroup: ViewGroup?, bundle: Bundle?): View {
        return layoutInflater.inflate(R.layout.link_out, viewGroup, false).also {
            this.binding = LinkOutBinding.bind(it)
        }
    }

    public override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        // A missing arguments bundle and a missing key both fall back to the default shop URL.
        val url = arguments?.getString("ARG_LINK_OUT_URL", "https://www.shop.example") ?: "https://www.shop.example"
        viewModel.url = url

        val webSettings = binding!!.webView.settings
        webSettings.javaScriptEnabled = true
        webSettings.useWideViewPort = true
        webSettings.cacheMode = WebSettings.LOAD_NO_CACHE
        webSettings.domStorageEnabled = true
        webSettings.allowFileAccess = true
        webSettings.allowContentAccess = true
        webSettings.mediaPlaybackRequiresUserGesture = false
        webSettings.setSupportZoom(true)
        // onCreateWindow is only reached when multiple windows are supported, so pop-ups depend on
        // this config flag.
        if (ExpoConfigRepository.get().isMultiWindowEnabled()) {
            webSettings.setSupportMultipleWindows(true)
        }
        binding!!.webView.isNestedScrollingEnabled = true
        // This chrome client stays for plain URLs. The live branch replaces it below.
        binding!!.webView.webChromeClient = LinkOutChromeClient()

        if (!isLiveUrl(url)) {
            binding!!.webView.webViewClient = LinkOutWebViewClient(this)
        } else {
            sessionTimer.startTimer()
            val diagnostics = ApiRegistry.getPlatformApi(LogSink::class.java)
            val diagnosticMetaData = DiagnosticMetaData(EventSource.IDENTITY, "StoreLiveWebView", mapOf("url" to url))
            diagnostics.logEvent("StoreLiveWebView", diagnosticMetaData, "Store Live WebView Launched")

            // Live mode shows the back button and badges, and routes back keys and back clicks to
            // the live listeners.
            binding!!.webView.visibility = View.VISIBLE
            binding!!.backButton.visibility = View.VISIBLE
            binding!!.liveLogo.visibility = View.VISIBLE
            binding!!.liveBadge.visibility = View.VISIBLE
            binding!!.backButton.setOnClickListener(BackButtonClickListener(this))
            binding!!.webView.setOnKeyListener(KeyBackListener(this))
            binding!!.webView.webChromeClient = LiveWebChromeClient(this)
            binding!!.webView.webViewClient = LiveWebViewClient(this)
        }

        // The callback is registered enabled and with a null lifecycle owner, so it is not removed
        // when this view is destroyed.
        if (viewModel.shouldHandleBackPress()) {
            requireActivity().onBackPressedDispatcher.addCallback(null, true, OnBackPressedNoOp)
        }
        // Bound to the view's lifecycle so the observer stops when the view does.
        viewModel.closeEvent.observe(viewLifecycleOwner, ::onCloseWebViewCallback)

        // Copy the app's cookies into the WebView, leaving out the "xpa" cookie.
        val webView = binding!!.webView
        CookieManager.getInstance().setAcceptCookie(true)
        CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true)
        val cookies = ApiRegistry.getPlatformApi(CookieStore2::class.java).cookies.filter { it.name != "xpa" }
        for (cookie in cookies) {
            // Each cookie is set on its own domain as a bare name=value pair, without path or
            // expiry attributes.
            CookieManager.getInstance().setCookie(cookie.domain, "${cookie.name}=${cookie.value};")
        }

        // The loaded address comes from Endpoints.resolveUrl, so it can differ from the URL kept
        // in the view model.
        binding!!.webView.loadUrl(ApiRegistry.getPlatformApi(Endpoints::class.java).resolveUrl(url))
        // onDestroy calls this again.
        ApiRegistry.requireApi(AuthComponent::class.java).onLoginSuccess()
    }

    /**
     * Null and false are ignored.
     */
    fun onCloseWebViewCallback(close: Boolean?) {
        if (close == true) {
            requireActivity().finish()
        }
    }

    public override fun onDestroy() {
        // Live status is recomputed with the same default, so it matches onViewCreated unless the
        // StepUpState flag has changed since then.
        val url = arguments?.getString("ARG_LINK_OUT_URL", "https://www.shop.example") ?: "https://www.shop.example"
        if (isLiveUrl(url)) {
            // Example: a stored time of 1000 and a current time of 61000 log the sessionTime as
            // "60000".
            val sessionTimeMillis = (System.currentTimeMillis() - sessionTimer.time).toString()
            val diagnostics = ApiRegistry.getPlatformApi(LogSink::class.java)
            val metaData = DiagnosticMetaData(EventSource.IDENTITY, "StoreLiveWebView", mapOf("sessionTime" to sessionTimeMillis))
            diagnostics.logEvent("StoreLiveWebView", metaData, "Store Live WebView Ended")
        } else {
            binding = null
        }
        ApiRegistry.requireApi(AuthComponent::class.java).onLoginSuccess()
        super.onDestroy()
    }

    inner class LinkOutChromeClient : WebChromeClient() {
        private var isFirstLoad: Boolean = true

        @SuppressLint("SetJavaScriptEnabled")
        public override fun onCreateWindow(webView: WebView, isDialog: Boolean, isUserGesture: Boolean, message: Message): Boolean {
            val newWebView = WebView(requireContext()).apply {
                isVerticalScrollBarEnabled = false
                isHorizontalScrollBarEnabled = false
                // Every pop-up gets a new instance of this client, so nested pop-ups take the same
                // path.
                webChromeClient = LinkOutChromeClient()
                settings.javaScriptEnabled = true
                this.layoutParams = FrameLayout.LayoutParams(-1, -1)
                visibility = View.VISIBLE
                webViewClient = object : WebViewClient() {
                    private var isFirstLoad: Boolean = true

                    // The first navigation is loaded into the pop-up and consumed. Any later
                    // navigation hides the pop-up, removes childWebView from the container, clears
                    // it, and returns false so the WebView handles the URL itself.
                    override fun shouldOverrideUrlLoading(webView: WebView?, request: WebResourceRequest?): Boolean {
                        if (isFirstLoad) {
                            isFirstLoad = false
                            this@apply.loadUrl(request?.url.toString())
                            return true
                        } else {
                            this@apply.visibility = View.GONE
                            binding!!.container.removeView(childWebView)
                            childWebView = null
                            return false
                        }
                    }
                }
            }
            childWebView = newWebView
            binding!!.container.addView(childWebView)
            (message.obj as WebView.WebViewTransport).webView = childWebView
            message.sendToTarget()
            return true
        }

        /**
         * Replaces any stored callback and opens a GET_CONTENT picker for any MIME type, limited
         * to openable items. Returning true means the stored callback must be answered later.
         */
        public override fun onShowFileChooser(webView: WebView, valueCallback: ValueCallback<Array<Uri>>, fileChooserParams: WebChromeClient.FileChooserParams): Boolean {
            filePathCallback = valueCallback
            val intent = Intent(Intent.ACTION_GET_CONTENT).apply {
                type = "*/*"
                addCategory(Intent.CATEGORY_OPENABLE)
            }
            fileChooserLauncher.launch(intent)
            return true
        }
    }

    companion object {
        fun isLiveUrl(url: String): Boolean {
            val endsWithLiveRoute = url.endsWith("/live")
            val retryApi = ApiRegistry.getApi(StepUpState::class.java)
            val isRetryEnabled = retryApi?.isRetryEnabled() ?: true
            return endsWithLiveRoute && isRetryEnabled
        }
    }
}
