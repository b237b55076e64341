/*
 * Shows the details of one shipment item, taken from the fragment arguments, as a sectioned
 * RecyclerView list. onViewCreated first shows the shimmer loading layout and builds one combined
 * adapter from heading, key-value, divider, key-status and text delegates. It then does one of
 * three things: asks the view model to show the no-access state, posts a ShipmentItemState built
 * from the parcelled item, or reports a global content-not-found failure. The observer on the view
 * model's details builds the rows in four sections, submits them, toggles the ICC alert, records a
 * page view and hides the loading layout. setLoading and onLoadingChanged both set the scroll
 * view's visibility, so whichever runs last decides it.
 */
package com.miroro.glass.seller.wfs.ui.shipmentDetails

import candidate.Candidate
import android.os.Bundle
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import analytics.pageview.AnalyticsPageData
import analytics.pageview.PageTracker
import androidx.fragment.app.viewModels
import app.module3.ApiRegistry
import ui.binding2.BindingDelegate
import ui.binding2.ContextNullFunction
import viewutil.getParcelableCompat as parcelable
import app.ui.lists.ConcatenatedList as SellerPagerDelegationAdapter
import app.ui.lists.ListCombinerKt.combine
import com.miroro.glass.seller.common.failure.ContentNotFoundFailure
import com.miroro.glass.seller.common.shared.ui.SellerCommonAuthBaseFragment
import com.miroro.glass.seller.common.shared.ui.SellerGlobalErrorStateView
import com.miroro.glass.seller.wfs.R
import com.miroro.glass.seller.wfs.databinding.MideLorShipmentItemDetailBinding
import com.miroro.glass.seller.wfs.model.MideLorShipmentItem
import seller.wfs2.MideLorShipmentState
import seller.wfs2.MideLorShipmentViewConfig
import seller.wfs.WfsFeatureFlagsProvider
import glass.platform.design.components.WcpAlert
import app.icons.seller.MideLorIcons
import app.ui.click2.SellerCommonDetailsDividerItem as DividerItem
import app.ui.click2.SellerCommonDetailsHeadingItem as HeadingItem
import app.ui.click2.SellerCommonDetailsKeyStatusItem as KeyStatusItem
import app.ui.click2.SellerCommonDetailsKeyValueItem
import app.ui.click2.SellerCommonDetailsTextItem
import app.ui.click2.TextItemBinder
import app.ui.click2.TextItemViewCreator
import app.ui.click2.dividerDelegate
import app.ui.click2.headingDelegate
import app.ui.click2.keyStatusDelegate
import app.ui.click2.keyValueDelegate
import lifecycle.LifecycleProperty
import app.seller.state2.SellerBaseViewModel
import app.styledtext.StringsHelper
import app.seller.util.TagStyle
import seller.ui.controls.ButtonOptions
import tracking.OrderDetailsShimmerTracker
import tracking.SelectShipmentsPageTracker
import app.seller.SellerShipmentDetailsViewModel
import renvilor.ShipmentTrackingClickHandler

/**
 * Fragment for WFS Shipment Details
 */
