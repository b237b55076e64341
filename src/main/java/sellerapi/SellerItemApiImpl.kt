/*
 * Turns seller item, inventory, pricing, offer and feed calls into HTTP or GraphQL requests and
 * returns the raw responses unparsed. Each method builds its query map or JSON body locally and
 * passes it, with the shared ApiHeaders.headers, to one endpoint of the service that
 * BaseApiService exposes through service.value. The fulfilment-center lookup goes through
 * ApolloRequestBuilder instead, using a request from buildRequest. The class holds no mutable
 * state, so calls can come in any order.
 */
package sellerapi

import app.apirequest.BaseApiService
import app.module3.ApiRegistry
import app.seller.item.SellerItemInfo
import apollo.request.ApolloRequestBuilder
import apiheaders.ApiHeaders
import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.api.Optional
import com.miroro.glass.featureselleritem.orchestration.graphql.generated.Read_fulfilmentCenter_getAllFC
import com.miroro.glass.featureselleritem.orchestration.graphql.generated.type.GetSellerShipNodesRequest
import com.miroro.glass.seller.item.service.SellerAddItemQueryResponse
import com.miroro.glass.seller.item.service.SellerFeedErrorQueryResponse
import com.miroro.glass.seller.item.service.SellerFeedIngestionErrorQueryResponse
import com.miroro.glass.seller.item.service.SellerFeedListQueryResponse
import com.miroro.glass.seller.item.service.SellerItemAddItemCountStatusResponse
import com.miroro.glass.seller.item.service.SellerItemFetchAddOfferSpecQueryResponse
import com.miroro.glass.seller.item.service.SellerItemGetInventoryQueryResponse
import com.miroro.glass.seller.item.service.SellerItemListQueryResponse
import com.miroro.glass.seller.item.service.SellerItemSubmitOfferQueryResponse
import com.miroro.glass.seller.item.service.SellerItemUpdateInventoryQueryResponse
import com.miroro.glass.seller.item.service.SellerItemUpdatePriceResponse
import com.miroro.glass.seller.item.service.SellerItemQuateMexCountQueryResponse
import retrofit2.Response as ApiResponse
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import sellerquery.AddItemQueryParam
import sellerquery.FeedErrorQueryParam
import sellerquery.FeedFilterKey
import sellerquery.FulfilmentType
import selleritem.SellerItemApi as SellerItemService
import selleritem.SellerItemSubmitOfferRequestPayload
import selleritem.SellerItemUpdateInventoryRequestPayload
import org.json.JSONArray
import org.json.JSONObject

/**
 * The default sellerItemInfo comes from ApiRegistry if one is registered there; otherwise it is
 * created reflectively through its no-arg constructor. The same instance configures the base
 * service and names the Apollo request.
 */
class SellerItemApiImpl(val sellerItemInfo: SellerItemInfo = (ApiRegistry.getApi(SellerItemInfo::class.java) ?: SellerItemInfo::class.java.newInstance()) as SellerItemInfo) : BaseApiService<SellerItemService>(sellerItemInfo), SellerItemApi {

    companion object {
        /**
         * Shared by listSellerItems and searchSellerItems so both send the same paging keys. The
         * page size is fixed at 25 and startFrom is passed through as a string.
         */
        @JvmStatic
        fun buildPagingParams(
            startFrom: String,
            nextIndicator: String?,
            sortBy: String?,
            sortOrder: String?,
        ): MutableMap<String, String> = mutableMapOf("pageSize" to "25", "startIndex" to startFrom).apply {
            // Optional values are added only when they are non-null. For example, startFrom "50"
            // with sortBy "price" and the rest null gives {pageSize=25, startIndex=50,
            // sortField=price}.
            sortBy?.let { put("sortField", it) }
            sortOrder?.let { put("sortOrder", it) }
            nextIndicator?.let { put("nextMark", it) }
        }
    }

    /**
     * Wraps the request in the {"inventories":[{sku,nodes:[{shipNode,inputQty:{unit,amount}}]}]}
     * shape that the multi-SKU inventory endpoint receives.
     */
    override suspend fun updateInventory(updateInventoryRequest: SellerItemUpdateInventoryRequestPayload): ApiResponse<SellerItemUpdateInventoryQueryResponse> {
        val inventories = JSONArray()
        // Only index 0 is read, so the payload must hold at least one inventory. An empty list
        // throws, and entries after the first are never serialized.
        val firstInventory = updateInventoryRequest.inventories[0]
        val nodesArray = JSONArray()
        // Each node becomes one entry in the nodes array, in the payload's order. A node list with
        // two ship nodes produces two nodes entries for the same SKU.
        firstInventory.nodes.forEach { node ->
            val inputQty = JSONObject().apply {
                put("unit", node.inputQty.unit)
                put("amount", node.inputQty.amount)
            }
            val nodeItem = JSONObject().apply {
                put("shipNode", node.shipNode)
                put("inputQty", inputQty)
            }
            nodesArray.put(nodeItem)
        }
        val inventoryItem = JSONObject().apply {
            put("sku", firstInventory.sku)
            put("nodes", nodesArray)
        }
        inventories.put(inventoryItem)
        val requestBody = JSONObject().apply {
            put("inventories", inventories)
        }
        // The JSON is sent as a raw body with an application/json media type rather than as a
        // serialized data class.
        return service.value.updateMultiSkuInventories(ApiHeaders.headers, requestBody.toString().toRequestBody("application/json".toMediaTypeOrNull()))
    }

