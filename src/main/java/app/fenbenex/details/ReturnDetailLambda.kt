/*
 * Turns callback invocations into screen updates and analytics wiring, with the behaviour chosen
 * by the kind passed at construction. For kind 0 it takes a returns state and, when that state is
 * Loaded, registers item-level analytics, builds the whole detail list of headings, key-value
 * rows, status rows, images, dividers and tracking links, works out whether the refund-now button
 * may show, and submits the list to the fragment's adapter. Kind 0 also brackets rendering with
 * the fragment's performance phases and records a page view for every state. Kind 1 and any other
 * kind only forward analytics data to a subscriber or parameter builder.
 */
package app.fenbenex.details

import analytics.pageview.AnalyticsPageData
import analytics.pageview.PageSubscriber
import analytics.pageview.EventParamsBuilder
import analytics.pageview.PageTracker
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.View
import app.module3.ApiRegistry
import app.orders.util.SellerOrderUtils
import app.orders.util.TrackItemDetailsView
import app.returns.TrackingLinkSpan
import app.seller.analytics.MapPropertiesEvent
import app.seller.util.DateTimeUtils
import app.seller.util.StringUtils
import app.seller.util.TextFormatUtils
import app.seller.util.TimeZoneId
import app.styledtext.StringsHelper
import candidate.Candidate
import app.ui.click2.SellerCommonDetailsDividerItem as DividerItem
import app.ui.click2.SellerCommonDetailsHeadingItem as HeadingItem
import app.ui.click2.SellerCommonDetailsImageItem as ImageItem
import app.ui.click2.SellerCommonDetailsKeyStatusItem as KeyStatusItem
import app.ui.click2.SellerCommonDetailsKeyValueItem
import com.miroro.glass.seller.returns.R
import com.miroro.glass.seller.returns.ui.returnsdetails.view.FenbeNexDetailFragment
import kotlin.jvm.internal.Lambda
import seller.returns.SellerReturnsConfigProvider
import seller.returns.state.SellerReturnsState

/**
 * Single-argument function object whose target and param are untyped, so each branch casts them,
 * and a target or param of the wrong type for the given kind throws ClassCastException at the
 * cast.
 */
