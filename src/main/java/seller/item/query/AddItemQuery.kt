/*
 * Requests items that can be added as offers through SellerItemApi.addItem, turns the payload into
 * at most one SellerAddItemProduct per item, and caps the list at a configured limit. An item is
 * eligible through the condition key "New", or through "Open Box" when acceptedConditions holds
 * "PRE_OWNED". toFailure receives the transformed response and reports an empty state when no
 * products survive.
 */
package seller.item.query

import app.icons.shared.SharedUiIcons
import app.apollo.query.BaseRestRequest
import design.foundation.utils.drawable.ThemedDrawableImpl
import app.result.ApiError
import app.seller.item2.SellerItemConfigProvider
import app.styledtext.StringsHelper.getString
import com.miroro.glass.seller.common.failure.ContentNotFoundFailure
import com.miroro.glass.seller.common.failure.PageNotFoundFailure
import com.miroro.glass.seller.item.model.SellerAddItemProduct
import com.miroro.glass.seller.item.model.SellerAddItemResponse
import com.miroro.glass.seller.item.service.SellerAddItemQueryResponse
import sellerquery.AddItemQueryParam
import sellerapi.SellerItemApi

class AddItemQuery(
    private val repository: SellerItemApi,
    headers: Map<String, String> = emptyMap(),
    private val queryParams: Map<AddItemQueryParam, Any>,
    private val acceptedConditions: List<String>
) :
    BaseRestRequest<SellerAddItemQueryResponse, SellerAddItemResponse>(headers, 0) {
    private val showPageNotFound = false

    override suspend fun fetchData() = repository.addItem(queryParams)
    override fun toFailure(response: SellerAddItemResponse): ApiError? {
        // An empty product list, whether the payload was empty or filtering removed everything,
        // yields a failure. showPageNotFound is false, so the result is the ContentNotFoundFailure
        // carrying the no-offers texts.
        return if (response.lineItems.isEmpty()) {
            if (showPageNotFound) PageNotFoundFailure
            else ContentNotFoundFailure(
                icon = ThemedDrawableImpl(SharedUiIcons.alternateIconResource.lightResId, SharedUiIcons.alternateIconResource.darkResId),
                titleText = getString(R.string.seller_item_list_no_offers),
                displayText = getString(R.string.seller_item_selection_empty_state_subtitle)
            )
        } else {
            null
        }
    }

    override fun transformResponse(response: SellerAddItemQueryResponse): SellerAddItemResponse {
        val payload = response.payload
        val nonOfferedItems = payload.items
        // Coarse pre-filter on the item's own condition keys. The per-entry check below also
        // requires the key to appear in productTypeDetails.conditionValues, so passing here does
        // not guarantee a product.
        val nonOfferedItemsFilteredByCondition = nonOfferedItems.filter {
            it.conditions.keys.contains("New") || (it.conditions.keys.contains("Open Box") && acceptedConditions.contains("PRE_OWNED"))
        }
        val totalLineItems = payload.totalRecords
        val items = nonOfferedItemsFilteredByCondition.flatMap {
            // only the first eligible condition of an item becomes a product
            var productAdded = false
            it.conditions.map { entry ->
                var product: SellerAddItemProduct? = null
                // When productTypeDetails or its conditionValues is null, no entry of the item
                // yields a product and the item contributes nothing.
                it.productTypeDetails?.conditionValues?.let { conditions ->
                    if (conditions.contains(entry.key) && (entry.key == "New" || (entry.key == "Open Box" && acceptedConditions.contains("PRE_OWNED")))) {
                        // Keeps the first matching entry in map iteration order, so an item with
                        // both conditions eligible gives one product whose condition is whichever
                        // key comes first.
                        if (!productAdded) {
                            // The per-condition fields (item id, image, offers, buy box price,
                            // gtin, URL and offer id) come from the map entry, while name,
                            // category and brand come from the item; a missing offerCount becomes
                            // 0.
                            product = SellerAddItemProduct(
                                itemId = entry.value.itemId,
                                image = entry.value.image,
                                offers = entry.value.offerCount ?: 0,
                                productName = it.productName,
                                skuNumber = entry.value.myOffer?.offerId,
                                usBuyBoxPrice = entry.value.buyBoxPrice?.toString(),
                                category = it.category,
                                gtin = entry.value.gtin,
                                brand = it.brand,
                                conditionOfThisItem = entry.key,
                                conditionValues = if (entry.key == "New") {
                                    // A New product lists "Open Box" as an alternative whenever
                                    // conditionValues has it, without checking acceptedConditions.
                                    // For example, conditions {New, Open Box} with no PRE_OWNED
                                    // still give [New, Open Box], while an Open Box product always
                                    // gets only [Open Box].
                                    if (conditions.contains("Open Box")) {
                                        listOf("New", "Open Box")
                                    } else {
                                        listOf("New")
                                    }
                                } else {
                                    listOf("Open Box")
                                },
                                itemUrl = entry.value.itemUrl
                            )
                            productAdded = true
                        }
                    }
                }
                // Entries that are not chosen map to null, and filterNotNull drops them after the
                // flatMap.
                product
            }
        }.filterNotNull()
        // take returns the whole list when it is shorter than the limit, and totalRecords reports
        // this capped count rather than payload.totalRecords.
        val prods = items.take(SellerItemConfigProvider.provide().sellerISBMSearchResultsLimit)
        return SellerAddItemResponse(
            totalRecords = prods.size,
            lineItems = prods
        )
    }
}