    /**
     * Runs a GraphQL query for all fulfilment centers, passing an explicitly present false as the
     * request's single optional argument.
     */
    override suspend fun getFulfilmentCenters(): ApolloResponse<Read_fulfilmentCenter_getAllFC.Data> = ApolloRequestBuilder(buildRequest(sellerItemInfo.name), Read_fulfilmentCenter_getAllFC(GetSellerShipNodesRequest(Optional.present(false)))).execute()

    /**
     * Lists items for the filters, paging and sort given and calls the draft-items endpoint.
     */
    override suspend fun listSellerItems(
        startFrom: String,
        nextIndicator: String?,
        filters: Map<FulfilmentType, Any>?,
        sortBy: String?,
        sortOrder: String?,
    ): ApiResponse<SellerItemListQueryResponse> {
        val payload = JSONObject().apply {
            FulfilmentType.FULFILMENT_TYPE.let { fulfillment ->
                put("offerLifeCycleStatus", JSONArray().put("ACTIVE"))
                // The filters are written after offerLifeCycleStatus. A filter whose jsonKey is
                // offerLifeCycleStatus would therefore replace the ACTIVE array.
                filters?.forEach { (filterKey, filterValue) ->
                    put(filterKey.jsonKey, filterValue)
                }
            }
        }
        // listSellerItems and searchSellerItems build the same payload and paging and differ
        // only in the service endpoint they call.
        return service.value.getDraftItems(ApiHeaders.headers, buildPagingParams(startFrom, nextIndicator, sortBy, sortOrder), payload.toString().toRequestBody("application/json".toMediaTypeOrNull()))
    }

    /**
     * Sends a one-element JSON array, so one call reprices exactly one item.
     */
    override suspend fun updatePrice(itemId: String, newPrice: Double?, sku: String): ApiResponse<SellerItemUpdatePriceResponse> {
        val payload = JSONArray()
        payload.put(JSONObject().apply {
            put("newPrice", newPrice)
            put("sku", sku)
            put("itemId", itemId)
        })
        return service.value.updateItemPrice(ApiHeaders.headers, payload.toString().toRequestBody("application/json".toMediaTypeOrNull()))
    }

    /**
     * Builds the same body and paging as listSellerItems but calls getListByIndicator.
     */
    override suspend fun searchSellerItems(
        startFrom: String,
        nextIndicator: String?,
        filters: Map<FulfilmentType, Any>?,
        sortBy: String?,
        sortOrder: String?,
    ): ApiResponse<SellerItemListQueryResponse> {
        val payload = JSONObject().apply {
            FulfilmentType.FULFILMENT_TYPE.let { fulfillment ->
                put("offerLifeCycleStatus", JSONArray().put("ACTIVE"))
                filters?.forEach { (filterKey, filterValue) ->
                    put(filterKey.jsonKey, filterValue)
                }
            }
        }
        return service.value.getListByIndicator(ApiHeaders.headers, buildPagingParams(startFrom, nextIndicator, sortBy, sortOrder), payload.toString().toRequestBody("application/json".toMediaTypeOrNull()))
    }

    /**
     * Takes no parameters and sends only the shared headers.
     */
    override suspend fun getAddItemCountStatus(): ApiResponse<SellerItemAddItemCountStatusResponse> =
        service.value.getBandItemCount(ApiHeaders.headers)

    /**
     * The spec type, id type, qualifier and version are fixed values, so every call requests the
     * same offer spec.
     */
    override suspend fun fetchAddOfferSpec(): ApiResponse<SellerItemFetchAddOfferSpecQueryResponse> =
        service.value.getAddOfferSpec(
            ApiHeaders.headers, mutableMapOf(
                "spec" to "MP_ITEM_MATCH",
                "itemIdType" to "GTI",
                "itemTypeQualifier" to "PRODUCT_CATEGORY_KEY",
                "specVersion" to "V4_2"
            )
        )

    /**
     * Turns each typed FeedErrorQueryParam key into its jsonKey. If two keys share a jsonKey, the
     * one iterated last wins.
     */
    override suspend fun getFeedErrors(feedId: String, errorQueryParams: Map<FeedErrorQueryParam, String>): ApiResponse<SellerFeedErrorQueryResponse> {
        val queryParams = mutableMapOf<String, String>()
        errorQueryParams.forEach { (key, value) ->
            queryParams[key.jsonKey] = value
        }
        return service.value.getFeedErrors(feedId, ApiHeaders.headers, queryParams)
    }

