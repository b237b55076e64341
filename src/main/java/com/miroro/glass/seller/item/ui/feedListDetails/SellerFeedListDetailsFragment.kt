/*
 * Shows the details of one seller feed. The feed comes from the fragment arguments, the view model
 * is asked to load it, and the result is drawn as a flat list of heading, key/value, status,
 * divider and text rows in a RecyclerView. The view model's state drives the screen. A
 * FeedItemState builds and submits the rows, sends analytics and hides the shimmer. An ErrorState
 * records a banner view event and hands its errors to a throttled error sheet. The binding and
 * adapter belong to the view lifecycle, so they are only valid between onCreateView and the view's
 * destruction.
 */
package com.miroro.glass.seller.item.ui.feedListDetails

import candidate.Candidate
import androidx.core.view.ViewCompat
import app.ui.lists.ListCombinerKt as DelegationAdapters
import app.ui.lists.ConcatenatedList as SellerPagerDelegationAdapter
import app.seller.analytics.FeedDetailBannerEvent
import analytics.FeedListDetailsState
import app.seller.analytics.ItemDetailsEvent
import app.seller.analytics.getFulfillmentTypeLabel
import android.annotation.SuppressLint
import android.os.Bundle
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import androidx.appcompat.widget.Toolbar
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.miroro.glass.seller.common.shared.ui.SellerCommonAuthBaseFragment
import com.miroro.glass.seller.common.shared.ui.SellerGlobalErrorStateView
import com.miroro.glass.seller.item.R
import com.miroro.glass.seller.item.model.SellerFeedItem
import seller.ui.controls.ButtonOptions
import databinding.SellerItemFeedListDetailBinding
import app.ui.click2.SellerCommonDetailsDividerItem as DividerItem
import app.ui.click2.dividerDelegate
import app.ui.click2.SellerCommonDetailsHeadingItem as HeadingItem
import app.ui.click2.headingDelegate
import app.ui.click2.SellerCommonDetailsKeyStatusItem as KeyStatusItem
import app.ui.click2.keyStatusDelegate
import app.ui.click2.keyValueDelegate
import app.ui.click2.SellerCommonDetailsKeyValueItem
import app.ui.click2.SellerCommonDetailsTextItem
import app.ui.click2.TextItemBinder
import feedlist.details.SellerFeedListDetailsViewModel
import app.seller.feedlist.CopyFeedIdClickHandler
import app.seller.feedlist.ShowItemErrorsSheet
import glass.platform.design.components.WcpAlert
import app.context.ThemedIcons
import lifecycle.LifecycleProperty
import analytics.pageview.AnalyticsPageData
import analytics.pageview.PageTracker
import picker.Throttle
import app.module3.ApiRegistry
import seller.item.state.SellerItemState
import app.styledtext.StringsHelper
import app.seller.util.DateTimeUtils
import app.seller.util.TagStyle
import app.seller.util.TimeZoneId
import app.seller.state2.SellerBaseViewModel
import viewutil.ParcelableBundleCompat

/**
 * Passes its own name to the base fragment. The overrides below give the base class the alert,
 * error view, page name and view model it works with.
 */
