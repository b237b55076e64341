/*
 * Hosts the seller's root screen: it picks the starting tab from saved state or the intent,
 * observes the root view model, and routes incoming deep links according to login state. Each
 * intent is handled by storing a non-seller-home URI as pending and restarting a collector of
 * login states. When the user is logged out, a seller-home URI is resolved at once; otherwise the
 * auth screen is shown. When the user is logged in, the pending URI is resolved into a DeepLink
 * and pushed into the view model. While the activity is resumed, a further collector runs in a
 * scope that is rebuilt on each pause.
 */
package com.miroro.glass.seller.integration

import seller.access.SellerAccessMessageHandler
import analytics.pageview.PageTracker
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.fragment.app.findFragment
import androidx.lifecycle.lifecycleScope
import app.seller.auth.SellerSessionStore
import com.miroro.glass.seller.common.shared.ui.SellerBaseActivity
import com.miroro.glass.seller.common.shared.ui.SellerCommonAuthBaseFragment
import deeplink.DeepLink
import glass.platform.android.components.container.FragmentConfig
import glass.platform.android.components.container.StateNavHostFragment
import glass.platform.link.api.LinkApi
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import app.auth3.LoginState
import app.navigation6.HomeTab
import app.navigation6.NavigationId
import app.navigation6.Navigator
import app.notifications.presenter.NotificationsPresenter
import app.module3.ApiRegistry
import app.root.InitialTabSelector
import app.root.RootState
import app.root.RootViewModel
import app.root.SellerRootCollector
import app.root.SellerRootNavigationHandler
import app.root.TabSelectionHandler
import home.ScreenViewModel
import tracking.NavigationAction
import app.seller.util.FeatureFlags
import java.time.OffsetDateTime
import java.time.ZoneOffset