    /**
     * Submits a single-item match feed, with fixed query parameters and a body holding one header
     * and one item.
     */
    override suspend fun submitOffer(submitOfferRequest: SellerItemSubmitOfferRequestPayload): ApiResponse<SellerItemSubmitOfferQueryResponse> {
        // fileName is the SKU, so each submission is tied to the item it carries.
        val queryParams = mutableMapOf(
            "feedType" to "MP_ITEM_MATCH",
            "isISBM" to "true",
            "isbmWorkflow" to "ISBM_KEYWORD",
            "batchId" to "MP_ITEM_MATCH_SF",
            "fileName" to submitOfferRequest.sku
        )
        // The header values are constants. Only the fields inside Item change from call to call.
        val requestParams = JSONObject().apply {
            put("MPItemFeedHeader", JSONObject().apply {
                put("sellingChannel", "mpsetupbymatch")
                put("processMode", "REPLACE")
                put("subset", "EXTERNAL")
                put("locale", "en")
                put("version", "4.2")
            })
            // MPItem is an array that always holds exactly one Item object.
            put("MPItem", JSONArray().put(
                JSONObject().apply {
                    put("Item", JSONObject().apply {
                        put("sku", submitOfferRequest.sku)
                        put("productIdentifiers", JSONObject().apply {
                            put("productIdType", submitOfferRequest.productIdType)
                            put("productId", submitOfferRequest.productId)
                        })
                        put("price", submitOfferRequest.price)
                        put("ShippingWeight", submitOfferRequest.shippingWeight)
                        put("condition", submitOfferRequest.condition)
                    })
                }
            ))
        }
        return service.value.saveItemSetup(ApiHeaders.headers, queryParams, requestParams.toString().toRequestBody("application/json".toMediaTypeOrNull()))
    }

    /**
     * Pages through feeds sorted by modifiedDtm. The caller supplies only the sort direction, the
     * offset and an optional nextMark.
     */
    override suspend fun getFeedList(sort: String, offset: String, nextIndicator: String?, filters: Map<FeedFilterKey, Any>?): ApiResponse<SellerFeedListQueryResponse> {
        val responseQueryParams = mutableMapOf<String, String>().apply {
            // Each filter value is stringified with toString() because query parameters must be
            // strings.
            filters?.forEach { (key, value) ->
                put(key.jsonKey, value.toString())
            }
        }
        // Map plus keeps the right-hand value on key clashes. A filter whose jsonKey is "limit"
        // with value 50 therefore replaces the default 25.
        return service.value.getFeeds(ApiHeaders.headers, mutableMapOf(
            "limit" to "25",
            "sortField" to "modifiedDtm",
            "sortOrder" to sort,
            "offset" to offset,
        ).apply { nextIndicator?.let { put("nextMark", nextIndicator) } } + responseQueryParams)
    }

    /**
     * Works like getFeedErrors but calls the ingestion-error endpoint for the same feedId.
     */
    override suspend fun getFeedIngestionErrors(feedId: String, errorQueryParams: Map<FeedErrorQueryParam, String>): ApiResponse<SellerFeedIngestionErrorQueryResponse> {
        val queryParams = mutableMapOf<String, String>()
        errorQueryParams.forEach { (key, value) ->
            queryParams[key.jsonKey] = value
        }
        return service.value.getFeedIngestionErrors(feedId, ApiHeaders.headers, queryParams)
    }

    /**
     * With null filters, an empty query map is sent.
     */
    override suspend fun addItem(filters: Map<AddItemQueryParam, Any>?): ApiResponse<SellerAddItemQueryResponse> {
        val responseQueryParams = mutableMapOf<String, String>().apply {
            // Values are converted with toString(), so numbers or enums are sent as their string
            // form.
            filters?.forEach { (key, value) ->
                put(key.jsonKey, value.toString())
            }
        }
        return service.value.getItemsByIsbm(ApiHeaders.headers, responseQueryParams)
    }

    /**
     * Asks for one SKU's inventory using the same body shape as updateInventory.
     */
    override suspend fun getInventory(sku: String): ApiResponse<SellerItemGetInventoryQueryResponse> {
        val inventories = JSONArray()
        val firstInventory = JSONObject().apply {
            put("sku", sku)
            // The nodes array is left empty and no ship nodes are listed.
            put("nodes", JSONArray())
        }
        inventories.put(firstInventory)
        return service.value.getMultiSkuInventories(ApiHeaders.headers, JSONObject().apply {
            put("inventories", inventories)
        }.toString().toRequestBody("application/json".toMediaTypeOrNull()))
    }

    /**
     * Sends the itemId as the only query parameter.
     */
    override suspend fun getQuateMexCount(itemId: String): ApiResponse<SellerItemQuateMexCountQueryResponse> =
        service.value.getQuateMexCount(
            ApiHeaders.headers,
            mutableMapOf<String, String>().apply {
                put("itemId", itemId)
            }
        )
}
