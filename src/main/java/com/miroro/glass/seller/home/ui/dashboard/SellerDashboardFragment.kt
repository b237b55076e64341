/*
 * Drives the seller home dashboard screen by building a view binding by hand, setting up its lists
 * and the swipe gesture, and forwarding loading and refresh requests to a fragment-scoped
 * DashboardViewModel. onCreate stores any HomePageAction from the arguments, and onCreateView
 * builds the binding. onViewCreated then subscribes handlers to the view model's flows.
 * showLoading(isRefresh, showAlert) passes the stored action to the next dashboard refresh and
 * then clears it. The overrides give the base fragment its alert, error view and swipe layout from
 * the binding, so they depend on onCreateView having run.
 */
package com.miroro.glass.seller.home.ui.dashboard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.module3.ApiRegistry
import analytics.pageview.PageTracker
import app.fenbenex.details.SellerEventHandler
import app.fenbenex.details.SellerLambdaHandler
import app.seller.state2.SellerBaseViewModel
import com.miroro.glass.chart.ui.shared.LineChartView
import app.ui.lists.ConcatenatedList as SellerPagerDelegationAdapter
import com.miroro.glass.seller.common.shared.ui.SellerCommonAuthBaseFragment
import com.miroro.glass.seller.common.shared.ui.SellerGlobalErrorStateView
import com.miroro.glass.seller.common.shared.ui.commonitemdetailsview.SellerCommonDetailsTextWithEndImageItem
import com.miroro.glass.seller.home.R
import com.miroro.glass.seller.home.ui.dashboard.model.HomePageAction
import com.miroro.glass.ui.shared.ShimmerLayout
import dashboard.DashboardViewModel
import dashboard.ui.DashboardActionHandler
import dashboardui.DashboardRefreshListener
import dashboard.ui.DashboardStateObserver
import dashboard.ui.DashboardUiObserver
import dashboardui.DropDownClickListener
import glass.platform.design.components.WcpAlert
import glass.platform.design.components.WcpIconButton
import glass.platform.performance.PerformanceTracker
import home.analytics.NavigationTopClickEvent
import kotlin.LazyThreadSafetyMode
import kotlin.collections.emptyList
import living.design.widget.Card
import living.design.widget.textfield.TextField
import lifecycle.LifecycleProperty
import databinding.SellerHomeDashboardFragmentBinding
import seller.binding.SellerHomeGraphBinding
import seller.home.flags.HomeDashboardFlagsKt.getHomeDashboardFlags
import seller.account.profile.SellerProfileItem
import seller.inventory.actions.DeleteAction
import seller.ui.controls.ButtonOptions
import viewutil.ParcelableBundleCompat

/**
 * TAG is passed to the base fragment's constructor.
 */
class SellerDashboardFragment : SellerCommonAuthBaseFragment(TAG) {

