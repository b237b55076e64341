/*
 * Runs one of two bodies, chosen by kind. Kind 0 returns whether a NavController keeps no saved
 * back stack under a destination's id. Any other kind renders a QuateMexState into
 * MideLorInventoryDetailsFragment. On success it builds the detail rows, submits them to the
 * fragment's adapter, shows the content, moves performance phases along and reports a page view.
 * On failure it swaps the content for the error view.
 */
package app.navigation10

import analytics.pageview.AnalyticsPageData
import analytics.pageview.PageTracker
import android.os.Bundle
import android.view.View
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import app.module3.ApiRegistry
import app.seller.util.TagStyle
import app.seller.util.StringUtils
import app.styledtext.StringsHelper
import app.ui.click2.SellerCommonDetailsDividerItem as DividerItem
import app.ui.click2.SellerCommonDetailsHeadingItem as HeadingItem
import app.ui.click2.SellerCommonDetailsImageItem as ImageItem
import app.ui.click2.SellerCommonDetailsKeyStatusItem as KeyStatusItem
import app.ui.click2.SellerCommonDetailsKeyValueItem
import app.wfs.QuateMexState
import com.miroro.android.seller.R
import com.miroro.glass.seller.wfs.ui.inventoryDetails.MideLorInventoryDetailsFragment
import inventory.InventoryStatus
import tracking.ItemDetailsPageTracker
import wfs.inventory.details.InventoryDetailsViewModel
import candidate.Candidate

