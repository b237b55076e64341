/*
 * Sends seller order requests to two backends. Searches, carrier lists, order detail, status
 * updates and customer emails go out as GraphQL operations: each method first calls buildRequest
 * with the client's gqlUrl, then runs the operation through ApolloRequestBuilder. Nullable request
 * fields become Optional values, where null turns into absent so the server sees the field as
 * omitted rather than null. Shipping labels and packing slips are posted as JSON bodies through
 * service.value, with the same header building and charset-aware encoding. addHeaders adds a
 * timezone header taken from the seller order flags.
 */
package app.orders.service

import okhttp3.RequestBody
import okhttp3.ResponseBody
import okhttp3.MediaType
import retrofit2.Response
import app.apirequest.BaseApiService
import app.cache.CacheRegistry
import app.module3.ApiRegistry
import app.printing.PrintLabelRequest
import app.printing.PrintPackingSlipRequest
import app.printing.PrintService
import app.printing.SellerOrdersSearchRequest
import app.styledtext.StringsHelper
import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.api.Optional
import com.miroro.glass.featuresellerorders.orchestration.graphql.generated.GetSellerOderDetails
import com.miroro.glass.featuresellerorders.orchestration.graphql.generated.Get_orders_carriers
import com.miroro.glass.featuresellerorders.orchestration.graphql.generated.Get_orders_getAllOrders
import com.miroro.glass.featuresellerorders.orchestration.graphql.generated.Update_orders_sendEmail
import com.miroro.glass.featuresellerorders.orchestration.graphql.generated.Update_orders_updateOrder
import com.miroro.glass.featuresellerorders.orchestration.graphql.generated.type.CancelationReasonEnum
import com.miroro.glass.featuresellerorders.orchestration.graphql.generated.type.EmailDTO
import com.miroro.glass.featuresellerorders.orchestration.graphql.generated.type.FulfilmentEnum
import com.miroro.glass.featuresellerorders.orchestration.graphql.generated.type.InputPageInfo
import com.miroro.glass.featuresellerorders.orchestration.graphql.generated.type.OrderByDateRangeEnum
import com.miroro.glass.featuresellerorders.orchestration.graphql.generated.type.OrderGroupsEnum
import com.miroro.glass.featuresellerorders.orchestration.graphql.generated.type.PoLineStatusEnum
import com.miroro.glass.featuresellerorders.orchestration.graphql.generated.type.PoLineUpdateDTO
import com.miroro.glass.featuresellerorders.orchestration.graphql.generated.type.PoUpdateRequest
import com.miroro.glass.featuresellerorders.orchestration.graphql.generated.type.SearchParams
import com.miroro.glass.featuresellerorders.orchestration.graphql.generated.type.ShipByDateRangeEnum
import com.miroro.glass.featuresellerorders.orchestration.graphql.generated.type.TrackingInfo
import com.miroro.glass.seller.orders.service.SellerOrderEmailCustomerRequest
import com.miroro.glass.seller.orders.service.SellerUpdateOrderStatusRequest
import Eg.SellerOrderFlagsLocator
import org.json.JSONArray
import org.json.JSONObject
import seller.orders.module.GraphqlClient
import apollo.request.ApolloRequestBuilder
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.internal.checkOffsetAndCount

/**
 * Holds the GraphQL client it is built with. The base class is parameterised with PrintService,
 * and the two print methods call createLabel and createPackingSlip on service.value.
 */