    /**
     * The lambda delays reading viewLifecycleOwner, which exists only once a view has been
     * created, so this delegate can be built when the fragment is constructed.
     */
    private val bindingDelegate = LifecycleProperty<SellerHomeDashboardFragmentBinding>(
        { viewLifecycleOwner.lifecycle }
    )
    internal var binding: SellerHomeDashboardFragmentBinding by bindingDelegate
    /**
     * Resolves to the fragment itself, so the ViewModel lives in this fragment's store rather than
     * in the activity's.
     */
    private val viewModelOwner: Lazy<ViewModelStoreOwner> = lazy(LazyThreadSafetyMode.NONE) { this }
    /**
     * The ViewModel is created on the first access of viewModel. Creation extras come from the
     * owner when it implements HasDefaultViewModelProviderFactory, which a Fragment does;
     * otherwise CreationExtras.Empty is used.
     */
    private val viewModelDelegate = ViewModelLazy(
        DashboardViewModel::class,
        { viewModelOwner.value.viewModelStore },
        { defaultViewModelProviderFactory },
        {
            (viewModelOwner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                ?: CreationExtras.Empty
        }
    )
    /**
     * The "networkCall" phase is started on every call to showLoading(isRefresh, showAlert).
     */
    internal val screenTracker = PerformanceTracker.ConcurrentPerformanceTracker(false)
    val viewModel by viewModelDelegate
    /**
     * Scoped by the same view lifecycle supplier as binding.
     */
    internal var kpiDelegates: SellerPagerDelegationAdapter by LifecycleProperty { viewLifecycleOwner.lifecycle }
    internal var adsDelegates: SellerPagerDelegationAdapter by LifecycleProperty { viewLifecycleOwner.lifecycle }
    internal var shortcutDelegates: SellerPagerDelegationAdapter by LifecycleProperty { viewLifecycleOwner.lifecycle }
    /**
     * Set from the arguments in onCreate and cleared after its first use in showLoading, so later
     * refreshes run without it.
     */
    private var homePageAction: HomePageAction? = null

    /**
     * Every subscription uses viewLifecycleOwner, so observers belong to this view instance, and a
     * recreated view registers new ones. accountState is nullable, and when it is null no account
     * observer is attached.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        this.applyOptions(ButtonOptions(null, false, true, true, false, null, null))
        viewModel.actionEventsFlow.observe(viewLifecycleOwner, DashboardStateObserver(this, 0))
        viewModel.navigationEventsFlow.observe(viewLifecycleOwner, DashboardUiObserver(this, 0))
        viewModel.dialogEventsFlow.observe(viewLifecycleOwner, DashboardActionHandler(this, 0))
        viewModel.homeActionsFlow.observe(viewLifecycleOwner, SellerLambdaHandler(this, 1))
        viewModel.accountState?.observe(viewLifecycleOwner, SellerEventHandler(this, 1))
    }

    /**
     * Only the ids equal to SellerProfileItem.defaultInstance.pageIndex and
     * DeleteAction.INSTANCE.pageIndex are tracked, as "notification" and "marketSwitcher" view
     * events. Any other id is ignored. If both pageIndex values were equal, the first branch would
     * take the match.
     */
    override fun onMenuItemSelected(itemId: Int, view: View) {
        when (itemId) {
            SellerProfileItem.defaultInstance.pageIndex -> (ApiRegistry.getPlatformApi(PageTracker::class.java)).trackViewEvent(
                view, "notification", NavigationTopClickEvent("notification")
            )
            DeleteAction.INSTANCE.pageIndex -> (ApiRegistry.getPlatformApi(PageTracker::class.java)).trackViewEvent(
                view, "marketSwitcher", NavigationTopClickEvent("marketSwitcher")
            )
        }
    }

    override fun sellerViewModel(): SellerBaseViewModel = viewModel

    override fun pageName(): String = PAGE_NAME

    /**
     * These accessors read binding, so they need onCreateView to have run for the current view.
     */
    override fun alert(): WcpAlert = binding.primaryAlert

    override fun globalErrorView(): SellerGlobalErrorStateView = binding.errorView

    override fun swipeRefresh(): SwipeRefreshLayout = binding.outerRefreshLayout

    /**
     * Builds selectable items from the strings and flags the first one whose text equals
     * selectedItem. For example, ["Week", "Month"] with "Month" flags the second item and shows
     * "Month" in the field. When no item matches, the text is still set to selectedItem. A null or
     * empty list leaves the field text unchanged, but the listeners are still installed with an
     * empty item list.
     */
    fun bindDropdown(dropdownList: List<String>?, dropdownField: TextField, selectedItem: String?) {
        val dropdowns = (dropdownList?.map { SellerCommonDetailsTextWithEndImageItem(it, false) } ?: emptyList())
        if (dropdowns.isNotEmpty()) {
            dropdowns.find { it.textValue == selectedItem }?.isItemSelected = true
            dropdownField.editText.setText(selectedItem)
        }
        // One listener instance serves both the text area and the trailing icon, so both taps
        // reach the same item list.
        val dropdownClickListener = DropDownClickListener(this, dropdowns, dropdownField)
        dropdownField.editText.setOnClickListener(dropdownClickListener)
        dropdownField.configureAsDropdown()
        dropdownField.setIconClickListener(dropdownClickListener)
    }

    /**
     * The argument order changes here: refreshDashboard takes showAlert first and isRefresh last.
     * Clearing homePageAction afterwards means only the first load after onCreate carries the
     * action.
     */
    override fun showLoading(isRefresh: Boolean, showAlert: Boolean) {
        screenTracker.startPhase("networkCall")
        viewModel.refreshDashboard(showAlert, homePageAction, isRefresh)
        homePageAction = null
    }

    /**
     * Overload driven by visibility. While visible, the footer shimmer runs and both the alert and
     * the error view are hidden. When hidden, the main content is shown and both the swipe spinner
     * and the shimmer stop. rootLayout is not hidden in the visible case; onLoadingChanged does
     * that.
     */
    fun showLoading(isVisible: Boolean) {
        binding.footerLayout.visibility = if (isVisible) View.VISIBLE else View.GONE
        if (isVisible) {
            binding.primaryAlert.visibility = View.GONE
            binding.errorView.visibility = View.GONE
            binding.bottomShimmer.startShimmer()
        } else {
            binding.rootLayout.visibility = View.VISIBLE
            binding.outerRefreshLayout.isRefreshing = false
            binding.bottomShimmer.stopShimmer()
        }
    }

    /**
     * hideContent set to true hides the footer and the main content together, and false shows
     * both.
     */
    override fun onLoadingChanged(hideContent: Boolean) {
        binding.footerLayout.visibility = if (hideContent) View.GONE else View.VISIBLE
        binding.rootLayout.visibility = if (hideContent) View.GONE else View.VISIBLE
    }

    /**
     * Runs before onCreateView and onViewCreated, so the action is known before the first load.
     * Without arguments, homePageAction stays null.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        homePageAction = arguments?.let {
            ParcelableBundleCompat.getParcelable(it, HomePageAction::class.java, FOLLOW_LINK)
        }
    }

    /**
     * Every view is required, and a missing one throws NullPointerException naming the resource
     * held in id or graphId. That is why each lookup first stores its id in that variable.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val rootView = inflater.inflate(R.layout.seller_home_dashboard_fragment, container, false)
        var id = R.id.home_best_selling_button
        val bestSellingButton = rootView.findViewById<TextView>(id)
            ?: throw NullPointerException("Missing required view with ID: ".plus(rootView.getResources().getResourceName(id)))
        id = R.id.home_best_selling_list
        val bestSellingList = rootView.findViewById<RecyclerView>(id)
            ?: throw NullPointerException("Missing required view with ID: ".plus(rootView.getResources().getResourceName(id)))
        id = R.id.home_fast_impactful_metrics_list
        val metricsList = rootView.findViewById<RecyclerView>(id)
            ?: throw NullPointerException("Missing required view with ID: ".plus(rootView.getResources().getResourceName(id)))
        id = R.id.home_priority_tasks_list
        val priorityTasksList = rootView.findViewById<RecyclerView>(id)
            ?: throw NullPointerException("Missing required view with ID: ".plus(rootView.getResources().getResourceName(id)))
        id = R.id.primary_alert
        val primaryAlert = rootView.findViewById<WcpAlert>(id)
            ?: throw NullPointerException("Missing required view with ID: ".plus(rootView.getResources().getResourceName(id)))
        id = R.id.seller_global_error_view
        val errorView = rootView.findViewById<SellerGlobalErrorStateView>(id)
            ?: throw NullPointerException("Missing required view with ID: ".plus(rootView.getResources().getResourceName(id)))
        id = R.id.home_graph_container
        // The graph views below are searched only inside this container, not in the whole root.
        val graphContainer = rootView.findViewById<View>(id)
            ?: throw NullPointerException("Missing required view with ID: ".plus(rootView.getResources().getResourceName(id)))
        var graphId = R.id.img_call_to_action
        val callToAction = graphContainer.findViewById<TextView>(graphId)
            ?: throw NullPointerException("Missing required view with ID: ".plus(graphContainer.getResources().getResourceName(graphId)))
        graphId = R.id.input_textfield
        val inputTextField = graphContainer.findViewById<TextField>(graphId)
            ?: throw NullPointerException("Missing required view with ID: ".plus(graphContainer.getResources().getResourceName(graphId)))
        graphId = R.id.text_last_updated
        val lastUpdatedText = graphContainer.findViewById<TextView>(graphId)
            ?: throw NullPointerException("Missing required view with ID: ".plus(graphContainer.getResources().getResourceName(graphId)))
        graphId = R.id.text_subtitle
        val subtitleText = graphContainer.findViewById<TextView>(graphId)
            ?: throw NullPointerException("Missing required view with ID: ".plus(graphContainer.getResources().getResourceName(graphId)))
        graphId = R.id.text_title
        val titleText = graphContainer.findViewById<TextView>(graphId)
            ?: throw NullPointerException("Missing required view with ID: ".plus(graphContainer.getResources().getResourceName(graphId)))
        graphId = R.id.time_period_selector
        val timePeriodSelector = graphContainer.findViewById<TextField>(graphId)
            ?: throw NullPointerException("Missing required view with ID: ".plus(graphContainer.getResources().getResourceName(graphId)))
        // The container must be a ConstraintLayout or this cast throws ClassCastException. The
        // same instance fills two slots of SellerHomeGraphBinding.
        val graphLayout = graphContainer as ConstraintLayout
        graphId = R.id.line_graph_view
        val lineGraph = graphContainer.findViewById<LineChartView>(graphId)
            ?: throw NullPointerException("Missing required view with ID: ".plus(graphContainer.getResources().getResourceName(graphId)))
        graphId = R.id.sync_icon
        val syncIcon = graphContainer.findViewById<WcpIconButton>(graphId)
            ?: throw NullPointerException("Missing required view with ID: ".plus(graphContainer.getResources().getResourceName(graphId)))
        val graphBinding = SellerHomeGraphBinding(
            graphLayout,
            callToAction,
            inputTextField,
            lastUpdatedText,
            subtitleText,
            titleText,
            timePeriodSelector,
            graphLayout,
            lineGraph,
            syncIcon
        )
        id = R.id.home_secondary_title
        val secondaryTitle = rootView.findViewById<TextView>(id)
            ?: throw NullPointerException("Missing required view with ID: ".plus(rootView.getResources().getResourceName(id)))
        id = R.id.secondary_right_container
        val secondaryRightContainer = rootView.findViewById<Card>(id)
            ?: throw NullPointerException("Missing required view with ID: ".plus(rootView.getResources().getResourceName(id)))
        id = R.id.shimmer_outer
        val outerShimmer = rootView.findViewById<ShimmerLayout>(id)
            ?: throw NullPointerException("Missing required view with ID: ".plus(rootView.getResources().getResourceName(id)))
        // The inflated root must be a SwipeRefreshLayout. The same instance fills two slots of the
        // binding and is the view onCreateView returns.
        val refreshLayout: SwipeRefreshLayout = rootView as SwipeRefreshLayout
        id = R.id.shimmer_footer
        val footerShimmer = rootView.findViewById<ShimmerLayout>(id)
            ?: throw NullPointerException("Missing required view with ID: ".plus(rootView.getResources().getResourceName(id)))
        id = R.id.footer_layout
        val footerLayout = rootView.findViewById<LinearLayout>(id)
            ?: throw NullPointerException("Missing required view with ID: ".plus(rootView.getResources().getResourceName(id)))
        id = R.id.root_layout
        val rootLayout = rootView.findViewById<ConstraintLayout>(id)
            ?: throw NullPointerException("Missing required view with ID: ".plus(rootView.getResources().getResourceName(id)))
        id = R.id.secondary_alert
        val secondaryAlert = rootView.findViewById<WcpAlert>(id)
            ?: throw NullPointerException("Missing required view with ID: ".plus(rootView.getResources().getResourceName(id)))
        binding = SellerHomeDashboardFragmentBinding(
            refreshLayout,
            bestSellingButton,
            bestSellingList,
            metricsList,
            priorityTasksList,
            primaryAlert,
            errorView,
            graphBinding,
            secondaryTitle,
            secondaryRightContainer,
            outerShimmer,
            refreshLayout,
            footerShimmer,
            footerLayout,
            rootLayout,
            secondaryAlert
        )
        // All three lists scroll horizontally. A RecyclerView lays out no items until it has a
        // layout manager.
        binding.secondaryList.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.primaryList.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.tertiaryList.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        // The title is shown only when the ads-title flag is on.
        binding.titleView.visibility = if (getHomeDashboardFlags().isHomeDashboardAdsTitleEnabled) View.VISIBLE else View.GONE
        // A swipe gesture is passed to DashboardRefreshListener along with this fragment.
        binding.outerRefreshLayout.setOnRefreshListener(DashboardRefreshListener(this))
        return binding.refreshLayout
    }

    /**
     * PAGE_NAME is the value pageName returns, TAG is passed to the base fragment, and FOLLOW_LINK
     * is the arguments key read in onCreate.
     */
    companion object {
        private const val PAGE_NAME = "homePage"
        private const val TAG = "SellerDashboardFragment"
        private const val FOLLOW_LINK = "HomePageAction"
    }
}