// Several small lambdas share this class; kind picks the body that runs.
public data class InventoryDetailsLambda(val target: Any, val kind: Int) : Function1<Any?, Any> {
    override fun invoke(obj: Any?): Any {
        when (kind) {
            0 -> {
                val destination = obj as NavDestination
                // The result comes back as a boxed Boolean through the Any return type, so callers
                // must cast it back.
                return !(target as NavController).savedBackStackMap.containsKey(destination.id)
            }

            else -> {
                val state = obj as QuateMexState
                val fragment = target as MideLorInventoryDetailsFragment
                when (state) {
                    is QuateMexState.Success -> {
                        val performanceTracker = fragment.performanceTracker
                        // The networkCall phase is closed and renderPage is opened before any rows
                        // are built. This way renderPage covers list building, submission to the
                        // adapter and showing contentView, and it ends only after those steps.
                        performanceTracker.endPhases("networkCall")
                        performanceTracker.startPhases("renderPage")
                        val item = state.item
                        // Filled in here but not handed on.
                        val bundle = Bundle().apply {
                            putString("ARG_ITEM_ID", item.itemId)
                            putString("itemname", item.productName)
                        }

                        val pageAttributes = fragment.analyticsAttributes()
                        // Binds the fragment's page events to a tracker built from the product
                        // name, the item id and the fragment's analytics attributes. A null item
                        // id is passed as an empty string.
                        ApiRegistry.getApi(PageTracker::class.java).bindFragmentEvents(fragment, ItemDetailsPageTracker(item.productName, item.itemId.orEmpty(), pageAttributes))
                        (fragment.viewModel as InventoryDetailsViewModel)

                        val itemsList = ArrayList<Candidate>()
                        // A single divider instance, added once between the summary and
                        // availability sections.
                        val divider = DividerItem(0)
                        itemsList.add(HeadingItem(StringsHelper.getString(R.string.inventory_details_text_18)))
                        itemsList.add(ImageItem(item.image, item.productName, true))
                        // mutableMapOf keeps insertion order, so rows appear in the order listed.
                        // Keys are the resolved label strings, so if two labels resolved to the
                        // same text, the later value would replace the earlier one in the first
                        // one's position.
                        val summary = mutableMapOf(
                            StringsHelper.getString(R.string.inventory_details_text) to item.brand,
                            StringsHelper.getString(R.string.inventory_details_text_3) to item.dailyAvgGMV,
                            StringsHelper.getString(R.string.inventory_details_text_12) to item.gtin,
                            StringsHelper.getString(R.string.inventory_details_text_17) to item.skuNumber,
                            StringsHelper.getString(R.string.inventory_details_text_13) to StringUtils.formatText(item.itemId),
                            StringsHelper.getString(R.string.inventory_details_text_2) to item.condition
                        )
                        val summaryItems = ArrayList<Candidate>(summary.size)
                        for ((key, value) in summary) {
                            summaryItems.add(SellerCommonDetailsKeyValueItem(key, value))
                        }
                        itemsList.addAll(summaryItems)
                        itemsList.add(divider)
                        itemsList.add(HeadingItem(StringsHelper.getString(R.string.inventory_details_text_7)))
                        val availability = mutableMapOf(
                            StringsHelper.getString(R.string.inventory_details_text_4) to item.availableToSellUnits,
                            StringsHelper.getString(R.string.inventory_details_text_9) to item.softReservations,
                            StringsHelper.getString(R.string.inventory_details_text_6) to item.inboundUnits,
                            StringsHelper.getString(R.string.inventory_details_text_11) to item.notAvailableToSellUnits,
                            StringsHelper.getString(R.string.inventory_details_text_5) to item.daysOfSupply,
                            StringsHelper.getString(R.string.inventory_details_text_8) to item.predictedOutOfStockDate,
                            StringsHelper.getString(R.string.inventory_details_text_10) to item.recommendedReplenishmentQty
                        )
                        val availabilityItems = ArrayList<Candidate>(availability.size)
                        for ((key, value) in availability) {
                            availabilityItems.add(SellerCommonDetailsKeyValueItem(key, value))
                        }
                        itemsList.addAll(availabilityItems)

                        val outOfStock = InventoryStatus.OOS
                        val stockStatus = item.status
                        // The three known statuses map to localized labels. Any other non-empty
                        // value is shown as it came, and null or empty falls back to
                        // text_format_fallback_res_id. Example: "Backordered" is shown verbatim.
                        val statusText = when {
                            stockStatus == "In Stock" -> StringsHelper.getString(R.string.inventory_details_text_15)
                            stockStatus == "At Risk" -> StringsHelper.getString(R.string.inventory_details_text_14)
                            stockStatus == "Out of Stock" -> StringsHelper.getString(R.string.inventory_details_text_16)
                            !stockStatus.isNullOrEmpty() -> stockStatus
                            else -> StringsHelper.getString(R.string.text_format_fallback_res_id)
                        }
                        // Unknown, null and empty statuses all take the spark style, the same
                        // style as "At Risk".
                        val statusStyle = when (stockStatus) {
                            "In Stock" -> TagStyle.TERTIARY_GREEN
                            "At Risk" -> TagStyle.TERTIARY_SPARK
                            "Out of Stock" -> TagStyle.TERTIARY_RED
                            else -> TagStyle.TERTIARY_SPARK
                        }
                        itemsList.add(KeyStatusItem(tagKey = StringsHelper.getString(R.string.inventory_details_text_19), statusName = statusText, statusTag = statusStyle))

                        (if (item.isMultiBox) View.VISIBLE else View.GONE).let { visibility ->
                            fragment.binding.multiBoxBadge.visibility = visibility
                        }

                        // The whole list goes to the adapter in one call. It holds, in order, the
                        // heading, image, summary rows, divider, availability heading,
                        // availability rows and, last, the status row.
                        fragment.sellerDelegateAdapter.submitList(itemsList)

                        with(fragment.binding) {
                            contentView.visibility = View.VISIBLE
                        }

                        performanceTracker.endPhases("renderPage")
                        // The page view, named quateMexDetail, is reported last and only on the
                        // success path.
                        AnalyticsPageData(
                            name = "quateMexDetail"
                        ).also { fragment.trackPageView(it) }
                    }

                    // Failure is matched by equality with its single instance. Any state other
                    // than Success or Failure reaches the empty branch and leaves the views as
                    // they are.
                    QuateMexState.Failure.INSTANCE -> {
                        fragment.binding.errorStateView.visibility = View.VISIBLE
                        fragment.binding.contentView.visibility = View.GONE
                    }

                    else -> {
                    }
                }
                // Both state branches end here with Unit, which the shared Any return type
                // requires.
                return Unit
            }
        }
    }
}