class SellerOrdersGateway private constructor(
    val apolloClient: GraphqlClient
) : BaseApiService<PrintService>(apolloClient), SellerOrdersApi {

    // Uses the registered client when available, otherwise a fresh instance
    constructor() : this(
        ApiRegistry.getApi(GraphqlClient::class.java) ?: GraphqlClient::class.java.newInstance()
    )

    /**
     * Turns every search field into the generated SearchParams input and runs the getAllOrders
     * query. For example, a request with only orderGroup and status set sends those two filters
     * plus the page info, and leaves every other filter absent.
     */
    override suspend fun getAllOrders(ordersSearchRequest: SellerOrdersSearchRequest): ApolloResponse<Get_orders_getAllOrders.Data> {
        val request = buildRequest(apolloClient.gqlUrl)
        // orderGroups is passed without an Optional wrapper, so a group is always sent.
        // safeValueOf maps an unrecognised string to the enum's unknown case instead of throwing.
        val orderGroups = OrderGroupsEnum.safeValueOf(ordersSearchRequest.orderGroup)
        val orderNumber =
            ordersSearchRequest.orderNumber?.let { Optional.present(it) } ?: Optional.absent()
        val skuId = ordersSearchRequest.sku?.let { Optional.present(it) } ?: Optional.absent()
        val poNumber =
            ordersSearchRequest.poNumber?.let { Optional.present(it) } ?: Optional.absent()
        val customerFirstName =
            ordersSearchRequest.customerFirstName?.let { Optional.present(it) } ?: Optional.absent()
        val customerLastName =
            ordersSearchRequest.customerLastName?.let { Optional.present(it) } ?: Optional.absent()
        // A null nextMark leaves the limit absent, which is different from sending it as null.
        val cursorPageInfo = ordersSearchRequest.nextMark?.let { Optional.present(it) }
            ?: Optional.Absent
        // The page info is always present. startIndex is sent as offset, nextMark as limit, and
        // cursor as cursor.
        val inputPageInfo = Optional.present(
            InputPageInfo(
                offset = Optional.present(ordersSearchRequest.startIndex),
                limit = cursorPageInfo,
                cursor = Optional.present(ordersSearchRequest.cursor)
            )
        )
        // Each fulfilment string is mapped on its own. A null list leaves the filter absent, while
        // an empty list is sent as a present empty list.
        val fulfillmentTypeList = ordersSearchRequest.fulfillmentType?.let { list ->
            Optional.present(list.map { FulfilmentEnum.safeValueOf(it) })
        } ?: Optional.Absent
        val statusList = ordersSearchRequest.status?.let { list ->
            Optional.present(list.map { PoLineStatusEnum.safeValueOf(it) })
        } ?: Optional.Absent
        // Both date range filters are single values, and a null leaves each one absent.
        val shipByDateRangeEnum = ordersSearchRequest.shipByDateRangeEnum?.let {
            Optional.present(ShipByDateRangeEnum.safeValueOf(it))
        } ?: Optional.Absent
        val orderByDateRangeEnum = ordersSearchRequest.orderByDateRangeEnum?.let {
            Optional.present(OrderByDateRangeEnum.safeValueOf(it))
        } ?: Optional.Absent
        val sortOrder = ordersSearchRequest.sortOrder?.let {
            Optional.present(it)
        } ?: Optional.absent()
        // The request's sortField becomes the query's sortField. sortOrder is sent separately, so
        // either one can be absent without the other.
        val sortType = ordersSearchRequest.sortField?.let {
            Optional.present(it)
        } ?: Optional.absent()
        val search = Optional.present(
            SearchParams(
                poLineStatus = statusList,
                orderGroups = orderGroups,
                orderNumber = orderNumber,
                sku = skuId,
                poNumber = poNumber,
                customerFirstName = customerFirstName,
                customerLastName = customerLastName,
                orderByDateRangeEnum = orderByDateRangeEnum,
                shipByDateRangeEnum = shipByDateRangeEnum,
                fulfilmentType = fulfillmentTypeList,
                pageInfo = inputPageInfo,
                sortField = sortType,
                sortOrder = sortOrder,
            )
        )
        // The search input is always present, so the query is sent even when no filter is set.
        val allOrders = Get_orders_getAllOrders(search)
        return ApolloRequestBuilder(request, allOrders).execute()
    }

    /**
     * Takes no input. The carrier query is sent with only the request built from gqlUrl.
     */
    override suspend fun getCarriers(): ApolloResponse<Get_orders_carriers.Data> {
        val request = buildRequest(apolloClient.gqlUrl)
        val carriers = Get_orders_carriers()
        return ApolloRequestBuilder(request, carriers).execute()
    }

    /**
     * Details are fetched through the search query, using the All group and isDetailPage, and
     * filtered by this PO number.
     */
    override suspend fun getSellerOrderDetails(poNumber: String): ApolloResponse<GetSellerOderDetails.Data> {
        val request = buildRequest(apolloClient.gqlUrl)
        // Only orderGroups, isDetailPage and poNumber are set, and the other SearchParams fields
        // keep their defaults. As a result, no page info, status filter or sort is passed.
        val search = Optional.present(
            SearchParams(
                orderGroups = OrderGroupsEnum.All,
                isDetailPage = Optional.present(true),
                poNumber = Optional.present(poNumber)
            )
        )
        val orderDetails = GetSellerOderDetails(search)
        return ApolloRequestBuilder(request, orderDetails).execute()
    }

    /**
     * Builds one PoUpdateRequest for the whole PO, holding one PoLineUpdateDTO per kept line, and
     * sends it with the updateOrder mutation.
     */
    override suspend fun updateOrderStatus(sellerUpdateOrderStatusRequest: SellerUpdateOrderStatusRequest): ApolloResponse<Update_orders_updateOrder.Data> {
        val request = buildRequest(apolloClient.gqlUrl)
        val poNumber = Optional.present(sellerUpdateOrderStatusRequest.poNumber)
        val isWCPOrder = Optional.present(sellerUpdateOrderStatusRequest.isWCPOrder)
        // Lines with neither lineIds nor primeLineNo are dropped here. If every line is dropped,
        // the update is still sent with an empty line list.
        val poLineList = sellerUpdateOrderStatusRequest.poLineRequest.filter {
            it.lineIds.isNotEmpty() || it.primeLineNo.isNotEmpty()
        }.map { poLineRequest ->
            val lineIds = Optional.present(poLineRequest.lineIds)
            val primeLineNos = Optional.present(poLineRequest.primeLineNo)
            // The quantity is sent in its string form, so a quantity of 3 goes out as "3".
            val updatedQuantity = poLineRequest.updatedQuantity.toString()
            // updatedStatus takes a plain value rather than an Optional, so a null status is sent
            // as an empty string.
            val orderStatus = poLineRequest.orderStatus ?: ""
            // The cancel reason is matched against localised display strings from StringsHelper,
            // so it must equal the exact text shown to the user. Any other text, or null, leaves
            // the reason absent. The same reason is worked out again for every line of the
            // request.
            val cancelReason = sellerUpdateOrderStatusRequest.cancelReason?.let {
                when (sellerUpdateOrderStatusRequest.cancelReason) {
                    StringsHelper.getString(R.string.SELLER_CANCEL_PRICING_ERROR) -> {
                        Optional.present(CancelationReasonEnum.SELLER_CANCEL_PRICING_ERROR)
                    }
                    StringsHelper.getString(R.string.SELLER_CANCEL_OUT_OF_STOCK) -> {
                        Optional.present(CancelationReasonEnum.SELLER_CANCEL_OUT_OF_STOCK)
                    }
                    StringsHelper.getString(R.string.SELLER_CANCEL_FRAUD_STOP_SHIPMENT) -> {
                        Optional.present(CancelationReasonEnum.SELLER_CANCEL_FRAUD_STOP_SHIPMENT)
                    }
                    StringsHelper.getString(R.string.SELLER_CANCEL_ADDRESS_NOT_SERVICEABLE) -> {
                        Optional.present(CancelationReasonEnum.SELLER_CANCEL_ADDRESS_NOT_SERVICEABLE)
                    }
                    StringsHelper.getString(R.string.CUSTOMER_REQUESTED_SELLER_TO_CANCEL) -> {
                        Optional.present(CancelationReasonEnum.CUSTOMER_REQUESTED_SELLER_TO_CANCEL)
                    }
                    else -> Optional.absent()
                }
            } ?: Optional.absent()
            // Each tracking field is present only when it is non-null. A shipmentInfo with just a
            // trackingNo therefore sends that one field inside a present TrackingInfo.
            val trackingInfo = poLineRequest.shipmentInfo?.let {
                val trackingNo = Optional.presentIfNotNull(it.trackingNo)
                val carrierServiceCode = Optional.presentIfNotNull(it.carrierServiceCode)
                val trackingUrl = Optional.presentIfNotNull(it.trackingURL)
                Optional.present(
                    TrackingInfo(
                        trackingNo = trackingNo,
                        trackingURL = trackingUrl,
                        carrierServiceCode = carrierServiceCode
                    )
                )
            } ?: Optional.absent()
            // The previous shipment carries only trackingNo and carrierServiceCode, and no URL is
            // sent for it.
            val oldTrackingInfo = poLineRequest.oldShipmentInfo?.let {
                val trackingNo = Optional.presentIfNotNull(it.trackingNo)
                val carrierServiceCode = Optional.presentIfNotNull(it.carrierServiceCode)
                Optional.present(
                    TrackingInfo(
                        trackingNo = trackingNo, carrierServiceCode = carrierServiceCode
                    )
                )
            } ?: Optional.absent()
            // The override is always wrapped as present, whatever value the line holds.
            val isIntentToCancelOrder = Optional.present(poLineRequest.intentToCancelOverride)
            PoLineUpdateDTO(
                lineIds = lineIds,
                updatedQuantity = updatedQuantity,
                updatedStatus = orderStatus,
                cancelationReasonEnum = cancelReason,
                shipmentInfo = trackingInfo,
                oldShipmentInfo = oldTrackingInfo,
                intentToCancelOverride = isIntentToCancelOrder,
                primeLineNo = primeLineNos,
            )
        }
        val poLineRequest = Optional.present(poLineList)
        // The mutation takes a list, but this method always sends it with exactly one PO.
        val poUpdateRequest = Optional.present(
            listOf(
                PoUpdateRequest(
                    poNumber = poNumber,
                    poLineRequestDTOList = poLineRequest,
                    isWCPOrder = isWCPOrder
                )
            )
        )
        val updateOrder = Update_orders_updateOrder(
            poUpdateRequest
        )
        return ApolloRequestBuilder(request, updateOrder).execute()
    }

    /**
     * The message, order id, item name and subject are always sent as given; a null item id is sent
     * as null.
     */
    override suspend fun sendSellerEmail(request: SellerOrderEmailCustomerRequest): ApolloResponse<Update_orders_sendEmail.Data> {
        val generatedRequest = buildRequest(apolloClient.gqlUrl)
        val emailRequest = Update_orders_sendEmail(
            params = EmailDTO(
                message = request.message,
                customerOrderId = request.customerOrderId,
                itemId = Optional.present(request.itemId),
                itemName = request.itemName,
                subject = request.subject,
            )
        )
        return ApolloRequestBuilder(generatedRequest, emailRequest).execute()
    }

    /**
     * Asks the print service for a PDF label for one carrier and tracking number. The document
     * type, format and orientation are fixed in the body.
     */
    override suspend fun fetchShippingLabel(printRequest: PrintLabelRequest): Response<ResponseBody?> {
        val context = service.value
        // The headers are the CacheRegistry entries with Accept added last. Because plus lets
        // later pairs win, any Accept entry already in the registry is replaced by
        // application/pdf.
        val headers = (CacheRegistry.entries as Map<String, String>).plus(mapOf("Accept" to "application/pdf"))
        val data = JSONObject().apply {
            put("carrierName", printRequest.carrierName)
            put("trackingNo", printRequest.trackingNo)
            put("documentType", "LABEL")
            put("labelFormat", "PDF")
            put("labelOrientation", "DEFAULT_LABEL")
        }.toString()

        // Encode the JSON with the media type's charset, UTF-8 when none is declared
        var mediaType = "application/json".toMediaType()
        var charset = Charsets.UTF_8
        if (mediaType != null) {
            val mediaTypeCharset = mediaType.charset(null)
            if (mediaTypeCharset == null) {
                // application/json declares no charset, so this branch runs. The type becomes
                // application/json; charset=utf-8, which matches the UTF_8 default kept in
                // charset.
                mediaType = "$mediaType; charset=utf-8".toMediaType()
            } else {
                charset = mediaTypeCharset
            }
        }
        // The JSON text is encoded with the chosen charset, and the whole array, from offset 0 to
        // its length, becomes the body.
        val bytes = data.toByteArray(charset)
        val length = bytes.size
        checkOffsetAndCount(bytes.size.toLong(), 0L, length.toLong())
        val body = bytes.toRequestBody(mediaType, 0, length)

        // Returns the raw Retrofit response. HTTP error statuses come back inside the Response
        // rather than being thrown here.
        return context.createLabel(headers, body)
    }

    /**
     * Builds a body whose purchaseOrders array holds exactly one purchase order, then posts it to
     * get a PDF packing slip.
     */
    override suspend fun fetchPurchaseOrderDocuments(printRequest: PrintPackingSlipRequest): Response<ResponseBody?> {
        val context = service.value
        val headers = (CacheRegistry.entries as Map<String, String>).plus(mapOf("Accept" to "application/pdf"))
        val data = JSONObject().apply {
            val purchaseOrdersArray = JSONArray()
            val purchaseOrder = JSONObject()
            // A null PO number is written as JSON null, so the key is kept rather than left out.
            purchaseOrder.put("purchaseOrderNo", printRequest.purchaseOrderNo ?: JSONObject.NULL)
            // When poLines is null, the poLines key is left out entirely. An empty list writes an
            // empty array instead.
            printRequest.poLines?.let { poLines ->
                val poLinesArray = JSONArray()
                poLines.forEach { poLine ->
                    val poLineObj = JSONObject()
                    val lineIds = JSONArray()
                    // A null lineId list gives an empty array. Each id is written as a string, for
                    // example 42 becomes "42".
                    poLine.lineId?.forEach { lineId ->
                        lineIds.put(lineId.toString())
                    }
                    // The line object is added to the array before its fields are filled.
                    // JSONArray holds the object by reference, so the fields are still there when
                    // the body is turned into text.
                    poLinesArray.put(poLineObj)
                    // Each missing value is written as JSON null, so every line object carries all
                    // five keys.
                    poLineObj.put("quantity", poLine.quantity ?: JSONObject.NULL)
                    poLineObj.put("poLineStatus", poLine.poLineStatus ?: JSONObject.NULL)
                    poLineObj.put("trackingNo", poLine.trackingNo ?: JSONObject.NULL)
                    poLineObj.put("carrierServiceCode", poLine.carrierServiceCode ?: JSONObject.NULL)
                    poLineObj.put("lineId", lineIds)
                }
                purchaseOrder.put("poLines", poLinesArray)
            }
            purchaseOrdersArray.put(purchaseOrder)
            put("purchaseOrders", purchaseOrdersArray)
        }.toString()

        // Encode the JSON with the media type's charset, UTF-8 when none is declared
        var mediaType = "application/json".toMediaType()
        var charset = Charsets.UTF_8
        if (mediaType != null) {
            val mediaTypeCharset = mediaType.charset(null)
            if (mediaTypeCharset == null) {
                mediaType = "$mediaType; charset=utf-8".toMediaType()
            } else {
                charset = mediaTypeCharset
            }
        }
        // Encoded the same way as the label body, with the same media type and charset.
        val bytes = data.toByteArray(charset)
        val length = bytes.size
        checkOffsetAndCount(bytes.size.toLong(), 0L, length.toLong())
        val body = bytes.toRequestBody(mediaType, 0, length)

        // Uses the same headers and encoding as the label request. Only the body shape and the
        // createPackingSlip endpoint differ.
        return context.createPackingSlip(headers, body)
    }

    /**
     * Adds one header whose value is read from the seller order flags each time this method runs,
     * so a changed flag shows up the next time headers are collected.
     */
    override fun addHeaders(headers: LinkedHashMap<Any?, Any?>) {
        headers.putAll(
            mapOf(
                "wm_aurora.timezone" to SellerOrderFlagsLocator.getSellerOrderFlags().sellerOrderHeaderTimezone
            )
        )
    }
}
