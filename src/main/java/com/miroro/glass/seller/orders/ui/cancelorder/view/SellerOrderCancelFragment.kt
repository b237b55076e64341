/*
 * Shows the cancel screen for one purchase order. It reads the order number and PO line items from
 * its arguments and lists the items with editable quantity steppers. Each stepper change goes to
 * SellerOrderCancelViewModel.setSelected and is sent to page tracking. The reason radio group, the
 * submit button, view-model state and the cancel result are each handled by a separate listener or
 * observer object that is given this fragment. onViewCreated must fill orderId and poLineItems
 * before it builds the adapter and initializes the view model.
 */
package com.miroro.glass.seller.orders.ui.cancelorder.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import app.listeners.DebouncedClickUtils
import app.module3.ApiRegistry
import app.orders.SellerOrderCancelViewModel
import androidx.core.content.ContextCompat
import app.seller.state2.SellerBaseViewModel
import app.ui.lists.ListCombinerKt.combine as createDelegateAdapter
import analytics.pageview.PageTracker
import accessibility.CancelItemOverlayPageTracking
import accessibility.ItemQuantityTracking
import orderactions.CancelOrderStateHandler
import cancelorder.handlers.CancelResultObserver
import cancelorder.handlers.RadioCheckedListener
import orderactions.SellerActionClickListener
import com.miroro.glass.seller.common.shared.ui.SellerCommonAuthBaseFragment
import com.miroro.glass.seller.common.shared.ui.SellerGlobalErrorStateView
import com.miroro.glass.seller.common.shared.ui.SellerProgressDialog
import com.miroro.glass.seller.orders.R
import com.miroro.glass.seller.orders.databinding.SellerOrderCancelFragmentBinding
import com.miroro.glass.seller.orders.service.PoLineItem
import com.miroro.glass.seller.orders.service.SellerOrderCancelRequest
import glass.platform.design.components.WcpAlert
import lifecycle.LifecycleProperty
import orderdetails.bindings.createPoLineItemStepper
import seller.ui.controls.ButtonOptions
import viewutil.ContextExtensions

class SellerOrderCancelFragment : SellerCommonAuthBaseFragment("SellerOrderCancelFragment") {

    /**
     * The binding is tied to the view's lifecycle, not the fragment's, so it follows each view
     * that onCreateView creates.
     */
    internal var binding by LifecycleProperty<SellerOrderCancelFragmentBinding> {
        viewLifecycleOwner.lifecycle
    }

    override fun sellerViewModel(): SellerBaseViewModel =
        cancelViewModel

    override fun alert(): WcpAlert =
        binding.alert

    override fun globalErrorView(): SellerGlobalErrorStateView =
        binding.errorStateView

    val cancelViewModel: SellerOrderCancelViewModel by viewModels()

    /**
     * Set only in onViewCreated from the request argument. If the request is absent, the later
     * reads throw UninitializedPropertyAccessException.
     */
    lateinit var orderId: String

    lateinit var poLineItems: List<PoLineItem>

    /**
     * Records the new quantity in the view model, then sends an analytics event. The event's
     * itemArray is a one-element list turned into text, e.g. item 5 changed from 1 to 2 gives
     * "[{itemId=5, newQty=2, previousQty=1}]". The reason field takes the view model's current
     * cancelReason.
     */
    private val itemQtyListener = { item: PoLineItem, newQty: Int, previousQty: Int ->
        cancelViewModel.setSelected(newQty, item)
        val map: MutableList<Map<String, String>> = mutableListOf()
        map.add(mapOf(
            "itemId" to item.itemId.toString(),
            "newQty" to newQty.toString(),
            "previousQty" to previousQty.toString()
        ))
        ApiRegistry.getPlatformApi(PageTracker::class.java).trackViewEvent(binding.itemsRecyclerView, "itemQtyClick",
            ItemQuantityTracking(mapOf("orderid" to orderId, "reason" to cancelViewModel.cancelReason.toString(), "itemArray" to map.toString()), this@SellerOrderCancelFragment.analyticsAttributes()))
    }

    override fun showLoading(loading: Boolean, success: Boolean) {
        // Intentionally blank
    }

    override fun pageName(): String =
        "cancelItem"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = SellerOrderCancelFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    fun setContentVisible(visible: Boolean) {
        with(binding) {
            // The content takes the visibility flag, the spinner is hidden either way, and the
            // error view and reason layout take the opposite one.
            contentLayout.isVisible = visible
            spinner.isVisible = false
            errorStateView.isVisible = !visible
            reasonLayout.isVisible = !visible
            // Hiding the content also dismisses any progress dialog still shown for this fragment.
            if (!visible) {
                SellerProgressDialog.dismissExisting(this@SellerOrderCancelFragment)
            } else Unit
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Turns on the close, back and title toolbar controls for this screen.
        applyOptions(ButtonOptions(showClose = true, showBack = true, showTitle = true))

        arguments?.getParcelable<SellerOrderCancelRequest>("SellerCancelRequest")?.let { request ->
            poLineItems = request.poLines
            orderId = request.poNumber
        }

        binding.reasonGroup.setOnCheckedChangeListener(RadioCheckedListener(this))

        binding.titleView.apply {
            val drawableSize = ContextExtensions.getThemeDimensionPixelSize(context, R.attr.sellerMessageSpamFragmentCloseDrawableSize)
            // setCompoundDrawablesRelative draws with the drawable's existing bounds, so the icon
            // is sized to the themed dimension first.
            val infoIcon = ContextCompat.getDrawable(context, R.drawable.ic_sc_v_info)?.also { drawable ->
                drawable.setBounds(0, 0, drawableSize, drawableSize)
            }
            setCompoundDrawablesRelative(infoIcon, null, null, null)
        }

        // The click listener is debounced, so rapid repeated taps on submit are filtered out.
        DebouncedClickUtils.setDebouncedClickListener(binding.submitButton, SellerActionClickListener(this, 0))

        cancelViewModel.state.observe(viewLifecycleOwner, CancelOrderStateHandler(this))

        cancelViewModel.cancelResult.observe(viewLifecycleOwner, CancelResultObserver(this, 0))

        // Every row gets an editable stepper that reports changes through itemQtyListener.
        val adapter = createDelegateAdapter(createPoLineItemStepper(itemQtyListener, isEditAllowed = true))
        binding.itemsRecyclerView.adapter = adapter
        adapter.submitList(poLineItems)
        // Gets the same order id and item list that were just shown, so its selections line up
        // with the displayed rows.
        cancelViewModel.initialize(orderId, poLineItems)
        // Page tracking for this fragment is tagged with the order id.
        ApiRegistry.getPlatformApi(PageTracker::class.java).bindFragmentEvents(this, CancelItemOverlayPageTracking(mapOf("orderid" to orderId), this.analyticsAttributes()))
    }

}
