/*
 * Renders one order's full details inside the bottom sheet's nav graph as a flat list of
 * key/value, divider and heading rows. onCreateView builds the binding by hand and throws if a
 * required view is missing. onViewCreated reads "orderId" from the arguments, looks up a cached
 * SellerOrderHeader in RegistryHolder.entries, and builds the rows in order: order details, then
 * the payment summary, then customer or recipient blocks. It then submits the rows to a
 * ConcatenatedList adapter and binds page tracking. When the cache entry, its response or its
 * button config is null, no rows are submitted.
 */
package com.miroro.glass.seller.orders.ui.orderdetails.view.viewDetailSheet

import accessibility.OrderDetailViewSenderWithValues
import android.os.Bundle
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.miroro.glass.seller.common.shared.ui.SellerCommonAuthBaseFragment
import com.miroro.glass.seller.common.shared.ui.SellerGlobalErrorStateView
import com.miroro.glass.seller.orders.R
import com.miroro.glass.seller.orders.databinding.SellerOrderDetailsBottomSheetFragmentBinding
import com.miroro.glass.seller.orders.service.CustomerDetails
import com.miroro.glass.seller.orders.service.OrderDetails
import com.miroro.glass.seller.orders.service.PriceDetails
import com.miroro.glass.seller.orders.service.SellerOrderDetailsResponse
import com.miroro.glass.seller.orders.ui.orderdetails.model.ButtonConfig
import com.miroro.glass.seller.orders.ui.orderdetails.model.SellerOrderHeader
import com.miroro.glass.ui.shared.ShimmerLayout
import glass.platform.design.components.WcpAlert
import app.ui.click2.SellerCommonDetailsDividerItem as DividerItem
import app.ui.click2.SellerCommonDetailsHeadingItem as HeadingItem
import app.ui.click2.SellerCommonDetailsKeyValueItem
import candidate.Candidate
import app.ui.click2.dividerDelegate
import app.ui.click2.headingDelegate
import app.ui.click2.keyValueDelegate
import lifecycle.LifecycleProperty
import app.ui.lists.ConcatenatedList
import app.ui.lists.ListCombinerKt.combine
import logging.Logger3
import app.orders.SellerOrderCancelViewModel
import analytics.pageview.PageTracker
import app.module3.ApiRegistry
import app.holder2.RegistryHolder
import app.seller.sheet.BaseFragmentClickHandler
import app.seller.state2.SellerBaseViewModel
import app.styledtext.StringsHelper
import app.seller.util.DateTimeUtils
import app.seller.util.StringUtils
import app.seller.util.TextFormatUtils
import app.seller.util.TimeZoneId
import java.util.Locale