class ReturnDetailLambda(@JvmField val target: Any?, @JvmField val kind: Int) : Lambda<Unit>(1), (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(param: Any?) {
        // Kind 0 expects target to be a FenbeNexDetailFragment and param a SellerReturnsState.
        when (kind) {
            0 -> {
                val state = param as SellerReturnsState
                val fragment = target as FenbeNexDetailFragment
                // The network phase is closed and the render phase opened before the state is
                // inspected, so the render timing also covers Empty and any other state; it is
                // closed again after the when block.
                fragment.performanceTracker.endPhases("networkCall")
                val performanceTracker = fragment.performanceTracker
                performanceTracker.startPhases("renderPage")
                when (state) {
                    is SellerReturnsState.Loaded -> {
                        val binding = fragment.binding
                        // Map plus builds a new map in which the item entries are added over the
                        // page parameters, so a key present in both takes the value from the
                        // right-hand map.
                        val analyticsPageData = fragment.pageParams()
                        val returnInfo = state.returnInfo
                        // Each item reports its own fields; its return's status and status time
                        // go under "returnStatus" and "currentStatusTime".
                        val trackItemDetailsView = TrackItemDetailsView(
                            binding.detailsList, analyticsPageData + mapOf(
                                "itemName" to returnInfo.itemTitle,
                                "itemArray" to mapOf(
                                    "returnId" to returnInfo.returnOrderId,
                                    "valueArray" to returnInfo.itemListInfo.map {
                                        // One map per returned item, in the same order as
                                        // itemListInfo, so with three items valueArray holds three
                                        // maps.
                                        mapOf(
                                            "itemImageUrl" to it.imageUrl,
                                            "itemTitle" to it.itemTitle,
                                            "itemPrice" to it.orderAmount,
                                            "condition" to it.condition,
                                            "itemId" to it.itemId,
                                            "itemQuantity" to it.quantity,
                                            "itemStatus" to it.returnStatus,
                                            "currentStatusTime" to returnInfo.currentStatusTime,
                                            "returnStatus" to returnInfo.returnStatus
                                        )
                                    }
                                )
                            )
                        )
                        // The non-null assertion means a missing PageTracker registration throws
                        // NullPointerException here, before any list item is built or submitted.
                        val pageTracker: PageTracker =
                            ApiRegistry.getPlatformApi(PageTracker::class.java)!!
                        pageTracker.bindFragmentEvents(fragment, trackItemDetailsView)
                        val itemListInfo = returnInfo.itemListInfo
                        val viewModel = fragment.viewModel
                        val listItems: MutableList<Candidate> = ArrayList<Candidate>()
                        val spannableContactSupport =
                            SpannableString(StringsHelper.getString(R.string.returns_access_link))
                        // The underline covers the whole link text, from index 0 to its length,
                        // with no span flags.
                        spannableContactSupport.setSpan(UnderlineSpan(), 0, spannableContactSupport.length, 0)
                        // The help heading is always the first row; only when contact support is
                        // enabled does it carry the underlined link and a click handler built from
                        // the fragment.
                        listItems.add(
                            if (SellerReturnsConfigProvider.getConfig().isContactSupportEnabled()) {
                                HeadingItem(
                                    StringsHelper.getString(R.string.get_help),
                                    spannableContactSupport,
                                    SellerLambdaHandler(fragment, 0)
                                )
                            } else {
                                HeadingItem(StringsHelper.getString(R.string.get_help))
                            }
                        )
                        val requestDetails: MutableList<Candidate> = ArrayList<Candidate>()
                        // mutableMapOf keeps insertion order, so these rows appear as order
                        // number, request date, reason and origin, and two labels resolving to the
                        // same text would collapse into one row. The request date is parsed with
                        // pattern Z, whose offset has no colon, such as -0800, and shown as month,
                        // day and year in the PST zone.
                        requestDetails.addAll(
                            mutableMapOf(
                                StringsHelper.getString(R.string.return_order_colon) to StringUtils.formatText(
                                    returnInfo.returnOrderId
                                ), StringsHelper.getString(R.string.return_request_date) to DateTimeUtils.convertDateStringWithToday(
                                    returnInfo.returnRequestDate,
                                    "yyyy-MM-dd'T'HH:mm:ss.SSSZ",
                                    "MMM dd, yyyy",
                                    TimeZoneId.PST, false
                                ), StringsHelper.getString(R.string.return_reason) to StringUtils.formatText(
                                    returnInfo.reason
                                ), StringsHelper.getString(R.string.origin_of_return) to StringUtils.formatText(
                                    returnInfo.originOfReturn
                                )
                            ).map {
                                SellerCommonDetailsKeyValueItem(
                                    it.key,
                                    value = it.value
                                )
                            })
                        // The overall status row is appended after the four map rows, and
                        // getStatusText receives null as its second argument.
                        val res = SellerOrderUtils.getStatusText(returnInfo.returnStatus, null)
                        val statusColor = SellerOrderUtils.getStatusColor(returnInfo.returnStatus)
                        requestDetails.add(
                            KeyStatusItem(
                                null, StringsHelper.getString(R.string.return_status_heading), res, statusColor
                            )
                        )
                        // At this point the list holds the help heading, the request rows and the
                        // status row; a divider and the items heading then separate this block
                        // from the per-item block.
                        listItems.addAll(requestDetails)
                        listItems.add(DividerItem(0))
                        listItems.add(HeadingItem(StringsHelper.getString(R.string.return_items)))
                        val itemDetails: MutableList<Candidate> = ArrayList<Candidate>()
                        // Each item adds an image row, four labelled rows, a status row and a
                        // divider, so two items add fourteen rows when all labels differ;
                        // orderAmount appears twice, through formatSignedNumber under you paid and
                        // through formatText under amount.
                        itemListInfo.forEach {
                            itemDetails.add(ImageItem(it.imageUrl, StringUtils.formatText(it.itemTitle)))
                            itemDetails.addAll(
                                mutableMapOf(
                                    StringsHelper.getString(R.string.you_paid) to TextFormatUtils.formatSignedNumber(
                                        it.orderAmount, false
                                    ), StringsHelper.getString(R.string.quantity) to StringUtils.formatText(
                                        it.quantity
                                    ), StringsHelper.getString(R.string.amount) to StringUtils.formatText(
                                        it.orderAmount
                                    ), StringsHelper.getString(R.string.status) to StringUtils.formatText(it.returnStatus)
                                ).map { item -> SellerCommonDetailsKeyValueItem(item.key, value = item.value) })
                            // The per-item status text and colour are taken from the item's
                            // returnStatus field.
                            val status = SellerOrderUtils.getStatusText(it.returnStatus, null)
                            val inprogressColor = SellerOrderUtils.getStatusColor(it.returnStatus)
                            itemDetails.add(
                                KeyStatusItem(
                                    null,
                                    StringsHelper.getString(R.string.return_status_heading),
                                    status,
                                    inprogressColor
                                )
                            )
                            // The divider follows every item, including the last, so one always
                            // sits right before the refund heading when there are items.
                            itemDetails.add(DividerItem(0))

                        }
                        listItems.addAll(itemDetails)
                        listItems.add(HeadingItem(StringsHelper.getString(R.string.refund_details)))
                        // Refund status is always the first refund row; the later putAll and put
                        // calls append new labels after it in insertion order.
                        val refundDetails = mutableMapOf(
                            StringsHelper.getString(R.string.refund_status) to StringUtils.formatText(
                                returnInfo.refundStatus
                            )
                        )
                        // Method and estimated date are only added when refundDate is non-null.
                        // This date uses pattern XXX, so its offset is written with a colon, such
                        // as -08:00, unlike the request date's -0800.
                        returnInfo.refundDate?.let { refundDate ->
                            refundDetails.putAll(
                                mapOf(
                                    StringsHelper.getString(R.string.refund_method) to StringUtils.formatText(
                                        returnInfo.method
                                    ), StringsHelper.getString(R.string.est_refund_date) to DateTimeUtils.convertDateStringWithToday(
                                        refundDate,
                                        "yyyy-MM-dd'T'HH:mm:ss.SSSXXX",
                                        "MMM dd, yyyy",
                                        TimeZoneId.PST, false
                                    )
                                )
                            )
                        }
                        // The four price rows are added for every loaded return, after the
                        // optional method and date rows, each through formatSignedNumber with
                        // false as its second argument.
                        refundDetails.putAll(
                            mapOf(
                                StringsHelper.getString(R.string.item_price) to TextFormatUtils.formatSignedNumber(
                                    returnInfo.totalItemPrice, false
                                ),
                                StringsHelper.getString(R.string.shipping) to TextFormatUtils.formatSignedNumber(
                                    returnInfo.shipping, false
                                ),
                                StringsHelper.getString(R.string.taxes) to TextFormatUtils.formatSignedNumber(
                                    returnInfo.taxes, false
                                ),
                                StringsHelper.getString(R.string.estimated_total) to TextFormatUtils.formatSignedNumber(
                                    returnInfo.amount, false
                                )
                            )
                        )
                        // Each savings or discount row from here on appears only when its field is
                        // non-null; a null field leaves no row at all rather than a zero amount.
                        returnInfo.extraSavings?.let {
                            refundDetails.put(
                                StringsHelper.getString(R.string.other_savings),
                                TextFormatUtils.formatSignedNumber(it, false)
                            )
                        }
                        returnInfo.subscriptionSavings?.let {
                            refundDetails.put(
                                StringsHelper.getString(R.string.subscription_discount),
                                TextFormatUtils.formatSignedNumber(it, false)
                            )
                        }
                        returnInfo.promoCodeSavings?.let {
                            refundDetails.put(
                                StringsHelper.getString(R.string.promo_discount),
                                TextFormatUtils.formatSignedNumber(it, false)
                            )
                        }
                        returnInfo.walmartVoucher?.let {
                            refundDetails.put(
                                StringsHelper.getString(R.string.discount),
                                TextFormatUtils.formatSignedNumber(it, false)
                            )
                        }
                        // The refund map becomes key-value rows in its insertion order, appended
                        // directly after the refund heading.
                        listItems.addAll(
                            refundDetails.map {
                                SellerCommonDetailsKeyValueItem(it.key, value = it.value)
                            }
                        )

                        // Tracking details
                        if (returnInfo.trackingInfo.isNotEmpty()) {
                            listItems.add(DividerItem(0))
                            listItems.add(HeadingItem(StringsHelper.getString(R.string.tracking_details)))

                            // One row per tracking entry, all under the same label. A non-null
                            // carrier becomes underlined text whose whole length also carries a
                            // TrackingLinkSpan built from the entry and the view model, while a
                            // null carrier shows the no-tracking text with no span.
                            listItems.addAll(returnInfo.trackingInfo.map {
                                val clickableUrl = TrackingLinkSpan(it, viewModel)
                                SellerCommonDetailsKeyValueItem(
                                    StringsHelper.getString(R.string.tracking_details_heading),
                                    spannableText = it.carrier?.let { v ->
                                        SpannableString(v).apply {
                                            setSpan(
                                                UnderlineSpan(),
                                                0, length, 0
                                            )
                                            setSpan(clickableUrl, 0, length, 0)
                                        }
                                    } ?: StringsHelper.getString(R.string.no_tracking_info))
                            })
                        }

                        // Refund now eligibility
                        val eligibleRefundQuantity = returnInfo.eligibleRefundQuantity?.toInt() ?: 0

                        // A null eligible quantity counts as 0 and so blocks refund-now. A return
                        // whose client reason code is 1017 and whose origin is one of the two
                        // listed values is matched here; such returns, like exchange or virtual
                        // exchange orders, never qualify.
                        val isMFCReturn =
                            returnInfo.clientReasonCode?.toInt() == 1017 && (returnInfo.originOfReturn == "cca-returns" || returnInfo.originOfReturn == "myaccount")
                        val isExchangeOrder =
                            returnInfo.orderType == "EXCHANGE" || returnInfo.orderType == "VIRTUAL_EXCHANGE"
                        val refundNowEnabled = SellerReturnsConfigProvider.getConfig().isRefundNowEnabled()
                        // All six conditions must hold: for example quantity 2, button flag true,
                        // line-level flag false or null, not an exchange, not matched above and
                        // the config switch on gives true. A null button flag counts as false,
                        // while a null line-level flag counts as not present.
                        val isRefundNowEligible =
                            eligibleRefundQuantity > 0 && returnInfo.isRefundNowButtonEligible == true &&
                                    returnInfo.isInfoPresentAtLineLevel != true && !isExchangeOrder && !isMFCReturn &&
                                    refundNowEnabled

                        // The result is stored on the fragment so the view-toggling callback can
                        // read it later; the view config's canIssueRefund must also allow it.
                        fragment.refundNowVisible =
                            isRefundNowEligible && state.viewConfig.canIssueRefund

                        // Even when refund-now is allowed, the button stays gone while the
                        // fragment's isEmptyState is true, which the Empty branch sets.
                        fragment.binding.refundNowButton.visibility =
                            if (fragment.refundNowVisible && !fragment.isEmptyState) View.VISIBLE else View.GONE

                        fragment.binding
                        // The complete list is submitted in one call after the button visibility
                        // is set; nothing is submitted for Empty or other states.
                        fragment.returnDetailsListAdapter.submitList(listItems)
                    }
                    is SellerReturnsState.Empty -> {
                        // An Empty state hides the button and sets isEmptyState without submitting
                        // a new list.
                        fragment.binding.refundNowButton.visibility = View.GONE
                        fragment.isEmptyState = true
                    }
                    else -> Unit
                }

                performanceTracker.endPhases("renderPage")
                // The page view is recorded after the render phase ends, for Loaded, Empty and any
                // other state alike.
                fragment.trackPageView(AnalyticsPageData("returnItemDetail"))
            }
            // Kind 1 wraps the target map of string properties in a MapPropertiesEvent and sets it
            // as the subscriber's listener; any other kind spreads the target's pairs into the
            // parameter builder.
            1 -> (param as PageSubscriber).setListener(MapPropertiesEvent(target as Map<String, String>))
            else -> (param as EventParamsBuilder).addPairs(*(target as Array<Pair<String, Any>>))
        }
    }

}
