/*
 * Shows the seller navigation menu. onCreate passes an optional deeplink from the arguments to the
 * view model. onCreateView inflates and binds the layout, and onViewCreated wires view-model
 * observers and the list before calling initMenu. A page view named "menu" is tracked on every
 * resume, and selecting the market switcher records a view event. Loading, alert and global error
 * UI are turned off.
 */
package com.miroro.glass.seller.common.menu.hamburger

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.menu.MenuAdapterBinder
import app.menu.MenuEventLambda
import app.menu.MenuNavigationLambda
import app.menu.SellerHomeNavigationMenuViewModel
import app.module3.ApiRegistry
import app.seller.state2.SellerBaseViewModel
import app.seller.util.NavigationTopTracker
import analytics.pageview.AnalyticsPageData
import analytics.pageview.PageTracker
import com.miroro.glass.seller.common.R
import com.miroro.glass.seller.common.databinding.SellerCommonNavigationMenuBinding
import app.ui.lists.ConcatenatedList as SellerPagerDelegationAdapter
import com.miroro.glass.seller.common.menu.hamburger.model.SellerLinkRouteArgs
import com.miroro.glass.seller.common.shared.ui.SellerCommonAuthBaseFragment
import com.miroro.glass.seller.common.shared.ui.SellerGlobalErrorStateView
import glass.platform.design.components.WcpAlert
import lifecycle.LifecycleProperty
import menuitems.marketSwitcherItem
import viewutil.ParcelableBundleCompat

internal class SellerNavigationMenuFragment : SellerCommonAuthBaseFragment("SellerHomeNavigationMenuFragment") {
    val viewModel: SellerHomeNavigationMenuViewModel by viewModels()

    /**
     * Set in onCreateView and read in onViewCreated, so it is valid only between view creation and
     * view destruction.
     */
    internal var binding by LifecycleProperty<SellerCommonNavigationMenuBinding> { viewLifecycleOwner.lifecycle }
    private var navigationMenuDelegate by LifecycleProperty<SellerPagerDelegationAdapter> { viewLifecycleOwner.lifecycle }

    /**
     * Hands the base class the same instance that this fragment observes, so both work on one
     * state.
     */
    override fun sellerViewModel(): SellerBaseViewModel = viewModel

    override fun alert(): WcpAlert? = null
    override fun globalErrorView(): SellerGlobalErrorStateView? = null
    override fun pageName(): String = "menu"

    override fun showLoading(showLoading: Boolean, showError: Boolean) {
        // do nothing
    }

    /**
     * Only the market switcher's page index is handled. Any other id falls through the when and
     * does nothing.
     */
    override fun onMenuItemSelected(id: Int, view: View) {
        when (id) {
            marketSwitcherItem.pageIndex -> {
                ApiRegistry.getPlatformApi(PageTracker::class.java).trackViewEvent(
                    view,
                    "marketSwitcher",
                    NavigationTopTracker,
                )
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The deeplink is resolved only when the arguments hold a SellerLinkRouteArgs under
        // "deeplink". Because fragment arguments survive recreation, it runs again after a
        // configuration change.
        arguments
            ?.let { ParcelableBundleCompat.getParcelable(it, SellerLinkRouteArgs::class.java, "deeplink") }
            ?.deeplink
            ?.let {
                viewModel.resolveDeeplink(it)
            }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        val view = inflater.inflate(R.layout.seller_common_navigation_menu, container, false)
        binding = SellerCommonNavigationMenuBinding.bind(view)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        trackPageView(AnalyticsPageData(name = "menu"))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The observers use viewLifecycleOwner, so they stop when the view is destroyed even while
        // the fragment stays alive.
        viewModel.menuItemsState.observe(viewLifecycleOwner, MenuAdapterBinder(this))
        viewModel.navigationEventsState.observe(viewLifecycleOwner, MenuNavigationLambda(this))
        viewModel.menuStateFlow.observe(viewLifecycleOwner, MenuEventLambda(this))

        binding.recyclerView.layoutManager = LinearLayoutManager(context)

        // Runs after the observers and layout manager are in place, on every view creation,
        // including a return from the back stack.
        viewModel.initMenu()
    }
}