class SellerFeedListDetailsFragment :
    SellerCommonAuthBaseFragment("SellerFeedListDetailsFragment") {

    override fun alert(): WcpAlert? =
        binding.alert
    override fun globalErrorView(): SellerGlobalErrorStateView? =
        binding.errorStateView
    /**
     * The same page name is sent again through trackPageView once a feed has rendered.
     */
    override fun pageName(): String =
        "isbmFeed"
    override fun sellerViewModel(): SellerBaseViewModel
        {
            return viewModel
        }


    /**
     * Stored per view lifecycle, so it is assigned again in every onViewCreated, before the state
     * observer that reads it is registered.
     */
    private var sellerDelegateAdapter: SellerPagerDelegationAdapter by LifecycleProperty { viewLifecycleOwner.lifecycle }

    /**
     * Assigned in onCreateView before anything reads it; alert() and globalErrorView() read
     * through it, so they are only usable while a view exists.
     */
    private var binding: SellerItemFeedListDetailBinding by LifecycleProperty { viewLifecycleOwner.lifecycle }

    /**
     * Scoped to this fragment, so it survives view recreation while the fragment is kept.
     */
    internal val viewModel: SellerFeedListDetailsViewModel by viewModels()
    /**
     * Read once and cached; null when there are no arguments or no "FeedId" entry. It is passed to
     * loadFeedList next to feedDetails.
     */
    private val feedId by lazy {
        arguments?.getString("FeedId")
    }
    /**
     * The parcelled feed under "ARG_ACTIVITY_FEED_DETAILS", or null when the fragment has no
     * arguments; read once and cached.
     */
    private val feedDetails by lazy {
       arguments?.let {
           ParcelableBundleCompat.getParcelable(it, SellerFeedItem::class.java, "ARG_ACTIVITY_FEED_DETAILS")
       }
    }

    /**
     * Hides the scroll view while loading is visible. setLoadingState writes the same flag, so
     * whichever runs last decides what is shown.
     */
    override fun onLoadingChanged(visible: Boolean) {
        binding.scrollView.isVisible = !visible
    }

    /**
     * A "networkCall" phase begun here is ended when a FeedItemState arrives in the observer. Both
     * feed sources go to the view model together.
     */
    override fun showLoading(networkCall: Boolean, forwardLoad: Boolean) {
        if (networkCall) {
            performanceTracker.startPhases("networkCall")
        }
        // With the network flag off, the view model is still asked to load, so the state observer
        // can still receive a result.
        viewModel.loadFeedList(feedDetails, feedId, networkCall)
    }

    /**
     * Kept for the fragment's whole life, so every ErrorState passes through this one throttle.
     */
    private val throttler = Throttle()

    /**
     * Shows either the shimmer or the scroll view, never both, and starts or stops the shimmer
     * animation to match.
     */
    private fun setLoadingState(loading: Boolean) {
        binding.shimmerLayout.isVisible = loading
        if (loading) {
            binding.shimmerLayout.startShimmer()
        } else {
            binding.shimmerLayout.stopShimmer()
        }
        binding.scrollView.isVisible = !loading
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The root is not attached here; the fragment machinery adds the returned view to the
        // container.
        binding = SellerItemFeedListDetailBinding.inflate(inflater, container, false)
        return binding.root
    }

    @SuppressLint("AccessibilityFocus")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The shimmer stays up until a FeedItemState calls setLoadingState(false); the ErrorState
        // branch does not call it.
        setLoadingState(true)

        applyOptions(ButtonOptions(null, false, true, true, false, null, null))

        // Move accessibility focus to the toolbar's first image button once the toolbar is laid out.
        val toolbar = requireActivity().findViewById<Toolbar>(R.id.toolbar)
        // The toolbar is looked up in the activity and may be absent, in which case the focus step
        // is skipped.
        toolbar?.let {
            // A toolbar that is already laid out with no pending layout can take focus at once;
            // otherwise the focus waits for its next layout pass.
            if (it.isLaidOut && !it.isLayoutRequested) {
                (0 until it.childCount).map { index -> it.getChildAt(index) }.firstOrNull { child -> child is ImageButton }
                    ?.performAccessibilityAction(AccessibilityNodeInfoCompat.ACTION_ACCESSIBILITY_FOCUS, null)
            } else {
                // Runs on the next layout of the toolbar, when its child buttons exist.
                it.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(
                        v: View?,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        oldLeft: Int,
                        oldTop: Int,
                        oldRight: Int,
                        oldBottom: Int
                    ) {
                        // The listener removes itself first, so focus moves only once and later
                        // layouts do not take focus back from the user.
                        v?.removeOnLayoutChangeListener(this)
                        (0 until it.childCount).map { index -> it.getChildAt(index) }.firstOrNull { child -> child is ImageButton }
                            ?.performAccessibilityAction(AccessibilityNodeInfoCompat.ACTION_ACCESSIBILITY_FOCUS, null)
                    }
                })
            }
        }
        // Every row type added to items below (heading, key/value, divider, key status, text)
        // needs its delegate listed here to be rendered.
        sellerDelegateAdapter =
            DelegationAdapters.combine(
                headingDelegate(),
                keyValueDelegate(),
                dividerDelegate(),
                keyStatusDelegate(),
                TextItemBinder.itemViewDelegate()
            )

        binding.recyclerView.adapter = sellerDelegateAdapter

        // Observing with the view lifecycle owner stops updates once the view is destroyed, so the
        // lifecycle-bound binding and adapter are not read after that.
        viewModel.stateFlow.observe(viewLifecycleOwner) { viewState ->
            when (viewState) {
                is SellerItemState.FeedItemState -> {
                    // "renderPage" is started and ended back to back here, before the rows are
                    // built.
                    performanceTracker.endPhases("networkCall")
                    performanceTracker.startPhases("renderPage")
                    performanceTracker.endPhases("renderPage")

                    // Built from the whole state and attached to the Feed ID heading's call to
                    // action further down.
                    val copyFeedIDHandler =
                        CopyFeedIdClickHandler(this, viewState)

                    val feed = viewState.feedItem

                    val items = mutableListOf<Candidate>()

                    val feedDetails = StringsHelper.getString(R.string.feed_details_title)
                    items.add(HeadingItem(detailsTitle = feedDetails))

                    val feedTypeLabel = StringsHelper.getString(R.string.seller_feed_type)
                    val feedTypeValue = getFulfillmentTypeLabel(feed.feedType)


                    val dueDateLabel = StringsHelper.getString(R.string.feed_detail_due_date)
                    // The feed date is read as a timestamp and formatted in the default time zone,
                    // for example as "Mar 4, 2024, 09:15 AM"; a null date shows the not-available
                    // text.
                    val dueDateValue = feed.feedDate?.let {
                        DateTimeUtils.formatTimestamp(
                            it.toLong(),
                            "MMM d, yyyy, hh:mm a",
                            true,
                            TimeZoneId.DEFAULT
                        )
                    } ?: StringsHelper.getString(R.string.seller_center_item_status_not_available)

                    // Rows are added in this order: feed type first, then due date.
                    val detailInfo = listOf(

                        Pair(feedTypeLabel, feedTypeValue),
                        Pair(dueDateLabel, dueDateValue)
                    )
                    detailInfo.forEach { dataIcon ->
                        items.add(
                            SellerCommonDetailsKeyValueItem(
                                label = dataIcon.first,
                                value = dataIcon.second
                            )
                        )
                    }

                    val feedName = feed.fileName
                    val itemsReceived = feed.itemsReceived
                    // With zero or one item received, the file name is shown as a key/value row
                    // here. Otherwise it gets its own titled section lower down (see the check on
                    // itemsReceived > 1). Each branch lists a value the
                    // other skips, so changing one test without the other can drop or double the
                    // file name.
                    if (itemsReceived <= 1) {
                        val sumDetails = listOf(
                            Pair(
                                StringsHelper.getString(R.string.feed_detail_file_name),
                                feedName
                            )
                        )
                        sumDetails.forEach { dataIcon ->
                            items.add(
                                SellerCommonDetailsKeyValueItem(
                                    label = dataIcon.first,
                                    value = dataIcon.second
                                )
                            )
                        }
                    }
                    // Status Section
                    val status = feed.feedStatus
                    val itemsFailed = feed.itemsFailed
                    // The status checks are exact, case-sensitive string matches. Any other value,
                    // null included, falls to the else branch.
                    val isCompleted = status == "PROCESSED"

                    val inProgress = status == "INPROGRESS"
                    val received = status == "RECEIVED"
                    val failed = status == "ERROR"
                    // Only one of the four flags can be true for a given status, so the order of
                    // the branches does not change the result.
                    val model = when {
                        // With itemsFailed 0 the row shows the all-success title, a green tag and
                        // a check icon. With itemsFailed 3 it shows the formatted "completed with
                        // items failed" text for 3, a red tag and the printer icon.
                        isCompleted -> FeedListDetailsState.FeedListCompletedState(
                            title = if (itemsFailed == 0) StringsHelper.getString(R.string.all_success_title) else StringsHelper.getFormatted(
                                R.string.completed_with_items_failed, "itemsFailed" to itemsFailed
                            ), type = if (itemsFailed == 0) TagStyle.TERTIARY_GREEN else TagStyle.TERTIARY_RED, icon = if (itemsFailed == 0) ThemedIcons.checkCircleIcon else ThemedIcons.printerIcon
                        )
                        // The title is filled with the itemsProcessing count, not itemsReceived.
                        inProgress -> FeedListDetailsState.FeedListInProgressState(
                            title = StringsHelper.getFormatted(
                                R.string.feed_in_progress_received, "itemsProcessing" to feed.itemsProcessing
                            ), type = TagStyle.TERTIARY_BLUE, icon = ThemedIcons.iconClock
                        )
                        failed -> FeedListDetailsState.FeedListFailedState(
                            title = StringsHelper.getString(R.string.tracking_feed_failed_status),
                            type = TagStyle.TERTIARY_RED,
                            icon = ThemedIcons.printerIcon
                        )

                        received -> FeedListDetailsState.FeedListReceivedState(
                            title = StringsHelper.getString(R.string.all_received_title),
                            type = TagStyle.TERTIARY_SPARK,
                            icon = ThemedIcons.iconClock

                        )
                        else -> {
                            // A null or empty status shows the not-available text. Any other
                            // unmatched value, such as "QUEUED", is shown as the raw string, with
                            // a spark tag and no icon.
                            val fallbackStatus =
                                if (status.isNullOrEmpty()) StringsHelper.getString(R.string.seller_center_item_status_not_available) else status

                            FeedListDetailsState.FeedListFallbackState(
                                title = fallbackStatus,
                                type = TagStyle.TERTIARY_SPARK,
                                icon = null
                            )
                        }
                    }
                    // One status row whose icon, title and tag all come from the state chosen
                    // above.
                    val statusSection = KeyStatusItem(
                        icon = model.icon,
                        tagKey = StringsHelper.getString(R.string.seller_center_item_status_upper),
                        statusName = model.title,
                        statusTag = model.type
                    )

                    items.add(statusSection)

                    val section = DividerItem(0)
                    items.add(section)

                    val progressBarTitle = StringsHelper.getString(R.string.file_processing)
                    items.add(HeadingItem(detailsTitle = progressBarTitle))


                    // These are the file-processing counts. Failures show the fallback label
                    // instead of "0" when none failed, so 0 failed shows the label and 2 failed
                    // shows "2".
                    val labels = listOf(

                        Pair(
                            StringsHelper.getString(R.string.all_received_title),
                            itemsReceived.toString()
                        ),
                        Pair(
                            StringsHelper.getString(R.string.all_success_title),
                            feed.itemsSucceeded.toString()
                        ),
                        Pair(
                            StringsHelper.getString(R.string.failure_title),
                            if (itemsFailed == 0) StringsHelper.getString(R.string.seller_center_fallback_label) else itemsFailed.toString()
                        )
                    )

                    // The rows keep the list order: received, succeeded, failed.
                    labels .forEach { label ->
                        items.add(
                            SellerCommonDetailsKeyValueItem(
                                label = label.first, value = label.second
                            )
                        )
                    }


                    items.add(DividerItem(0))

                    val feedTitle = StringsHelper.getString(R.string.copy_feed_id)
                    val copyTitle = SpannableString(feedTitle)
                    // The underline spans the whole copy label, so it reads as a link in the
                    // heading's call to action.
                    copyTitle.setSpan(UnderlineSpan(), 0, copyTitle.length, 0)
                    val feedIdTitle = StringsHelper.getString(R.string.feed_id)

                    // Pressing the underlined text runs copyFeedIDHandler, which was built from
                    // the current state.
                    items.add(
                        HeadingItem(
                            detailsTitle = feedIdTitle,
                            ctaText = copyTitle,
                            ctaTextAction = copyFeedIDHandler
                        )
                    )

                    // The raw feed ID is shown below its heading.
                    items.add(SellerCommonDetailsTextItem(feed.feedId))

                    // Pairs with the itemsReceived <= 1 branch above. With 0 or 1 received the name
                    // appears only as the key/value row; with 2 or more it appears only here.
                    if (itemsReceived > 1) {

                        items.add(DividerItem(0))
                        val feedFileName = StringsHelper.getString(R.string.file_name)
                        items.add(HeadingItem(detailsTitle = feedFileName))
                        val aisleExport = SellerCommonDetailsTextItem(feedName)
                        items.add(aisleExport)
                    }

                    val section2 = StringsHelper.getString(R.string.offersByTimeInYourTimeZone)
                    val section3 = StringsHelper.getString(R.string.timeClock) + "   " + section2
                    val contentString: CharSequence = SpannableString(section3)
                    binding.apply {
                        // Lets accessibility services act on clickable spans in the alert view.
                        ViewCompat.enableAccessibleClickableSpanSupport(alert)
                        // Each FeedItemState replaces the whole list rather than adding to it.
                        sellerDelegateAdapter.submitList(items)
                        scrollView.isVisible = true
                        recyclerView.isVisible = items.isNotEmpty()
                    }

                    // Keys from this map override any of the same name in analyticsAttributes(),
                    // because the right-hand map wins in Kotlin map addition.
                    val feedData = analyticsAttributes() + mapOf(
                        "topicID" to viewState.feedItem.feedId.toString(),
                        "status" to viewState.feedItem.feedStatus.toString()
                    )
                    // Binds the details event to this fragment through the page tracker from the
                    // platform registry.
                    feedData.let {
                        ApiRegistry.getPlatformApi(PageTracker::class.java)
                            .bindFragmentEvents(this, ItemDetailsEvent(it))
                    }
                    // The page view goes out only after a feed has rendered, never on the error
                    // path.
                    trackPageView(AnalyticsPageData(pageName()))

                    // Ends the shimmer and shows the scroll view only after the rows, analytics
                    // and page view above are done.
                    setLoadingState(false)
                }

                is SellerItemState.ErrorState -> {
                    // Only the base attributes are sent here, with none of the feed's ID or
                    // status.
                    val feedData = analyticsAttributes()
                    // The banner view event is recorded only when the binding has an alert view.
                    binding.alert?.let { banner ->
                        ApiRegistry.getPlatformApi(PageTracker::class.java)
                            .trackViewEvent(banner, "reviewClick", FeedDetailBannerEvent(feedData))
                    }

                    // The errors go to the sheet through the shared throttle, not directly.
                    throttler.throttle(ShowItemErrorsSheet(viewState.errors, this))
                }

            }
        }
    }
}
