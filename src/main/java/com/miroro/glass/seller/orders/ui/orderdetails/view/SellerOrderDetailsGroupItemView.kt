/*
 * Shows one order group (a PoGroupItem) as a card with a title, a menu button, status-dependent
 * action buttons and a list of rows. setupView must run first: it stores the group, wires the
 * quantity steppers and carrier form through callbacks, and observes the edit-mode, barcode and
 * carrier LiveData. The status ordinal drives two things: updateViewState picks which buttons
 * show, and itemList picks which carrier row (editable form or read-only details) follows the line
 * items. The quantity and carrier callbacks record edits in updatedPoGroupItem, qtyValid and the
 * entered* fields, and report analytics events through the PageTracker API.
 */
package com.miroro.glass.seller.orders.ui.orderdetails.view

import analytics.pageview.PageTracker
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import app.bindings.SellerOrderDetailsBinding
import com.miroro.glass.seller.common.menu.action.model.MenuActionItem
import com.miroro.glass.seller.orders.R
import com.miroro.glass.seller.orders.service.PoGroupItem
import com.miroro.glass.seller.orders.service.PoLineItem
import com.miroro.glass.seller.orders.ui.dravatix.model.SellerCarrier
import orderdetails.bindings.CarrierDetailsItemsBuilder
import orderdetails.bindings.CarrierFormBinder
import orderdetails.bindings.CarrierFormBindingFactory
import ui.binding2.ContextNullFunction as CarrierFormItemConfig
import orderdetails.bindings.CarrierListBindingFactory
import ui.binding2.ContextNullFunction as CarrierListItemConfig
import orderdetails.bindings.createPoLineItemStepper
import Eg.SellerOrderFlagsLocator
import handlers.CarrierSelectionHandler
import app.ui.lists.ConcatenatedList
import app.ui.lists.ListCombinerKt.combine
import ui.binding2.BindingDelegate
import candidate.Candidate
import seller.orders.SelectedCarrier
import seller.orders.OrderDetailsEvent as SellerOrderDetailsEvents
import seller.orders.SellerOrderGroupItemCarrierDetailsEditModeItem
import seller.orders.SellerOrderGroupItemCarrierDetailsReadModeItem
import accessibility.ApplianceType
import accessibility.InputBoxClickEvent
import accessibility.SplitShipmentClickEvent
import accessibility.UrlClickEvent
import app.module3.ApiRegistry
import app.sellerorders.EditClickListener
import app.sellerorders.GroupItemNumberLambda
import app.sellerorders.ImageClickListener
import app.sellerorders.ItemClickListener
import app.sellerorders.OrderGroupItemEditSync
import app.sellerorders.SaveClickListener
import app.sellerorders.ToggleItemClickListener
import app.styledtext.StringsHelper

class SellerOrderDetailsGroupItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Inflated without attaching, then added as this layout's only child via also(::addView), so
     * the binding exists as soon as the constructor finishes.
     */
    internal val binding = SellerOrderDetailsBinding.bind(LayoutInflater.from(context).inflate(R.layout.su_order_details_group_item, this, false).also(::addView))
    /**
     * Assigned only in setupView; updateViewState calls it, so updateViewState must not run before
     * setupView.
     */
    private lateinit var menuList: (PoGroupItem) -> ArrayList<MenuActionItem>
    private lateinit var itemAdapter: ConcatenatedList
    /**
     * Read by updateViewState to choose the button set and by itemList to choose between edit and
     * read carrier rows and to flag each line as editable.
     */
    @JvmField var inEditMode: Boolean = false
    /**
     * Both callbacks read this lateinit field, but setupView assigns it only as its last step, so
     * a callback firing before setupView returns throws UninitializedPropertyAccessException.
     */
    lateinit var commonAnalyticsData: Map<String, String>
    lateinit var poGroupItem: PoGroupItem
    /**
     * Starts as the same object as poGroupItem; onQuantityChanged replaces it with copies, while
     * poGroupItem keeps the original quantities.
     */
    lateinit var updatedPoGroupItem: PoGroupItem
    /**
     * The carrier edit row from a non-first load, kept so that later rebuilds copy it and keep its
     * other fields; refreshItemList clears its isUpdated flag.
     */
    @JvmField var validationItem: SellerOrderGroupItemCarrierDetailsEditModeItem? = null
    /**
     * True when at least one line has a quantity above zero, with a null quantity counted as zero.
     */
    @JvmField var qtyValid: Boolean = false
    /**
     * While true, buildValidationItems and the status 4/5 branch build a fresh edit row with
     * carrierIsEmpty false and do not store it in validationItem.
     */
    @JvmField var firstLoad: Boolean = true
    /**
     * The carrier the seller picked; a null value makes carrierIsEmpty true on non-first-load
     * rebuilds.
     */
    @JvmField var enteredCarrier: SellerCarrier? = null
    @JvmField var enteredTrackingNo: String = ""
    @JvmField var enteredTrackingUrl: String = ""
    /**
     * Set to true only by the status-ordinal-3 branch of updateViewState; nothing in this class
     * sets it back to false.
     */
    @JvmField var unshipLabelCreated: Boolean = false


    /**
     * Reports the change first, then rewrites the quantity in updatedPoGroupItem. Example: lines
     * A=2 and B=1; B changed to 0 gives qtyValid true because A is still 2; A then changed to 0
     * gives false.
     */
    val onQuantityChanged: (line: PoLineItem, newQty: Int, previousQty: Int) -> Unit =
        { changedLine, newQty, previousQty ->
            val analyticsData = commonAnalyticsData
            val eventName = "itemQtyClick"
            val analyticsValue = mapOf(
                "itemId" to changedLine.skuNumber.toString(),
                "newQty" to newQty.toString(),
                "previousQty" to previousQty.toString()
            )
            ApiRegistry.getPlatformApi(PageTracker::class.java).let {
                it.trackViewEvent(this, eventName, SplitShipmentClickEvent(analyticsValue, analyticsData))
            }
            val itemId = changedLine.itemId
            val line = updatedPoGroupItem.poLines.firstOrNull { it.itemId == itemId }
            line?.let { _ ->
                val updatedLines = updatedPoGroupItem.poLines.map {
                    // Every line sharing the changed itemId gets the new quantity, not just the
                    // first match.
                    if (it.itemId == itemId) {
                        it.copy(
                            quantity = newQty
                        )
                    } else {
                        it
                    }
                }
                // Recomputed from the full updated list, so zeroing one line keeps qtyValid true
                // while any other line is still above zero.
                qtyValid = updatedLines.any { (it.quantity ?: DEFAULT_POSITION) > DEFAULT_POSITION }
                updatedPoGroupItem =
                    updatedPoGroupItem.copy(poLines = updatedLines.toMutableList())
            }
        }

    /**
     * Always stores both values, even when they are empty, so a cleared field overwrites what was
     * entered earlier; analytics events are sent only for non-empty values.
     */
    val onCarrierDetailsEntered: (trackingNo: String, trackingUrl: String) -> Unit = { trackingNoValue, trackingUrlValue ->
        enteredTrackingNo = trackingNoValue
        enteredTrackingUrl = trackingUrlValue
        if (trackingNoValue.isNotEmpty()) {
            // The event carries the tracking number itself together with the shared analytics map,
            // under an empty event name.
            ApiRegistry.getPlatformApi(PageTracker::class.java).let {
                it.trackViewEvent(
                    this, "", InputBoxClickEvent(
                        trackingNoValue, commonAnalyticsData
                    )
                )
            }
        }
        if (trackingUrlValue.isNotEmpty()) {
            // A page event is tracked only for a non-empty tracking URL. The event is built from
            // the tracking URL value.
            ApiRegistry.getPlatformApi(PageTracker::class.java).let {
                it.trackViewEvent(
                    this, "", UrlClickEvent(
                        trackingUrlValue, commonAnalyticsData
                    )
                )
            }
        }
    }

    /**
     * Order matters here: poGroupItem and menuList must be set before updateViewState, and
     * itemAdapter must be created before refreshItemList submits rows. Calling it again replaces
     * the adapter and click listeners and adds new LiveData observers.
     */
    fun setupView(
        poGroupItem: PoGroupItem,
        lifecycleOwner: LifecycleOwner,
        editModeLiveData: LiveData<SellerOrderDetailsEvents.SellerOrderDetailsShippedGroupEditModeEvent>,
        barcodeScanLiveData: LiveData<String>,
        onMarkAsShipped: (PoGroupItem, String, String, String, Boolean, Boolean) -> Unit,
        onAcknowledgeCancellationClick: (PoGroupItem) -> Unit,
        onEditModeCancelClick: (isEdited: Boolean, PoGroupItem) -> Unit,
        onGroupItemMenuActionClick: (View, PoGroupItem) -> Unit,
        onBarcodeScannerClick: () -> Unit,
        menuList: (PoGroupItem) -> ArrayList<MenuActionItem>,
        onClickCarrier: (groupItemNo: String) -> Unit,
        selectedCarrier: LiveData<SelectedCarrier?>,
        onClickTrackingNumber: (trackingNumber: String) -> Unit,
        commonAnalyticsData: Map<String, String>,
        onCancellationReasonClicked: (itemNumber: String, errorUrl: String) -> Unit,
    ) {
        this.poGroupItem = poGroupItem
        this.updatedPoGroupItem = poGroupItem
        this.menuList = menuList
        // Counts from the incoming group, not from any earlier edits; e.g. quantities [0, null, 3]
        // give true, and [0, null] give false.
        qtyValid = poGroupItem.poLines.any { (it.quantity ?: DEFAULT_POSITION) > DEFAULT_POSITION }
        updateViewState()

        // isEditAllowed is evaluated once here, so a later change to the feature flag does not
        // reach steppers that already exist.
        val qtyStepper = createPoLineItemStepper(
            onQuantityChanged = onQuantityChanged,
            onCancellationReasonClicked = onCancellationReasonClicked,
            isEditAllowed = isEditAllowed()
        )
        // Scanned barcodes arrive through barcodeScanLiveData as the tracking number; typed
        // changes come back through onCarrierDetailsEntered.
        val carrierBinder = CarrierFormBinder(
            onCarrierChanged = onCarrierDetailsEntered,
            trackingNo = barcodeScanLiveData,
            lifecycleOwner = lifecycleOwner,
            onEditClick = GroupItemNumberLambda(onClickCarrier, this),
            onClearClick = onBarcodeScannerClick
        )
        // Each BindingDelegate handles one row class: this one renders the editable carrier form,
        // and the next one renders read-only carrier details whose tracking-number taps go to
        // onClickTrackingNumber.
        val carrierEditModeBinder = BindingDelegate(SellerOrderGroupItemCarrierDetailsEditModeItem::class.java, CarrierFormBindingFactory, carrierBinder, CarrierFormItemConfig)
        val carrierListBinder = BindingDelegate(
            SellerOrderGroupItemCarrierDetailsReadModeItem::class.java,
            CarrierListBindingFactory,
            CarrierDetailsItemsBuilder {
                onClickTrackingNumber(
                    it
                )
            },
            CarrierListItemConfig
        )
        // One adapter serves all three row kinds, so itemList can mix line items and a carrier row
        // in a single list.
        itemAdapter = combine(
            qtyStepper,
            carrierEditModeBinder,
            carrierListBinder
        )
        binding.itemsRecycler.adapter = itemAdapter
        binding.saveButton.setOnClickListener(SaveClickListener(this, onMarkAsShipped))
        binding.acknowledgeButton.setOnClickListener(ItemClickListener(onAcknowledgeCancellationClick, this))
        binding.editButton.setOnClickListener(EditClickListener(this))
        binding.cancelButton.setOnClickListener(ToggleItemClickListener(onEditModeCancelClick, this)
        )

        binding.menuButton.setOnClickListener(ImageClickListener(onGroupItemMenuActionClick, binding, this))

        // Both observers are bound to lifecycleOwner, so they stop delivering once that owner is
        // destroyed.
        editModeLiveData.observe(lifecycleOwner, OrderGroupItemEditSync(this))

        selectedCarrier.observe(lifecycleOwner, CarrierSelectionHandler(this, 2))
        // Runs before commonAnalyticsData is assigned; the initial list build does not read it.
        refreshItemList()
        this.commonAnalyticsData = commonAnalyticsData
    }


    /**
     * itemList is rebuilt on every read, and building it can replace validationItem, so the
     * isUpdated reset applies to the row that was just submitted.
     */
    fun refreshItemList() {
        itemAdapter.submitList(itemList)
        validationItem?.isUpdated = false
    }

     /**
      * The title text is reset at the top of every call, which undoes the cancelled-item title set
      * by the status 4/5 edit branch once edit mode ends. The menu button shows only when menuList
      * returns at least one action for this group.
      */
     fun updateViewState() {
        val poGroupItem = poGroupItem
        with(binding.titleText) {
            text = poGroupItem.title
            val title = StringsHelper.getFormatted(R.string.seller_orders_order_detail_header, "title" to text)
            this@SellerOrderDetailsGroupItemView.contentDescription = title
        }
        val menuListVisibility = if (menuList.invoke(poGroupItem).isNotEmpty()) View.VISIBLE else View.GONE
        binding.menuButton.apply {
            visibility = menuListVisibility
            contentDescription = StringsHelper.getFormatted(R.string.seller_orders_label_group_item_menu, "heading" to poGroupItem.title)
        }
        // Every action button, the status text and the alert are hidden first, so each status branch
        // below only has to show what it needs. A status that matches no branch leaves them all hidden.
        binding.cancelButton.visibility = View.GONE
        binding.saveButton.visibility = View.GONE
        binding.acknowledgeButton.visibility = View.GONE
        binding.editButton.visibility = View.GONE
        binding.statusText.visibility = View.GONE
        binding.alert.visibility = View.GONE

        // Branches follow the declaration order of the status values.
        when (poGroupItem.status.ordinal) {
            // With editing allowed, edit mode shows Cancel and Save and hides the menu; otherwise
            // the status text and Acknowledge show, plus Edit for non-S2S groups. Without editing
            // allowed, everything stays hidden.
            0 -> {
                if (isEditAllowed()) {
                    if (inEditMode) {
                        binding.cancelButton.visibility = View.VISIBLE
                        binding.menuButton.visibility = View.GONE
                        binding.saveButton.visibility = View.VISIBLE
                        binding.acknowledgeButton.visibility = View.GONE
                        binding.editButton.visibility = View.GONE
                    } else {
                        binding.statusText.visibility = View.VISIBLE
                        binding.acknowledgeButton.visibility = View.VISIBLE
                        if (!poGroupItem.isS2SOrder) {
                            binding.editButton.visibility = View.VISIBLE
                        }
                    }
                }
            }

            // S2S groups show status and alert whether or not editing is allowed; for other
            // groups, Save shows only when editing is allowed.
            1, 2 -> {
                if (poGroupItem.isS2SOrder) {
                    binding.statusText.visibility = View.VISIBLE
                    binding.alert.visibility = View.VISIBLE
                } else if (isEditAllowed()) {
                    binding.saveButton.visibility = View.VISIBLE
                }
            }

            // Save shows here without any isEditAllowed check, unlike the other branches.
            3 -> {
                unshipLabelCreated = true
                binding.saveButton.visibility = View.VISIBLE
            }

            // Outside edit mode, or without editing allowed, nothing extra shows; in edit mode the
            // title and the Save label are swapped to the cancelled-item texts.
            4, 5 -> {
                if (isEditAllowed()) {
                    if (inEditMode) {
                        binding.titleText.text = StringsHelper.getString(R.string.seller_orders_cancelled_item_shipping_info_title)

                        binding.cancelButton.visibility = View.VISIBLE
                        binding.menuButton.visibility = View.GONE
                        binding.saveButton.visibility = View.VISIBLE
                        binding.saveButton.text = StringsHelper.getString(R.string.seller_orders_group_item_acknowledge_confirm)
                        binding.acknowledgeButton.visibility = View.GONE
                        binding.editButton.visibility = View.GONE
                    }

                }
            }

            else -> {

            }
        }

    }
     /**
      * All three must hold: a fulfilment type matching one of two exact, case-sensitive strings,
      * no purchased label, and the seller edit-shipment flag. Example: "3PLFulfilled", no
      * purchased label and the flag off gives false.
      */
     fun isEditAllowed(): Boolean {
        val isAllowed =
            poGroupItem.fulfillmentType == "SellerFulfilled" || poGroupItem.fulfillmentType == "3PLFulfilled"
        return isAllowed && !poGroupItem.isPurchasedLabel && SellerOrderFlagsLocator.getSellerOrderFlags().isSellerEditShipmentEnabled()
    }

     /**
      * Returns an empty list for S2S groups or when editing is not allowed; otherwise it returns
      * exactly one edit row.
      */
     fun buildValidationItems(isCarrierSelected: Boolean) = arrayListOf<Candidate>().apply {
        val isPurchasedLabel = poGroupItem.status == ApplianceType.UnshippedMajorAppliance
        if (!poGroupItem.isS2SOrder && isEditAllowed()) when {
            firstLoad -> add(
                SellerOrderGroupItemCarrierDetailsEditModeItem(
                    carrier = enteredCarrier,
                    isOtherCarrier = isCarrierSelected,
                    carrierIsEmpty = false,
                    isMajorAppliance = isPurchasedLabel
                )
            )
            else -> add(
                (this@SellerOrderDetailsGroupItemView.validationItem?.copy(
                    carrier = enteredCarrier,
                    isOtherCarrier = isCarrierSelected,
                    carrierIsEmpty = enteredCarrier == null,
                    isMajorAppliance = isPurchasedLabel
                ) ?: SellerOrderGroupItemCarrierDetailsEditModeItem(
                    carrier = enteredCarrier,
                    isOtherCarrier = isCarrierSelected,
                    carrierIsEmpty = false,
                    isMajorAppliance = isPurchasedLabel
                )).also { validationItem = it }
            )
        }
    }

     /**
      * Line items always come first, each copied with isShippingUpdateEnabled set to inEditMode;
      * at most one carrier row follows, chosen by status ordinal.
      */
     private val itemList: List<Candidate>
        get() = arrayListOf<Candidate>().apply {
            addAll(poGroupItem.poLines.map {
                it.copy(
                    isShippingUpdateEnabled = inEditMode
                )
            })
            // False when no carrier is entered or its code is null; true only when the code
            // contains the substring, e.g. a code of "X-OTHER-ST".
            val isOtherCarrier = enteredCarrier?.code?.contains("OTHER-ST") == true
            // Branches follow the declaration order of the status values.
            when (poGroupItem.status.ordinal) {
                // The carrier form appears for this status only while in edit mode.
                0 -> {
                    if (inEditMode)
                        addAll(buildValidationItems(isOtherCarrier))
                }
                // No inEditMode check here, so the form appears whenever buildValidationItems
                // allows it.
                1, 2 -> {
                    addAll(buildValidationItems(isOtherCarrier))
                }
                // Read-only details come straight from the group's stored shipping fields, not
                // from entered values.
                3 -> {
                    add(
                        SellerOrderGroupItemCarrierDetailsReadModeItem(
                            carrierName = poGroupItem.carrierName,
                            trackingNo = poGroupItem.trackingNo,
                            trackingUrl = poGroupItem.trackingUrl,
                            trackingStatus = poGroupItem.statusDescription,
                            estimatedDelivery = poGroupItem.estDeliveryDate,
                            estimatedCost = poGroupItem.estShippingCost
                        )
                    )
                }
                // The edit row is prefilled with the group's saved tracking number and URL, not
                // with enteredTrackingNo or enteredTrackingUrl.
                4, 5 -> {
                    val purchasedLabel = poGroupItem.status ==  ApplianceType.ShippedMajorAppliance
                    if (isEditAllowed() && inEditMode) {
                        // On first load the fresh row is added without being stored in
                        // validationItem, matching buildValidationItems.
                        if (firstLoad)
                            add(
                                SellerOrderGroupItemCarrierDetailsEditModeItem(
                                    carrier = enteredCarrier,
                                    trackingNo = poGroupItem.trackingNo,
                                    trackingUrl = poGroupItem.trackingUrl,
                                    isOtherCarrier = isOtherCarrier,
                                    carrierIsEmpty = false,
                                    isMajorAppliance = purchasedLabel
                                )
                            )
                        else validationItem = (validationItem?.copy(
                            carrier = enteredCarrier,
                            trackingNo = poGroupItem.trackingNo,
                            trackingUrl = poGroupItem.trackingUrl,
                            isOtherCarrier = isOtherCarrier,
                            carrierIsEmpty = enteredCarrier == null,
                            isMajorAppliance = purchasedLabel
                        )
                            ?: SellerOrderGroupItemCarrierDetailsEditModeItem(
                                carrier = enteredCarrier,
                                trackingNo = poGroupItem.trackingNo,
                                trackingUrl = poGroupItem.trackingUrl,
                                isOtherCarrier = isOtherCarrier,
                                carrierIsEmpty = false,
                                isMajorAppliance = purchasedLabel
                            )).also {
                            add(it)
                        }
                    } else add(
                        SellerOrderGroupItemCarrierDetailsReadModeItem(
                            carrierName = poGroupItem.carrierName,
                            trackingNo = poGroupItem.trackingNo,
                            trackingUrl = poGroupItem.trackingUrl,
                            trackingStatus = poGroupItem.statusDescription,
                            estimatedDelivery = poGroupItem.estDeliveryDate,
                            estimatedCost = poGroupItem.estShippingCost
                        )
                    )
                }
                else -> {

                }
            }

        }

    companion object {
        /**
         * Used as the quantity threshold: a line counts toward qtyValid only when its quantity,
         * with null read as this value, is greater than it.
         */
        const val DEFAULT_POSITION = 0
    }


}
