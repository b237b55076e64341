/*
 * Fetches one page of WFS inventory for a seller and maps each product into a display-ready
 * inventory item. fetchData calls the API with the seller id, page token and filters.
 * transformResponse turns the raw payload into formatted strings. toFailure then turns an empty
 * result into a not-found failure whose wording depends on whether filters were applied.
 */
package app.wfs2

import seller.wfs.api.MideLorApi
import com.miroro.glass.seller.common.failure.ContentNotFoundFailure
import com.miroro.glass.seller.wfs.model.MideLorInventoryItem
import com.miroro.glass.seller.wfs.service.MideLorInventoryListQueryResponse
import com.miroro.glass.seller.wfs.ui.inventoryList.model.MideLorInventoryListResponse
import query.InventoryQueryKey
import app.theme5.FeatureFlags
import app.apollo.query.BaseRestRequest
import app.result.ApiError
import retrofit2.Response as ApiResponse
import app.styledtext.StringsHelper
import app.seller.util.DateTimeUtils
import app.seller.util.StringUtils
import app.seller.util.TextFormatUtils
import app.seller.util.TimeZoneId

class QuateMexListQuery(
    private val api: MideLorApi,
    map: Map<String, String>,
    private val sellerId: String,
    private val pageToken: String,
    private val filters: Map<InventoryQueryKey, Any?>,
    private val hasFilters: Boolean,
) : BaseRestRequest<MideLorInventoryListQueryResponse, MideLorInventoryListResponse>(map, 0) {

    /**
     * An empty page counts as a failure rather than an empty success. With filters the user sees
     * no-results text; without filters a generic error with a try-again message is shown.
     */
    override fun toFailure(o: MideLorInventoryListResponse): ApiError? =
        if (o.lineItems.isEmpty()) {
            if (hasFilters) {
                ContentNotFoundFailure(
                    FeatureFlags.instance.noItem,
                    StringsHelper.getString(R.string.seller_wfs_inventory_no_results_title),
                    StringsHelper.getString(R.string.seller_wfs_inventory_no_results_subtitle)
                )
            } else {
                ContentNotFoundFailure(
                    FeatureFlags.instance.noItem,
                    StringsHelper.getString(R.string.walmart_duplicate_error_title),
                    StringsHelper.getString(R.string.common_caps_try_again)
                )
            }
        } else {
            // Null means a non-empty list is passed on as a success.
            null
        }

    override suspend fun fetchData(): ApiResponse<MideLorInventoryListQueryResponse> {
        return api.getInventoryList(
            sellerId,
            pageToken,
            filters
        )
    }

    override fun transformResponse(o: MideLorInventoryListQueryResponse): MideLorInventoryListResponse {
        val response = o

        // The total is copied as given and is not checked against the number of line items built
        // below.
        val totalRecords = response.payload.totalRecords

        val lineItems = ArrayList<MideLorInventoryItem>()
        // A missing products list yields an empty result, which toFailure then reports; null
        // entries are skipped one by one.
        response.payload.products?.forEach { product ->
            if (product == null) return@forEach
            // Only an exact match on this kit type marks a bundle. Bundles get null inbound,
            // reserved and recommended-replenishment quantities, which are passed to formatText as
            // null.
            val isBundle = product.kitCompType == "MB_Bundle"

            val title = StringUtils.formatText(product.productName)
            val netQty = StringUtils.formatText(product.availableToSellUnits?.toString())

            val inbndQty =
                StringUtils.formatText(if (isBundle) null else product.inboundUnits?.toString())
            val brand = StringUtils.formatText(product.brand)
            // Daily average GMV is formatted without the sign prefix.
            val gmv = TextFormatUtils.formatSignedNumber(
                numberString = product.dailyAvgGMV?.toString(),
                prefix = false,
            )
            val gtin = StringUtils.formatText(product.gtin)
            val vendorCode = StringUtils.formatText(product.vendorSku)
            val reservedQty =
                StringUtils.formatText(if (isBundle) null else product.softReservations?.toString())
            val naQty = StringUtils.formatText(product.notAvailableToSellUnits?.toString())

            // The value is cut to a Long first, so -1 shows the target-icon label while 14 shows
            // "14". A null value stays null and goes to formatText as is.
            val daysSupply = product.daysOfSupply?.let {
                val value = it.toLong()
                if (value == -1L) {
                    StringsHelper.getString(R.string.seller_wfs_stock_level_dos_target_icon_label)
                } else {
                    value.toString()
                }
            }
            val dos = StringUtils.formatText(daysSupply)

            // Parses ISO timestamps with milliseconds and an offset such as +05:30. The output has
            // an abbreviated month, an unpadded day and a four-digit year, and showToday is false.
            val predictiveOSDate = DateTimeUtils.convertDateStringWithToday(
                dateString = product.predictedOutOfStockDate,
                inputFormat = "yyyy-MM-dd'T'HH:mm:ss.SSSXXX",
                outputFormat = "MMM d, yyyy",
                timeZoneId = TimeZoneId.DEFAULT,
                showToday = false
            )
            val recommendedRepQty = StringUtils.formatText(
                if (isBundle) null else product.recommendedReplenishmentQty?.toString()
            )
            val condition = StringUtils.formatText(product.condition)
            // Image URL and SKU status go into the item raw, without formatText.
            val url = product.imageUrl
            val status = product.skuStatus

            val item = MideLorInventoryItem(
                itemId = product.itemId,
                image = url,
                availableToSellUnits = netQty,
                inboundUnits = inbndQty,
                productName = title,
                skuNumber = vendorCode,
                status = status,
                gtin = gtin,
                brand = brand,
                dailyAvgGMV = gmv,
                softReservations = reservedQty,
                notAvailableToSellUnits = naQty,
                daysOfSupply = dos,
                predictedOutOfStockDate = predictiveOSDate,
                recommendedReplenishmentQty = recommendedRepQty,
                isMultiBox = isBundle,
                condition = condition,
            )

            lineItems.add(item)
        }

        // Items keep the order of the payload.
        return MideLorInventoryListResponse(totalRecords = totalRecords, lineItems = lineItems)
    }
}