internal class SellerRootActivity :
    SellerBaseActivity(logTag = "SellerRootActivity", config = FragmentConfig().apply { isDismissable = true }) {

    fun isTopLevel(): Boolean {
        return true
    }

    // Holds a deep link that is not a seller-home URI until a LoggedIn state arrives, and is
    // cleared just before that link is resolved.
    private var pendingUri: Uri? = null

    private var loginStateJob: Job? = null

    /** The scope of the resumed activity: what onResume launches in it ends at onPause. */
    private var activityScope = MainScope()
    internal val viewModel: RootViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The starting tab comes from saved state first, then the intent extra, and otherwise
        // TAB_1 (see getDefaultTab).
        ApiRegistry.getPlatformApi(NotificationsPresenter::class.java)
            .showPermissionRationale(this, savedInstanceState.getDefaultTab(intent), tabSelectListener)

        viewModel.countLiveData?.observe(this, TabSelectionHandler.INSTANCE::invoke)
        viewModel.state.observe(this, SellerRootNavigationHandler(this))
        // The intent is handled only on a fresh start, so a recreated activity does not handle its
        // intent a second time.
        if (savedInstanceState == null) {
            handleIntent()
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // setIntent must come first so that handleIntent and the LoggedOut branch of the collector
        // read the new intent's data instead of the old intent's.
        setIntent(intent)
        handleIntent()
        // A default-tab extra in the new intent reconfigures the navigator with that route key;
        // without the extra, the navigator is left untouched.
        intent?.getStringExtra(EXTRA_DEFAULT_TAB)?.let { routeKey ->
            ApiRegistry.getPlatformApi(Navigator::class.java)
                .configure(this, InitialTabSelector(this, routeKey))
        }
    }

    override fun onResume() {
        super.onResume()
        FeatureFlags.lastUpdatedMillis = OffsetDateTime.now(ZoneOffset.UTC).toEpochSecond()
        // This collection runs only until onPause cancels activityScope.
        activityScope.launch {
            SellerRootCollector(this@SellerRootActivity).collect()
        }
    }

    override fun onPause() {
        // A cancelled scope cannot start new coroutines, so a fresh MainScope is installed before
        // the next onResume launches into it.
        activityScope.cancel()
        activityScope = MainScope()
        super.onPause()
    }

    private fun handleIntent() {
        val uri: Uri? = intent?.data
        // Seller-home URIs are not stored, because the LoggedOut branch reads them straight from
        // the intent. An intent without data leaves any earlier pendingUri in place.
        if (uri != null && !isSellerHomeUri(uri)) {
            pendingUri = uri
        }
        // Every call replaces the previous collector, so only one runs while the lifecycle scope
        // lives.
        loginStateJob?.cancel()
        loginStateJob = lifecycleScope.launch {
            ApiRegistry.getPlatformApi(ScreenViewModel::class.java).events.collect(
                NavigationEventCollector(this@SellerRootActivity)
            )
        }
    }

    // Resolves the URI through LinkApi and, on success, publishes the DeepLink and switches the
    // root state to HANDLE_URI. A null URI, a URI equal to the current event's, or a failed
    // resolution (getOrNull yields null) changes nothing.
    private fun handleUri(redirectUrl: Uri?) {
        if (redirectUrl != null) {
            val current = viewModel.navigationEvents.value
            // A link that is already the current navigation event is not resolved or published
            // again.
            if (redirectUrl != current?.uri) {
                ApiRegistry.getPlatformApi(LinkApi::class.java)
                    .resolveRouteUri(redirectUrl)
                    .getOrNull()
                    ?.let { navigationEvent: DeepLink ->
                        viewModel.navigationEvents.value = navigationEvent
                        // This is set after navigationEvents, so whatever reacts to HANDLE_URI can
                        // already read the new link.
                        viewModel.stateLiveData.value = RootState.HANDLE_URI
                    }
            }
        }
    }

    // Handles a tab selection and ignores id -1. Known ids map to a tab name, for example
    // R.id.action_orders to "Orders", and any other id maps to "Menu".
    private val tabSelectListener = { navId: NavigationId ->
        if (navId.id != -1) {
            val tabName =
                when (navId.id) {
                    R.id.action_home -> "Home"
                    R.id.action_inbox -> "Inbox"
                    R.id.action_orders -> "Orders"
                    R.id.action_catalog -> "Catalog"
                    else -> "Menu"
                }
            (containerBinding.container.findViewById<View>(R.id.nav_host_fragment)!!.findFragment<Fragment>()
                .childFragmentManager
                .findFragmentById(R.id.nav_host_fragment) as StateNavHostFragment)
                .childFragmentManager
                .primaryNavigationFragment
                ?.let { fragment ->
                    if (fragment is SellerCommonAuthBaseFragment) {
                        val label = fragment.pageName()
                        // Sends a view event from the previously recorded screenLabel to the
                        // selected tab, but only once a label has been recorded. The shown
                        // fragment's page name then becomes screenLabel for the next selection.
                        if (screenLabel.isNotBlank()) {
                            ApiRegistry.getPlatformApi(PageTracker::class.java)
                                .trackViewEvent(containerBinding.stub, tabName, NavigationAction(screenLabel, tabName))
                        }
                        screenLabel = label
                    }
                }
            // In the full-height configuration, every handled tab change clears the toolbar's
            // title and subtitle.
            if (config.isFullHeight) {
                clear(null, null)
            }
        }
    }

    /**
     * Resets the toolbar's title and subtitle to the given values; null clears them.
     */
    private fun clear(title: CharSequence?, subtitle: CharSequence?) {
        toolbar.title = title
        toolbar.subtitle = subtitle
    }

    // Reacts to each LoginState emitted by ScreenViewModel.events; states other than LoggedOut and
    // LoggedIn are ignored.
    private class NavigationEventCollector(
        private val activity: SellerRootActivity,
    ) : FlowCollector<LoginState> {
        override suspend fun emit(value: LoginState) {
            val index = DEFAULT_INDEX
            when (value) {
                is LoginState.LoggedOut -> {
                    // A logged-out user opening a seller-home URI has it resolved directly instead
                    // of being sent to the auth screen.
                    if (isSellerHomeUri(activity.intent?.data)) {
                        activity.handleUri(activity.intent?.data)
                    } else {
                        ApiRegistry.getPlatformApi(SellerSessionStore::class.java)
                            .showAuthScreen(activity)
                    }
                }
                is LoginState.LoggedIn -> {
                    ApiRegistry.getPlatformApiOrNull(SellerAccessMessageHandler::class.java)?.dismissAccessMessage()
                    // pendingUri is cleared before resolving, so a repeated LoggedIn emission does
                    // not resolve the same link twice.
                    activity.pendingUri?.let { redirectUrl: Uri ->
                        activity.pendingUri = null
                        activity.handleUri(redirectUrl)
                    }
                }
                else -> Unit
            }
        }
    }

    companion object {

        const val DEFAULT_INDEX = 0

        /**
         * This intent extra carries the route key of the tab to open; onNewIntent also uses it to
         * reconfigure the navigator.
         */
        private const val EXTRA_DEFAULT_TAB = ".DefaultTab"
        /**
         * This is the saved-state key, which getDefaultTab checks before the intent extra.
         */
        private const val EXTRA_STATE_DEFAULT_TAB = ".StateDefaultTab"

        /**
         * When a route is saved under EXTRA_STATE_DEFAULT_TAB, it alone decides the tab. Otherwise
         * the intent's EXTRA_DEFAULT_TAB route is mapped through typeForKey, and TAB_1 is the
         * fallback when there is no extra or the key is unknown.
         */
        private fun Bundle?.getDefaultTab(intent: Intent): HomeTab {
            if (this != null) {
                val route: String? = getString(EXTRA_STATE_DEFAULT_TAB)
                if (route != null) {
                    // The return inside let exits getDefaultTab with the mapped tab. If typeForKey
                    // yields null, apply returns TAB_1 and the intent extra is never consulted.
                    return HomeTab.TAB_1.apply {
                        ApiRegistry.getPlatformApi(NotificationsPresenter::class.java)
                            .typeForKey(route)
                            ?.let { tab: HomeTab ->
                                return tab
                            }
                    }
                }
            }
            val navigationId: HomeTab? =
                intent.getStringExtra(EXTRA_DEFAULT_TAB)?.let { routeKey: String ->
                    ApiRegistry.getPlatformApi(
                        NotificationsPresenter::class.java
                    )
                        .typeForKey(routeKey)
                }
            return navigationId ?: HomeTab.TAB_1
        }

        /**
         * Returns true only when the normalized URI's string contains "seller/home?code"; a null
         * URI returns false.
         */
        private fun isSellerHomeUri(uri: Uri?): Boolean {
            if (uri == null) {
                return false
            }
            // A non-http URI without a host carries its host as the first path segment.
            val updatedUri = if (uri.scheme != null) {
                // URIs with an http or https scheme, or with a non-empty host, are checked
                // unchanged.
                if (uri.scheme?.startsWith("http") == true ||
                    !uri.host.isNullOrEmpty()
                ) {
                    uri
                } else {
                    if (uri.pathSegments.size >= 1) {
                        val segments = uri.pathSegments.toMutableList()
                        val unscopedHost = segments.removeFirstOrNull()
                        val builder = uri.buildUpon().authority(unscopedHost)
                            .path("")
                        for (segment in segments) {
                            builder.appendPath(segment)
                        }
                        builder.build()
                    } else {
                        // A URI with a scheme, no host and no path segments is checked as it is.
                        uri
                    }
                }
            } else {
                uri
            }
            ApiRegistry.getPlatformApi(SellerSessionStore::class.java)
            // This is a plain substring match on the whole string, so the query must begin with
            // code right after the home path.
            return updatedUri.toString().contains("seller/home?code")
        }
    }
}
