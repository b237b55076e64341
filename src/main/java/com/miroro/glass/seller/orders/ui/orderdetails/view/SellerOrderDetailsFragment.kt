/*
 * Shows one seller order, which it loads using the purchase order number from the fragment
 * arguments, and connects the screen to its view model. onViewCreated gives the view model that
 * number and a pending-search message. It then observes the action, response, loading,
 * acknowledge, cancel, reload and ship-item streams, each through its own handler object. The
 * message, acknowledge, print and cancel-item actions each send a page-tracker event keyed by an
 * order id. Emailing the customer and cancelling go through activity-result launchers whose
 * callbacks receive this fragment. binding is inflated in onCreateView and is read by nearly every
 * member, so they depend on the view existing.
 */
package com.miroro.glass.seller.orders.ui.orderdetails.view

import kotlin.reflect.KProperty
import accessibility.AcknowledgeOrderTracking
import accessibility.CancelItemActionTracking
import accessibility.MessageClickEvent
import accessibility.PrintOrderTracking
import analytics.pageview.PageTracker
import analytics.pageview.registerWithExtras
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import com.miroro.glass.seller.common.shared.ui.SellerCommonAuthBaseFragment
import com.miroro.glass.seller.common.shared.ui.SellerGlobalErrorStateView
import com.miroro.glass.seller.orders.R
import com.miroro.glass.seller.orders.service.SellerOrderEmailCustomerRequest
import app.seller.orders2.CancelOrderContract
import app.seller.orders2.EmailCustomerContract
import databinding.SellerOrderDetailsFragmentBinding
import forgotpassword.FragmentStateAction
import forgotpassword.OrderDetailsEventHandler
import forgotpassword.OrderDetailsResponseHandler
import formatting.PoNumberFormatter
import glass.platform.design.components.WcpAlert
import ids.OrderActionIds
import lifecycle.LifecycleProperty
import app.ui.lists.ConcatenatedList
import seller.ui.controls.ButtonOptions
import seller.orderdetails.SellerOrderDetailsViewModel
import app.module3.ApiRegistry
import app.holder2.RegistryHolder
import app.sellerorders.BarcodeResultListener
import sellerorders.CancelStateObserver
import app.sellerorders.FragmentCallbackLambda
import app.sellerorders.InvokeCallbackLambda
import sellerorders.ReloadStateObserver
import app.sellerorders.SaveChangesCallback
import app.sellerorders.SellerCarrierResultLambda
import sellerorders.ShipItemStateObserver
import app.sellerorders.ShowToastCallback
import app.seller.state2.SellerBaseViewModel
import app.styledtext.StringsHelper.getFormatted as getTextWithValue