class MideLorShipmentDetailsFragment :
    SellerCommonAuthBaseFragment("MideLorShipmentDetailsFragment") {

    /**
     * The same string is passed to trackPageView at the end of rendering, so change both together.
     */
    override fun pageName(): String = "renviLorTrackingDetail"

    /**
     * Lifecycle Property
     */
    var binding: MideLorShipmentItemDetailBinding by LifecycleProperty { viewLifecycleOwner.lifecycle }
    /**
     * Scoped to viewLifecycleOwner's lifecycle through LifecycleProperty; it is assigned in
     * onViewCreated before the details observer is registered, and the observer depends on that
     * order when it calls submitList.
     */
    private var trackingInfoDelegates: SellerPagerDelegationAdapter by LifecycleProperty { viewLifecycleOwner.lifecycle }
    /**
     * Reads binding, so it can only be used while this fragment's view exists.
     */
    override fun globalErrorView(): SellerGlobalErrorStateView = binding.errorView
    /**
     * Returns null, so this screen gives the base class no WcpAlert.
     */
    override fun alert(): WcpAlert? = null

    /**
     * View Model
     */
    val stateViewModel: SellerShipmentDetailsViewModel by viewModels()
    /**
     * Hands stateViewModel to the base class; handleFailure is later called on this same instance
     * for the missing-item case.
     */
    override fun sellerViewModel() = stateViewModel

    /**
     * Ignored, because the loading layout and shimmer on this screen are driven by setLoading
     * instead.
     */
    override fun showLoading(isLoading: Boolean, isEmpty: Boolean) {
        // do nothing
    }

    override fun onLoadingChanged(visible: Boolean) {
        // Inverse of the flag: the scroll view is shown when loading is not visible and set to
        // GONE while it is.
        binding.scrollView.visibility = if (!visible) View.VISIBLE else View.GONE
    }

    /**
     * Set Loading
     */
    fun setLoading(isLoading: Boolean) {
        // The loading layout and the scroll view are always opposite: true shows the shimmer and
        // hides the content, and false does the reverse.
        binding.loadingLayout.visibility = if (isLoading) View.VISIBLE else View.GONE

        if (isLoading) {
            // The shimmer animation runs only while the loading layout is shown and is stopped
            // when it is hidden.
            binding.shimmerLayout.startShimmer()
        } else {
            binding.shimmerLayout.stopShimmer()
        }

        binding.scrollView.visibility = if (isLoading) View.GONE else View.VISIBLE
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = MideLorShipmentItemDetailBinding.inflate(inflater, container, false)


        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Content stays hidden behind the shimmer until the observer has built the list and calls
        // setLoading(false).
        setLoading(true)

        applyOptions(ButtonOptions(null, false, true, true, false, null, null))

        val args = arguments
        // A missing bundle or key gives null, which leads to the content-not-found branch below
        // unless the no-access branch is taken first.
        val item: MideLorShipmentItem? = args?.parcelable(
            MideLorShipmentItem::class.java,
            "ARG_ITEM_DETAILS"
        )

        // Setup List
        val headerDelegate = headingDelegate()
        val keyValueDelegate = keyValueDelegate()
        val dividerDelegate = dividerDelegate()
        val keyStatusDelegate = keyStatusDelegate()

        // Text rows get a BindingDelegate built directly from SellerCommonDetailsTextItem with its
        // view creator and binder; they carry the no-tracking-info message.
        val textDelegate = BindingDelegate(
            SellerCommonDetailsTextItem::class.java,
            TextItemViewCreator,
            TextItemBinder,
            ContextNullFunction
        )

        // A single adapter over all five delegates, so one list can mix every row type the
        // observer adds.
        trackingInfoDelegates = combine(
            headerDelegate,
            keyValueDelegate,
            dividerDelegate,
            keyStatusDelegate,
            textDelegate
        )

        binding.recyclerView.adapter = trackingInfoDelegates
        // Binds the select-shipments page tracker here; a separate shimmer tracker is bound later
        // for each rendered item.
        ApiRegistry.getPlatformApi(PageTracker::class.java)
            .bindFragmentEvents(this, SelectShipmentsPageTracker)
        // The networkCall phase is ended only in the observer when a ShipmentItemState arrives, so
        // it stays open on the no-access and failure paths.
        performanceTracker.startPhases("networkCall")
        // Without WFS access the no-access state is shown; otherwise the parcelled item from the
        // list is rendered without another call.
        if (!stateViewModel.isCancelable()) {
            stateViewModel.showNoAccess(true)
        } else if (item != null) {
            val viewModel = stateViewModel
            // canViewShippedItemsPage is true only with WFS access and when the shipped-items page
            // flag is on.
            viewModel.detailsLiveData.postValue(
                MideLorShipmentState.ShipmentItemState(
                    item,
                    MideLorShipmentViewConfig(viewModel.isCancelable() && WfsFeatureFlagsProvider.getWfsFeatureFlags().isShipmentShippedItemsPageEnabled())
                )
            )
        } else {
            (stateViewModel as SellerBaseViewModel).handleFailure(
                ContentNotFoundFailure(
                    MideLorIcons.mideLorIconDomestic,
                    StringsHelper.getString(R.string.seller_wfs_error_title),
                    StringsHelper.getString(R.string.seller_wfs_error_message)
                ),
                isGlobalState = true
            )
        }
        // Only ShipmentItemState values render; any other state returns early and leaves the
        // loading layout as it is.
        stateViewModel.details.observe(viewLifecycleOwner) { state ->
            if (state !is MideLorShipmentState.ShipmentItemState) return@observe


            performanceTracker.endPhases("networkCall")
            performanceTracker.startPhases("renderPage")
            performanceTracker.endPhases("renderPage")

            // Calls bindFragmentEvents again each time a ShipmentItemState is rendered.
            setupShimmerTracker(state.item)
            val item = state.item
            // Click handler for the shipped-items CTA, built from the current state.
            val onTrackingIconClicked = ShipmentTrackingClickHandler(this, state)
            val isIccShipmentType = item.isIccShipment
            val shipmentListItems = mutableListOf<Candidate>()

            // 1. Purchase Order Details
            shipmentListItems.add(HeadingItem(StringsHelper.getString(R.string.seller_wfs_shipment_item_details_title)))
            // Each label and value pair becomes a key-value row in this order; the shipment ID
            // label switches to its international variant when isInternational is true.
            shipmentListItems.addAll(
                listOf(
                    StringsHelper.getString(if (item.isInternational) R.string.seller_wfs_shipment_tracking_international_shipment_id else R.string.seller_wfs_shipment_tracking_shipment_id) to item.shipmentId,
                    StringsHelper.getString(R.string.seller_wfs_shipment_tracking_po_id) to item.inboundOrderId,
                    StringsHelper.getString(R.string.seller_wfs_shipment_tracking_delivery_by) to item.updatedExpectedDeliveryDate,
                    StringsHelper.getString(R.string.seller_wfs_shipment_tracking_created_on) to item.createdDate,
                    StringsHelper.getString(R.string.seller_wfs_shipment_tracking_delivery_to) to item.shipToAddressName,
                    StringsHelper.getString(R.string.seller_wfs_shipment_tracking_delivered_on) to item.actualDeliveryDate
                ).map {
                    SellerCommonDetailsKeyValueItem(it.first, it.second)
                }
            )

            // 2. Shipment Status
            val tagKey = when (val key = item.status) {
                "PENDING_SHIPMENT_DETAILS" -> StringsHelper.getString(R.string.status_pending_shipment_details)
                "AWAITING_DELIVERY" -> StringsHelper.getString(R.string.status_in_transit)
                "RECEIVING_IN_PROGRESS" -> StringsHelper.getString(R.string.status_receiving)
                "CLOSED" -> StringsHelper.getString(R.string.status_closed)
                "CANCELLED" -> StringsHelper.getString(R.string.status_cancelled)
                "CREATED" -> StringsHelper.getString(R.string.status_created)
                "AWAITING_TRANSIT" -> StringsHelper.getString(R.string.status_awaiting_transit)
                "IN_TRANSIT" -> StringsHelper.getString(R.string.status_in_transit)
                "ARRIVED" -> StringsHelper.getString(R.string.status_arrived)
                "TRANSFER_IN_PROGRESS" -> StringsHelper.getString(R.string.status_transfer_in_progress)
                "RECEIVING" -> StringsHelper.getString(R.string.status_receiving)
                "COMPLETED" -> StringsHelper.getString(R.string.status_completed)
                "ISSUES" -> StringsHelper.getString(R.string.status_issues)
                else -> if (key.isNullOrEmpty()) StringsHelper.getString(R.string.status_unknown) else key
            }

            // Tag colours follow the same keys: closed and cancelled are grey and completed is
            // blue. Pending details, awaiting transit, issues and every unlisted or null status
            // use spark, and the rest are green.
            val tagStyle = when (item.status) {
                "PENDING_SHIPMENT_DETAILS" -> TagStyle.TERTIARY_SPARK
                "AWAITING_DELIVERY" -> TagStyle.TERTIARY_GREEN
                "RECEIVING_IN_PROGRESS" -> TagStyle.TERTIARY_GREEN
                "CLOSED" -> TagStyle.TERTIARY_GREY
                "CANCELLED" -> TagStyle.TERTIARY_GREY
                "CREATED" -> TagStyle.TERTIARY_GREEN
                "AWAITING_TRANSIT" -> TagStyle.TERTIARY_SPARK
                "IN_TRANSIT" -> TagStyle.TERTIARY_GREEN
                "ARRIVED" -> TagStyle.TERTIARY_GREEN
                "TRANSFER_IN_PROGRESS" -> TagStyle.TERTIARY_GREEN
                "RECEIVING" -> TagStyle.TERTIARY_GREEN
                "COMPLETED" -> TagStyle.TERTIARY_BLUE
                "ISSUES" -> TagStyle.TERTIARY_SPARK
                else -> TagStyle.TERTIARY_SPARK
            }
            // tagKey here is the row label, while the mapped status text from above goes in as
            // statusName.
            shipmentListItems.add(
                KeyStatusItem(
                    tagKey = StringsHelper.getString(R.string.status),
                    statusName = tagKey,
                    statusTag = tagStyle
                )
            )

            // 3. Shipped Items
            shipmentListItems.add(DividerItem(0))
            // CTA text appears only when the view config allows the shipped items page, and the
            // underline span covers the whole string from 0 to its length.
            val ctaText = if (state.viewConfig.canViewShippedItemsPage) {
                SpannableString(StringsHelper.getString(R.string.seller_wfs_shipped_items_cta)).apply {
                    setSpan(UnderlineSpan(), 0, length, 0)
                }
            } else {
                null
            }
            // With a null CTA the heading shows no link text, though the click handler is still
            // passed in.
            shipmentListItems.add(
                HeadingItem(
                    StringsHelper.getString(R.string.seller_wfs_shipped_items_title), ctaText,
                    ctaTextAction = onTrackingIconClicked
                )
            )
            // The received quantity label uses its ICC variant when isIccShipment is true.
            shipmentListItems.addAll(
                listOf(
                    StringsHelper.getString(R.string.seller_wfs_shipment_tracking_shipped_quantity) to item.shipmentUnits,
                    (if (item.isIccShipment) StringsHelper.getString(R.string.seller_wfs_shipment_tracking_icc_received_quantity) else StringsHelper.getString(
                        R.string.seller_wfs_shipment_tracking_received_quantity
                    )) to item.receivedUnits
                ).map {
                    SellerCommonDetailsKeyValueItem(it.first, it.second)
                }
            )

            // 4. Carrier Details
            shipmentListItems.add(DividerItem(0))
            shipmentListItems.add(HeadingItem(StringsHelper.getString(R.string.seller_wfs_tracking_information_title)))
            shipmentListItems.add(
                SellerCommonDetailsKeyValueItem(
                    StringsHelper.getString(R.string.seller_wfs_shipment_tracking_carrier),
                    item.carrierName
                )
            )

            // One tracking-number row for each trackingInfoList entry, all with the same label; an
            // empty list falls back to a single text row saying no tracking info is available.
            val trackingItemsList = item.trackingInfoList.map { trackingInfo ->
                SellerCommonDetailsKeyValueItem(
                    StringsHelper.getString(R.string.seller_wfs_shipment_tracking_number),
                    trackingInfo.trackingNumber
                )
            }
            if(trackingItemsList.isNotEmpty()){
                shipmentListItems.addAll(trackingItemsList)
            }else{
                shipmentListItems.add(
                    SellerCommonDetailsTextItem(
                        StringsHelper.getString(R.string.seller_wfs_shipment_no_tracking_info_available)
                    )
                )

            }


            binding.apply {
                trackingInfoDelegates.submitList(shipmentListItems)

                // In practice this is always VISIBLE, because the heading rows above are added
                // unconditionally.
                recyclerView.visibility =
                    if (shipmentListItems.isNotEmpty()) View.VISIBLE else View.GONE

                scrollView.visibility = View.VISIBLE

                // ICC Alert
                alert.visibility = if (isIccShipmentType) View.VISIBLE else View.GONE

            }
            // A page view is recorded each time a ShipmentItemState is rendered.
            trackPageView(AnalyticsPageData("renviLorTrackingDetail"))
            // Runs last, after the list and alert are set, so the content appears already filled.
            setLoading(false)

        }
    }

    private fun setupShimmerTracker(item: MideLorShipmentItem) {
        // Map plus keeps the right-hand value, so these keys replace same-named keys from
        // analyticsAttributes(). shipmentStatus depends only on whether trackingInfoList is empty,
        // and Value is international or domestic.
        val analyticsParams = analyticsAttributes() + mapOf(
            "Value" to (if (item.isInternational) "international" else "domestic"),
            "orderStatus" to item.status,
            "shipmentStatus" to (if (item.trackingInfoList.isEmpty()) "trackingUnvailable" else "trackingAvailable"),
            "shipmentId" to item.shipmentId
        )
        // The shimmer tracker receives the shimmer layout and these parameters, and is bound to
        // this fragment's events.
        ApiRegistry.getPlatformApi(PageTracker::class.java)
            .bindFragmentEvents(this, OrderDetailsShimmerTracker(binding.shimmerLayout, analyticsParams))
    }
}