class SellerOrderAllDetailBottomSheetFragment :
    SellerCommonAuthBaseFragment("SellerOrderDetailBottomSheetFragment") {

    /**
     * The lifecycle passed in is the view's lifecycle, not the fragment's, so the binding is tied
     * to the view created in onCreateView.
     */
    internal var binding: SellerOrderDetailsBottomSheetFragmentBinding by LifecycleProperty {
        viewLifecycleOwner.lifecycle
    }

    /**
     * Returned to the base class through sellerViewModel().
     */
    private val orderViewModel: SellerOrderCancelViewModel by viewModels()
    /**
     * Overwritten on every createButtonItem call.
     */
    private var clickListener: BaseFragmentClickHandler? = null
    override fun sellerViewModel(): SellerBaseViewModel = orderViewModel
    /**
     * Replaced by the combined adapter in onViewCreated before it is attached to the RecyclerView.
     */
    private var adapter: ConcatenatedList = ConcatenatedList()
    override fun showLoading(isLoading: Boolean, hasData: Boolean) {
    }

    override fun alert(): WcpAlert? {
        return null
    }

    /**
     * Reads binding, so this may only be used after onCreateView has assigned it.
     */
    override fun globalErrorView(): SellerGlobalErrorStateView? {
        return binding.globalErrorState
    }

    override fun pageName(): String {
        return "orderDetails"
    }
    /**
     * Builds the heading row for the customer block. Its call-to-action text is set only when
     * emailCustomer is true; otherwise ctaText is null, while ctaTextAction is still set.
     */
    private fun createButtonItem(buttonConfig: ButtonConfig): HeadingItem {
        val contactSellerSpannable =
            SpannableString(StringsHelper.getString(R.string.order_detail_contact_seller)).apply {
                // The underline covers the whole string, from index 0 to its length.
                setSpan(UnderlineSpan(), 0, this.length, 0)
            }
        val contactSellerText = if (buttonConfig.emailCustomer) {
            contactSellerSpannable
        } else {
            null
        }

        // A new handler is created on each call; this file calls createButtonItem once per list
        // build, in either customer branch.
        clickListener = BaseFragmentClickHandler(this, 0)
        return HeadingItem(
            detailsTitle = StringsHelper.getString(R.string.order_detail_ellipsis_options),
            ctaText = contactSellerText,
            ctaTextAction = clickListener
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false; the container attaches the returned view itself.
        val view = inflater.inflate(R.layout.seller_order_details_bottom_sheet_fragment, container, false)
        // Id of the first required view that could not be found
        var missingId = R.id.global_error_state
        // Each lookup first moves missingId to the ID about to be checked, so the exception names
        // the first view that is absent. For example, if parent_layout is missing, missingId is
        // R.id.parent_layout when the loop of checks stops.
        val id = view.findViewById<SellerGlobalErrorStateView>(R.id.global_error_state)
        if (id != null) {
            missingId = R.id.parent_layout
            val id2 = view.findViewById<ConstraintLayout>(R.id.parent_layout)
            if (id2 != null) {
                missingId = R.id.shimmer_layout
                val id3 = view.findViewById<ShimmerLayout>(R.id.shimmer_layout)
                if (id3 != null) {
                    missingId = R.id.recycler_view
                    val id4 = view.findViewById<RecyclerView>(R.id.recycler_view)
                    if (id4 != null) {
                        // The inflated root must be a ConstraintLayout or this cast throws. Only
                        // the error view and the RecyclerView go into the binding; shimmer_layout
                        // and parent_layout are only checked for presence.
                        binding = SellerOrderDetailsBottomSheetFragmentBinding(view as ConstraintLayout, id, id4)
                        return binding.root
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        // Reached only when one of the four lookups returned null.
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The delegates are passed in this order, with key/value, divider and heading delegates
        // each appearing more than once.
        adapter = combine(
            keyValueDelegate(),
            dividerDelegate(),
            headingDelegate(),
            keyValueDelegate(),
            dividerDelegate(),
            headingDelegate(),
            keyValueDelegate(),
            dividerDelegate()
        )
        // The adapter is attached before any data is ready; rows arrive later through submitList.
        binding.recyclerView.adapter = adapter
        // With no "orderId" argument nothing happens and nothing is logged. The cache lookup uses
        // an `as` cast to a nullable type, so a missing key gives null, but a non-null entry of
        // another type would throw.
        arguments?.getString("orderId")?.let { orderId ->
            val orderHeader =
                RegistryHolder.entries[orderId] as SellerOrderHeader?
            if (orderHeader != null) {
                val orderDetailsResponse: SellerOrderDetailsResponse? = orderHeader.sellerOrderDetailsResponse
                // Both the response and buttonConfig must be non-null; otherwise no list is
                // submitted and page tracking is not bound.
                orderDetailsResponse?.let {
                    orderHeader.buttonConfig?.let { buttonConfig ->
                        val orderDetailList = mutableListOf<Candidate>()
                        val orderSummary: OrderDetails? = it.orderDetails
                        // mutableMapOf keeps insertion order, so rows show in the order written
                        // here. Keys are localized labels, so two labels that resolve to the same
                        // text would merge into one row. The fulfillment row reads only the first
                        // PO line's order type; an unknown or null type becomes "" before
                        // formatText.
                        val orderDetailsData = mutableMapOf<String, String?>(
                            StringsHelper.getString(R.string.seller_order_detail_purchase_id) to StringUtils.formatText(orderSummary?.purchaseOrderId),
                            StringsHelper.getString(R.string.seller_order_id) to StringUtils.formatText(orderSummary?.orderId),
                            StringsHelper.getString(R.string.order_detail_ship_method) to orderSummary?.shipMethod.let { shipMethod ->
                                if (!shipMethod.isNullOrEmpty()) {
                                    // Each space-separated word gets its first character
                                    // uppercased, e.g. "standard two day" becomes "Standard Two
                                    // Day".
                                    shipMethod.split(" ")
                                        .joinToString(" ") { it.replaceFirstChar { char -> char.uppercase() } }
                                } else {
                                    // Null or empty ship methods go through formatText instead.
                                    StringUtils.formatText(shipMethod)
                                }
                            },
                            StringsHelper.getString(R.string.seller_order_purchased_date) to DateTimeUtils.convertDateStringWithToday(
                                orderSummary?.orderedDate,
                                "EEE MMM dd HH:mm:ss zzz yyyy",
                                "MMM dd, yyyy",
                                TimeZoneId.PST,
                                false
                            ),
                            StringsHelper.getString(R.string.order_detail_ship_by_date) to DateTimeUtils.convertDateStringWithToday(
                                orderSummary?.shipByDate,
                                "EEE MMM dd HH:mm:ss zzz yyyy",
                                "MMM dd, yyyy",
                                TimeZoneId.PST,
                                false
                            ),
                            StringsHelper.getString(R.string.order_detail_deliver_by_date) to DateTimeUtils.convertDateStringWithToday(
                                orderSummary?.deliverByDate,
                                "EEE MMM dd HH:mm:ss zzz yyyy",
                                "MMM dd, yyyy",
                                TimeZoneId.PST,
                                false
                            ),
                            StringsHelper.getString(R.string.heading_fulfillment_type) to StringUtils.formatText(orderHeader.fulfillmentType),
                            StringsHelper.getString(R.string.heading_order_fulfillment_type) to StringUtils.formatText(
                                when (it.poLines?.get(0)?.orderType?.rawValue) {
                                    "PREORDER" -> StringsHelper.getString(R.string.seller_order_fulfillment_type_preorder)
                                    "SUBSCRIPTION" -> StringsHelper.getString(R.string.seller_order_fulfillment_type_subscription)
                                    "UNSUBSCRIBED" -> StringsHelper.getString(R.string.seller_order_fulfillment_type_unsubscribed)
                                    else -> ""
                                }
                            ),
                        )
                        // Add reference order number only if it has data
                        if (orderSummary !=null && (orderSummary.referenceOrderNo?.isNotEmpty() == true)) {
                                // Added after every other row, so the reference number appears
                                // last in the block, and it is not passed through formatText.
                                orderDetailsData[StringsHelper.getString(R.string.seller_order_reference_order_no)] = orderSummary.referenceOrderNo
                        }
                        // Each map entry becomes one label/value row.
                        orderDetailList.addAll(orderDetailsData.map {
                            SellerCommonDetailsKeyValueItem(
                                it.key,
                                it.value
                            )
                        })
                        val priceDetails: PriceDetails? = it.priceDetails
                        // Divider and payment-summary heading open the second block.
                        orderDetailList.add(DividerItem(0))
                        orderDetailList.add(HeadingItem(detailsTitle = StringsHelper.getString(R.string.order_details_payment_summary)))
                        // Subtotal, extra savings, promo code and subscription discount rows are
                        // added only when non-null, in that order. Only the subtotal is formatted;
                        // the other three are used as given.
                        val paymentSummaryData = mutableMapOf<String, String?>()
                        priceDetails?.subTotal?.let {
                            paymentSummaryData[StringsHelper.getString(R.string.order_detail_sub_total)] = TextFormatUtils.formatSignedNumber(it, false)
                        }
                        priceDetails?.extraSavings?.let {
                            paymentSummaryData[StringsHelper.getString(R.string.item_extra_discounts)] = it
                        }
                        priceDetails?.promoCode?.let {
                            paymentSummaryData[StringsHelper.getString(R.string.promo_discount)] = it
                        }
                        priceDetails?.subscriptionDiscount?.let {
                            paymentSummaryData[StringsHelper.getString(R.string.subscription_discount)] = it
                        }
                        // The fee, tax, total and adjustment rows are always added; when the
                        // source is null, the row's value is left null.
                        paymentSummaryData[StringsHelper.getString(R.string.order_detail_price_shipping_fees)] =
                            priceDetails?.shippingFee?.let { TextFormatUtils.formatSignedNumber(it, false) }
                        paymentSummaryData[StringsHelper.getString(R.string.order_detail_tax)] =
                            priceDetails?.taxes?.let { TextFormatUtils.formatSignedNumber(it, false) }
                        paymentSummaryData[StringsHelper.getString(R.string.order_detail_total)] =
                            priceDetails?.total?.let { TextFormatUtils.formatSignedNumber(it, false) }
                        paymentSummaryData[StringsHelper.getString(R.string.amount_adjusted)] =
                            priceDetails?.amountAdjusted?.let { TextFormatUtils.formatSignedNumber(it, false) }
                        // The row order is subtotal, extra savings, promo, subscription discount,
                        // shipping, tax, total, amount adjusted.
                        orderDetailList.addAll(paymentSummaryData.map {
                            SellerCommonDetailsKeyValueItem(
                                it.key,
                                it.value
                            )
                        })
                        val customerDetails: CustomerDetails? = it.customerDetails
                        orderDetailList.add(DividerItem(0))
                        // String?.equals treats two nulls as equal, so a null customerDetails, or
                        // a null customerName together with a null shippingAddressName, takes the
                        // single-block branch. With a null customerDetails, that branch adds only
                        // the heading row.
                        val isShippingAddress = customerDetails?.customerName.equals(customerDetails?.shippingAddressName, ignoreCase = true)
                        if (isShippingAddress) {
                            // Single block: the heading, then the shipping name, address and
                            // phone, each as a label with a null value.
                            orderDetailList.add(createButtonItem(buttonConfig))
                            val customerDetailsMap = mutableMapOf<String, String?>()
                            customerDetails?.let { customerDetails ->
                                if (customerDetails.customerName.equals(
                                        customerDetails.shippingAddressName,
                                        ignoreCase = true
                                    )
                                ) {
                                    customerDetails.shippingAddressName?.let { shippingAddressName ->
                                        customerDetailsMap[shippingAddressName.replaceFirstChar {
                                            if (it.isLowerCase()) it.titlecase(
                                                Locale.getDefault()
                                            ) else it.toString()
                                        }] = null
                                    }
                                    customerDetails.shippingAddress?.let { shippingAddress ->
                                        customerDetailsMap[shippingAddress] = null
                                    }
                                    // The phone row is added only when the number is non-empty.
                                    // Because these texts are map keys, identical name, address or
                                    // phone strings collapse into a single row.
                                    if (!customerDetails.customerContactNo.isNullOrEmpty()) customerDetailsMap[TextFormatUtils.formatPhoneNumber(customerDetails.customerContactNo).toString()] =
                                        null
                                }
                            }
                            orderDetailList.addAll(customerDetailsMap.map {
                                SellerCommonDetailsKeyValueItem(
                                    it.key,
                                    it.value
                                )
                            })
                        } else {
                            // Two blocks: the customer name under the contact heading, then a
                            // divider and a recipient-address block.
                            orderDetailList.add(createButtonItem(buttonConfig))
                            val customerDetailMap = mutableMapOf<String, String?>()
                            customerDetails?.let { customerDetails ->
                                customerDetails.customerName?.let { customerName ->
                                    customerDetailMap[customerName.replaceFirstChar {
                                        if (it.isLowerCase()) it.titlecase(
                                            Locale.getDefault()
                                        ) else it.toString()
                                    }] = null
                                }
                            }
                            orderDetailList.addAll(customerDetailMap.map {
                                SellerCommonDetailsKeyValueItem(
                                    it.key,
                                    it.value
                                )
                            })
                            orderDetailList.add(DividerItem(0))
                            orderDetailList.add(HeadingItem(detailsTitle = StringsHelper.getString(R.string.recipient_address)))
                            val reciepientNameDetailMap = mutableMapOf<String, String?>()
                            // Unlike the customer name, the recipient name is added without
                            // title-casing.
                            customerDetails?.let { customerDetails ->
                                customerDetails.shippingAddressName?.let { shippingAddressName ->
                                    reciepientNameDetailMap[shippingAddressName] = null
                                }
                                customerDetails.shippingAddress?.let { shippingAddress ->
                                    reciepientNameDetailMap[shippingAddress] = null
                                }
                                if (!customerDetails.customerContactNo.isNullOrEmpty()) reciepientNameDetailMap[TextFormatUtils.formatPhoneNumber(customerDetails.customerContactNo).toString()] =
                                    null
                            }
                            orderDetailList.addAll(reciepientNameDetailMap.map {
                                SellerCommonDetailsKeyValueItem(
                                    it.key,
                                    it.value
                                )
                            })
                        }
                        // Logs every row, including customer name, address and phone values.
                        Logger3.d(TAG, "orderDetailList: $orderDetailList")
                        // The adapter receives the whole list at once; the list is rebuilt from
                        // scratch on each onViewCreated.
                        adapter.submitList(orderDetailList)
                        // A null purchaseOrderId becomes the string "null" through toString().
                        ApiRegistry.getPlatformApi(PageTracker::class.java).bindFragmentEvents(
                            this@SellerOrderAllDetailBottomSheetFragment,
                            OrderDetailViewSenderWithValues(
                                mapOf("orderid" to orderSummary?.purchaseOrderId.toString()),
                                extras
                            )
                        )
                    }
                }
            } else {
                // Only a missing cache entry is logged; a null response or buttonConfig ends the
                // build silently.
                Logger3.d(TAG, "Order details not found in cache for order ID: $orderId")
            }
        }
    }
}