// --- SellerOrderDetailsFragment.kt ---
class SellerOrderDetailsFragment : SellerCommonAuthBaseFragment(
    "SellerOrderDetailsFragment"
) {
    override fun pageName(): String = "orderDetails"

    /**
     * viewModels scopes the view model to this fragment, so it survives view recreation, and
     * sellerViewModel hands the base class this same instance.
     */
    val viewModel by viewModels<SellerOrderDetailsViewModel>()
    override fun sellerViewModel(): SellerBaseViewModel = viewModel

    override fun alert(): WcpAlert = binding.alertView

    override fun globalErrorView(): SellerGlobalErrorStateView = binding.globalErrorView

    /**
     * Its lifetime follows the lifecycle returned by the lambda, which is the view's lifecycle. It
     * is assigned in onCreateView, so the members that read it can only run while a view exists.
     */
    var binding by LifecycleProperty<SellerOrderDetailsFragmentBinding> { viewLifecycleOwner.lifecycle }
    var tracker = ConcatenatedList()

    /**
     * The three launchers are field initializers, so they are registered while the fragment is
     * being constructed, before it is created or started.
     */
    val intentLauncher = this.registerWithExtras(
        ActivityResultContracts.StartActivityForResult(),
        BarcodeResultListener(this)
    )

    val emailCustomerLauncher = this.registerWithExtras(
        EmailCustomerContract(),
        ShowToastCallback(this)
    )

    val cancelOrderLauncher = this.registerWithExtras(
        CancelOrderContract(),
        SaveChangesCallback(this)
    )

    /**
     * Builds an email request from the loaded response and launches it. If no response has loaded
     * yet, the launcher receives null instead of a request.
     */
    val emailCustomerClick: () -> Unit = {
        val response = viewModel.orderDetailsResponse
        val request = if (response != null) {
            val orderDetails = response.orderDetails
            val lineItems = response.poLines
            SellerOrderEmailCustomerRequest(
                "",
                orderDetails?.orderId ?: "",
                orderDetails?.purchaseOrderId ?: "",
                response.customerDetails?.customerName,
                if (lineItems != null) {
                    // With two or more lines the SKU is "Varies". With exactly one line it is that
                    // line's skuNumber. An empty list gives "" because firstOrNull returns null.
                    if (lineItems.size > 1) "Varies" else lineItems.firstOrNull()?.skuNumber ?: ""
                } else {
                    ""
                },
                if (lineItems != null) {
                    // The item name follows the same rule: three lines give the fixed
                    // multiple-items text, one line gives its itemName, and no lines give "".
                    if (lineItems.size > 1) "This order contains multiple items" else lineItems.firstOrNull()?.itemName ?: ""
                } else {
                    ""
                },
                ""
            )
        } else {
            null
        }
        emailCustomerLauncher.launch(request)

        val orderId = viewModel.orderDetailsResponse?.orderDetails?.purchaseOrderId
        ApiRegistry.getPlatformApi(PageTracker::class.java).trackViewEvent(
            binding.root,
            "",
            MessageClickEvent(
                mapOf("orderid" to orderId.toString()),
                extras
            )
        )
    }

    /**
     * Read from the arguments on every access. It is null when the fragment was started without a
     * "poNumber" entry.
     */
    val poNumber: String?
        get() = arguments?.getString("poNumber")

    override fun onLoadingChanged(loading: Boolean) {
        // contentView and loadingLayout are always in opposite states. For example, loading=true
        // hides the content and shows the loader.
        binding.contentView.visibility = if (loading) View.GONE else View.VISIBLE
        binding.loadingLayout.visibility = if (loading) View.VISIBLE else View.GONE
        // The shimmer layout is shown while loading and hidden otherwise, like loadingLayout.
        binding.shimmerLayout.visibility = if (loading) View.VISIBLE else View.GONE
    }

    override fun showLoading(force: Boolean, warmUp: Boolean) {
        // Nothing loads without a poNumber. When force is set, the "networkCall" performance phase
        // starts before the request, so its timing covers the call.
        poNumber?.let {
            if (force) performanceTracker.startPhases("networkCall")
            viewModel.loadOrderDetails(it, force)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = SellerOrderDetailsFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the shared RegistryHolder entries in onDestroy, which runs when the fragment
        // itself is destroyed, not each time its view is torn down.
        RegistryHolder.entries.clear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(viewModel) {
            // These values are set before the observers below attach, so the view model already
            // has the number and the pending message when the first state arrives.
            purchaseOrderId = this@SellerOrderDetailsFragment.poNumber
            pendingSearch = getTextWithValue(
                R.string.seller_order_details_search_pending, "poNumber" to PoNumberFormatter.format(poNumber)
            )
            getTextWithValue(
                R.string.seller_order_details_reload_pending_error, "poNumber" to PoNumberFormatter.format(poNumber)
            )
        }

        // Every observer is bound to viewLifecycleOwner, so it is dropped when the view is
        // destroyed and attached again on the next onViewCreated.
        viewModel.actionFlow.observe(viewLifecycleOwner, OrderDetailsEventHandler(this, 1))
        viewModel.orderDetailsState.observe(viewLifecycleOwner, OrderDetailsResponseHandler(this, 1))
        viewModel.loadingState.observe(viewLifecycleOwner, FragmentStateAction(this, 1))
        viewModel.acknowledgeState.observe(viewLifecycleOwner, FragmentCallbackLambda(this, 0))
        viewModel.cancelState.observe(viewLifecycleOwner, CancelStateObserver(this))
        viewModel.reloadState.observe(viewLifecycleOwner, ReloadStateObserver(this))
        viewModel.shipItemState.observe(viewLifecycleOwner, ShipItemStateObserver(this))

        applyOptions(ButtonOptions(isEnabled = true, isExpanded = true))

        // Results posted under these two keys are delivered to the listeners once this fragment is
        // at least started.
        setFragmentResultListener(
            "SellerClickMessageResult",
            InvokeCallbackLambda(this)
        )
        setFragmentResultListener(
            "SellerCarrierResult",
            SellerCarrierResultLambda(this)
        )
    }

    /**
     * Ids that match none of the three cases do nothing. Each matched case only sends a tracking
     * event, using the poNumber argument as the order id.
     */
    override fun onMenuItemSelected(id: Int, view: View) {
        // Action ids are read from OrderActionIds one after another until one matches
        when (id) {
            OrderActionIds.acknowledgeId -> {
                ApiRegistry.getPlatformApi(PageTracker::class.java).trackViewEvent(
                    binding.root,
                    "",
                    AcknowledgeOrderTracking(
                        mapOf("orderid" to poNumber.toString()),
                        extras
                    )
                )
            }
            OrderActionIds.printPackingSlipId -> {
                ApiRegistry.getPlatformApi(PageTracker::class.java).trackViewEvent(
                    binding.root,
                    "",
                    PrintOrderTracking(
                        mapOf("orderid" to poNumber.toString()),
                        extras
                    )
                )
            }
            OrderActionIds.cancelItemId -> {
                ApiRegistry.getPlatformApi(PageTracker::class.java).trackViewEvent(
                    binding.root,
                    "",
                    CancelItemActionTracking(
                        mapOf("orderid" to poNumber.toString()),
                        extras
                    )
                )
            }
        }
    }

    /**
     * Hides the same alertView that alert() gives to the base fragment.
     */
    fun hideAlert() {
        binding.alertView.visibility = View.GONE
    }

    companion object {
        /** The fragment's view binding property, as the Java listeners read it. */
        @JvmField
        val delegatedProperties: Array<KProperty<Any>> = arrayOf(SellerOrderDetailsFragment::binding)
    }
}
