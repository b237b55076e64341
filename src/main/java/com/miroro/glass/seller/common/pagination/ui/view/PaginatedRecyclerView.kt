/*
 * A self-inflating ConstraintLayout that hosts a paginated list together with pull-to-refresh, a
 * progress area, a result count, a sort selector, an alert and a global error view. The init block
 * inflates the layout, binds the child views by id and attaches a scroll listener. On each scroll
 * that listener calls onTriggerNextPageLoad near the end of the list, reports changes in last-item
 * visibility through onVisibleLastItem, and turns swipe-to-refresh on only at the top. Items only
 * reach the screen after setViewDelegates attaches an adapter, while setLoading and
 * setProgressVisible switch between the list and the progress area.
 */
package com.miroro.glass.seller.common.pagination.ui.view

import androidx.viewbinding.ViewBindings

import app.bindings.views.PaginatedRecyclerViewBinding
import app.styledtext.StringsHelper
import app.ui.lists.ConcatenatedList
import app.ui.lists.ListCombinerKt.combine
import androidx.core.view.AccessibilityDelegateCompat
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.VisibleForTesting
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import glass.platform.design.components.WcpAlert
import logging.Logger3 as Logger
import accessibility.AccessibilityDelegateHelper
import living.design.widget.Spinner
import seller.pagination.PaginatedClickListener
import seller.pagination.PaginationRefreshListener
import candidate.Candidate
import com.miroro.glass.seller.common.filter.ui.TopFilterView
import com.miroro.glass.seller.common.shared.ui.SellerGlobalErrorStateView

class PaginatedRecyclerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Set once in init from bindViews; every accessor and method below reads child views through
     * it.
     */
    @VisibleForTesting
    internal val binding: PaginatedRecyclerViewBinding

    var sortBySelectorAnalytics : ((View) -> Unit)? = null

    /**
     * The last value sent to onVisibleLastItem. The scroll listener compares against it, so the
     * callback fires only on a change, and it starts false.
     */
    private var isLastItemVisible: Boolean = false
    /**
     * Example: with 50 items and threshold 10, loading triggers once the first visible position is
     * 41 or more (50 - 41 = 9 < 10). A list of 10 or fewer items never triggers, and the callback
     * repeats on every scroll event while the condition holds.
     */
    var paginationThresholdForNextSet: Int = 10
    /**
     * Callbacks default to no-ops, so the scroll listener can call them before an owner assigns
     * anything.
     */
    var onTriggerNextPageLoad: () -> Unit = {}
    var onVisibleLastItem: (Boolean) -> Unit = {}
    var onRefresh: () -> Unit = {}
    var searchResultPageViewAnalytics: () -> Unit = {}

    /**
     * Starts empty and is not attached to recyclerView until setViewDelegates replaces it.
     */
    internal var adapter = ConcatenatedList()

    init {
        // Inflated with attachToRoot false and then added by hand, so the inflated root stays the
        // view that bindViews searches and casts.
        val view = LayoutInflater.from(context).inflate(R.layout.seller_paginated_recycler_view, this, false).also {
            addView(it)
        }
        binding = view.bindViews()
        // Throws if the layout does not give the recycler view a LinearLayoutManager; the scroll
        // listener needs its visible-position lookups.
        val linearLayoutManager = binding.recyclerView.layoutManager as LinearLayoutManager
        binding.swipeToRefreshLayout.setOnRefreshListener(PaginationRefreshListener(this))
        binding.recyclerView.addOnScrollListener(PaginationScrollListener(linearLayoutManager, this@PaginatedRecyclerView))
        // A clickable, focusable progress view consumes touches itself rather than passing them to
        // views behind it while it is shown.
        binding.progressView.isClickable = true
        binding.progressView.isFocusable = true
        // With no item animator, inserts and changes are drawn at once without animation.
        binding.recyclerView.itemAnimator = null

    }

    val recyclerView: RecyclerView
        get() = binding.recyclerView

    val swipeToRefreshLayout: SwipeRefreshLayout
        get() = binding.swipeToRefreshLayout

    val progressView: LinearLayout
        get() = binding.progressView

    /**
     * Loading hides the list, content, result count and sort selector and shows progressView;
     * setProgressVisible can also show or hide the progress view on its own.
     */
    fun setLoading(loading: Boolean) {
        // Alert, global error view and swipe refresh are left as they are; the sort selector
        // reappears on false even if setDropDownData was never called.
        binding.recyclerView.setVisibility(if (loading) GONE else VISIBLE)
        binding.contentContainer.setVisibility(if (loading) GONE else VISIBLE)
        binding.progressView.isVisible = loading
        binding.resultCountContainer.isVisible = !loading
        binding.sortBySelector.isVisible = !loading
    }

    /**
     * Hiding changes only the progress view. Showing also resets the count to 0, which makes the
     * result count container visible again, and hides the error view and alert.
     */
    fun setProgressVisible(flag: Boolean) {
        binding.progressView.setVisibility(if (flag) VISIBLE else GONE)
        if (flag) {
            updateResultCount(0)
            globalErrorStateView.setVisibility(GONE)
            alert.setVisibility(GONE)
        }
    }

    val alert: WcpAlert
        get() = binding.alert
    val globalErrorStateView: SellerGlobalErrorStateView
        get() = binding.globalErrorStateView

    /**
     * Only clears the top filter's loading state; the adapter and isLastItemVisible are not
     * touched.
     */
    fun resetPagination() {
        binding.topFilterView.setLoading(false)
    }

    /**
     * The string is formatted with a "count" placeholder. The container's description joins the
     * label text and the number with no separator, so label "Items" and 12 give "Items12".
     */
    fun updateResultCount(itemCount: Int) {
        binding.resultCountText.run {
            setTextColor(resources.getColor(R.color.sellerTextBlack, null))
            setText(StringsHelper.getFormatted(R.string.draneToResultsCount, "count" to itemCount))
        }

        binding.resultCountContainer.run {
            isVisible = true
            // Built from the label as it reads now, so a later setCountLabel shows up here only
            // after the next updateResultCount.
            contentDescription = "${binding.countLabel.text}$itemCount"
        }

    }

    fun setBasicAnalyticsData(analyticsData: Map<String, String>){
        binding.topFilterView.basicAnalyticsData = analyticsData
    }

    fun setCountLabel(countLabel: String) {
        binding.countLabel.run {
            setTextColor(resources.getColor(R.color.sellerTextGray, null))
            setText(countLabel)
        }
    }

    /**
     * Each call replaces the selector's text, accessibility delegate and click listener. The click
     * handler is showSortOptionsBottomSheet, wrapped in a PaginatedClickListener together with
     * this view.
     */
    fun setDropDownData(defaultSelector: String, showSortOptionsBottomSheet: () -> Unit) {
        binding.sortBySelectorText.setText(defaultSelector)
        binding.sortBySelector.isVisible = true
        AccessibilityDelegateHelper.setDelegate(binding.sortBySelector, SortBySelectorAccessibilityDelegate(defaultSelector))
        binding.sortBySelector.setOnClickListener(PaginatedClickListener(showSortOptionsBottomSheet, this))
    }

    /**
     * Replaces anything already in the progress view, so only one placeholder layout is shown at a
     * time.
     */
    fun setShimmerLayout(view: View) {
        binding.progressView.removeAllViews()
        binding.progressView.addView(view, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    fun setShimmerLayoutId(layoutId: Int) {
        binding.progressView.removeAllViews()
        val layoutInflater = LayoutInflater.from(getContext())
        // With a null root the layout's own root layout_ attributes are ignored; the MATCH_PARENT
        // params passed to addView size it instead.
        val shimmerView = layoutInflater.inflate(layoutId, null, false)
        binding.progressView.addView(shimmerView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    /**
     * Each call builds a new combined list from the delegates and attaches it, discarding the
     * previous adapter.
     */
    fun setViewDelegates(vararg delegates: AdapterDelegate<List<Candidate>>) {
        adapter = combine(*delegates)
        recyclerView.adapter = adapter
    }

    private fun View.bindViews(): PaginatedRecyclerViewBinding {
        // Some views are only checked for presence and are not kept in the binding
        val alert = ViewBindings.findChildViewById<WcpAlert>(this, R.id.alert) ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(R.id.alert)}")
        ViewBindings.findChildViewById<LinearLayout>(this, R.id.alertContainer) ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(R.id.alertContainer)}")
        val contentContainer = ViewBindings.findChildViewById<LinearLayout>(this, R.id.contentContainer) ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(R.id.contentContainer)}")
        val countryPicker = ViewBindings.findChildViewById<Spinner>(this, R.id.countryPicker) ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(R.id.countryPicker)}")
        ViewBindings.findChildViewById<ConstraintLayout>(this, R.id.mainContainer) ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(R.id.mainContainer)}")
        val globalErrorStateView = ViewBindings.findChildViewById<SellerGlobalErrorStateView>(this, R.id.globalErrorStateView) ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(R.id.globalErrorStateView)}")
        val recyclerView = ViewBindings.findChildViewById<RecyclerView>(this, R.id.recyclerView) ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(R.id.recyclerView)}")
        val progressView = ViewBindings.findChildViewById<LinearLayout>(this, R.id.progressView) ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(R.id.progressView)}")
        val swipeToRefreshLayout = ViewBindings.findChildViewById<SwipeRefreshLayout>(this, R.id.swipe_to_refresh) ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(R.id.swipe_to_refresh)}")
        val sortBySelectorText = ViewBindings.findChildViewById<TextView>(this, R.id.sortBySelectorText) ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(R.id.sortBySelectorText)}")
        val sortBySelector = ViewBindings.findChildViewById<LinearLayout>(this, R.id.sortBySelector) ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(R.id.sortBySelector)}")
        val resultCountText = ViewBindings.findChildViewById<TextView>(this, R.id.resultCountText) ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(R.id.resultCountText)}")
        val countLabel = ViewBindings.findChildViewById<TextView>(this, R.id.countLabel) ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(R.id.countLabel)}")
        val resultCountContainer = ViewBindings.findChildViewById<LinearLayout>(this, R.id.resultCountContainer) ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(R.id.resultCountContainer)}")
        ViewBindings.findChildViewById<LinearLayout>(this, R.id.topFilterViewContainer) ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(R.id.topFilterViewContainer)}")
        val topFilterView = ViewBindings.findChildViewById<TopFilterView>(this, R.id.topFilterView) ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(R.id.topFilterView)}")
        // The cast throws if the inflated layout's root is not a ConstraintLayout.
        return PaginatedRecyclerViewBinding(
            this as ConstraintLayout,
            alert,
            contentContainer,
            countryPicker,
            globalErrorStateView,
            recyclerView,
            progressView,
            swipeToRefreshLayout,
            sortBySelectorText,
            sortBySelector,
            resultCountText,
            countLabel,
            resultCountContainer,
            topFilterView
        )
    }

    /**
     * A nested, not inner, class, so it reaches the view through paginatedView; being nested also
     * lets it write the private isLastItemVisible.
     */
    class PaginationScrollListener(
        private val layoutManager: LinearLayoutManager,
        private val paginatedView: PaginatedRecyclerView
    ) : RecyclerView.OnScrollListener() {
        override fun onScrolled(rv: RecyclerView, dx: Int, dy: Int) {
            // On an empty list LinearLayoutManager returns RecyclerView.NO_POSITION (-1).
            // Swipe-to-refresh, which needs position 0, is then disabled.
            val currentFirstVisibleItem = layoutManager.findFirstVisibleItemPosition()
            val totalItemCount = layoutManager.itemCount
            Logger.log("PaginatedRecyclerView", "Last visible item is: position $currentFirstVisibleItem, count $totalItemCount")
            if (totalItemCount - currentFirstVisibleItem < paginatedView.paginationThresholdForNextSet
                    && totalItemCount > paginatedView.paginationThresholdForNextSet) {
                paginatedView.onTriggerNextPageLoad()
            }

            // On an empty list this is -1 and itemCount - 1 is also -1, so an empty list counts as
            // the last item being visible.
            val lastVisibleItemIndex = layoutManager.findLastVisibleItemPosition()
            val totalItems = layoutManager.itemCount
            val visibleLastItem = lastVisibleItemIndex == totalItems - 1
            Logger.log("PaginatedRecyclerView", "Last visible item is: position $lastVisibleItemIndex, count $totalItems")
            // Example: while scrolling down a 30-item list the value turns true when position 29
            // shows and false when scrolled back up, giving exactly two callbacks.
            if (visibleLastItem != paginatedView.isLastItemVisible) {
                paginatedView.isLastItemVisible = visibleLastItem
                paginatedView.onVisibleLastItem(visibleLastItem)
            }

            // Enable pull-to-refresh only if recyclerview is scrolled to the top
            paginatedView.binding.swipeToRefreshLayout.isEnabled = currentFirstVisibleItem == INITIAL_POSITION
            super.onScrolled(rv, dx, dy)
        }
    }

    /**
     * INITIAL_POSITION is the first-visible position at which the scroll listener enables
     * pull-to-refresh.
     */
    internal companion object {
        const val INITIAL_POSITION = 0
    }

    /**
     * Announces the sorting header string directly followed by the current selector, with no
     * separator, and sets the role from the sorting button label string. A new instance is made on
     * each setDropDownData call.
     */
    class SortBySelectorAccessibilityDelegate(private val selector: String) : AccessibilityDelegateCompat() {
        override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
            super.onInitializeAccessibilityNodeInfo(host, info)
            info.setContentDescription("${StringsHelper.getString(R.string.seller_sorting_header)}$selector")
            info.setRoleDescription(StringsHelper.getString( R.string.seller_sorting_button_label))
        }
    }
}
