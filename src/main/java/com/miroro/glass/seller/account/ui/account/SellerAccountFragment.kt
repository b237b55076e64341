/*
 * Shows the seller account settings screen, with a give-feedback button, swipe-to-refresh, an
 * alert and menu handling. The view model owns the loading state: showLoading forwards to it, and
 * its navigation events go to AccountStateHandler. Refresh gestures go to
 * SellerAccountRefreshListener, and updateRefreshState sets the spinner. The binding and delegates
 * are kept through LifecycleProperty, tied to the view's lifecycle, and the companion exposes them
 * as property references for Java listeners.
 */
package com.miroro.glass.seller.account.ui.account

import kotlin.reflect.KProperty
import seller.account.actions.AccountStateHandler
import seller.account.actions.SellerAccountRefreshListener
import analytics.pageview.PageTracker
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.module3.ApiRegistry
import app.seller.state2.SellerBaseViewModel
import picker.FragmentClickHandler as FragmentCallback
import com.miroro.glass.seller.account.R
import com.miroro.glass.seller.account.databinding.SellerAccountFragmentBinding
import app.ui.lists.ConcatenatedList as SellerPagerDelegationAdapter
import com.miroro.glass.seller.common.shared.ui.SellerCommonAuthBaseFragment
import com.miroro.glass.seller.common.shared.ui.SellerGlobalErrorStateView
import seller.feedback4.FeedbackFeature
import glass.platform.design.components.WcpAlert
import lifecycle.LifecycleProperty
import app.seller.util.MpLearnLinkTracker
import seller.ui.controls.ButtonOptions
import picker.FragmentClickHandler
import app.styledtext.StringsHelper
import app.account.tracking.FeedbackClickTracker
import app.settings.menu.SettingsMenuViewModel as SellerAccountViewModel

class SellerAccountFragment : SellerCommonAuthBaseFragment("SellerAccountFragment") {
    /**
     * This is scoped to the fragment, and sellerViewModel returns this same instance so the base
     * class shares the state.
     */
    private val viewModel by viewModels<SellerAccountViewModel>()
    /**
     * The lambda delays reading viewLifecycleOwner until it is needed, since the view lifecycle
     * does not exist when the fragment is constructed.
     */
    internal var delegates: SellerPagerDelegationAdapter by LifecycleProperty { viewLifecycleOwner.lifecycle }
    internal var binding: SellerAccountFragmentBinding by LifecycleProperty { viewLifecycleOwner.lifecycle }
    /**
     * This is lazy because resources need an attached context, and the dimension is read once.
     */
    internal val pixelSize by lazy { resources.getDimensionPixelSize(com.miroro.glass.ui.R.dimen.px4dp) }
    /**
     * Tracking always runs first, while the launch is skipped if no FeedbackFeature API is
     * registered.
     */
    internal val accountSettingsHandler: (View) -> Unit = {
        trackFeedbackSubmit()
        ApiRegistry.getApi(FeedbackFeature::class.java)?.launch(requireContext(), "accountSettings", null)
    }
    internal val fragmentCallback = FragmentCallback(this, 1)

    override fun sellerViewModel(): SellerBaseViewModel {
        return viewModel
    }

    /**
     * Only the loading flag reaches the view model, and initialLoad is not passed on.
     */
    override fun showLoading(loading: Boolean, initialLoad: Boolean) {
        viewModel.setLoading(loading)
    }

    override fun alert(): WcpAlert? {
        return binding.alert
    }

    override fun pageName(): String {
        return "accountSettings"
    }

    override fun globalErrorView(): SellerGlobalErrorStateView? {
        return null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding =
            SellerAccountFragmentBinding.inflate(inflater, container, false)
        // This must be set before onViewCreated and the listeners read the binding.
        this.binding = binding
        return binding.getRoot()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val giveFeedback = StringsHelper.getString(R.string.seller_account_give_feedback)
        applyOptions(ButtonOptions(giveFeedback, false, true, false, false, null, null))

        // Observing with viewLifecycleOwner ties the observer to the view, so it stops when the
        // view is destroyed.
        viewModel.navigationEvents.observe(viewLifecycleOwner, AccountStateHandler(this))
        binding.swipeRefresh.setOnRefreshListener(SellerAccountRefreshListener(this))
    }

    fun updateRefreshState(loading: Boolean) {
        binding.swipeRefresh.isRefreshing = loading
        // The alert is hidden only when loading starts, and when loading ends its visibility is
        // left unchanged.
        if (loading) {
            binding.alert.visibility = View.GONE
        }
    }

    private fun trackFeedbackSubmit() {
        val trackingParams = analyticsAttributes()
        // If the fragment has no view at that moment, the tracking event is skipped.
        view?.let {
            ApiRegistry.getPlatformApi(PageTracker::class.java)
                .trackViewEvent(it, "giveFeedback", FeedbackClickTracker(trackingParams))
        }
    }

    override fun onMenuItemSelected(menuItemId: Int, view: View) {
        // Every menu click goes to fragmentCallback first, and then only menu_inbox sends an extra
        // "mpLearn" tracking event.
        fragmentCallback.onClick(view)
        when (menuItemId) {
            com.miroro.glass.seller.notifications.R.id.menu_inbox -> {
                val trackingParams = analyticsAttributes()
                view?.let {
                    ApiRegistry.getPlatformApi(PageTracker::class.java).trackViewEvent(
                        it,
                        "mpLearn",
                        MpLearnLinkTracker(trackingParams)
                    )
                }
            }
        }
    }

    companion object {
        /** The fragment's lifecycle-bound delegated properties, as the Java listeners read them. */
        @JvmField
        val delegatedProperties: Array<KProperty<Any>> = arrayOf(SellerAccountFragment::delegates, SellerAccountFragment::binding)
    }
}
