/*
 * Builds the WFS shipment list for a seller by fetching with the seller id and filters, then
 * mapping each shipment into a formatted item. The SHIPMENT_TYPE filter is read twice: once to
 * flag international rows and once to choose the icon in notFoundFailure. Both an empty result and
 * an EOFException from the fetch end in the same not-found failure.
 */
package app.wfs2

import seller.wfs.api.MideLorApi
import com.miroro.glass.seller.common.failure.ContentNotFoundFailure
import com.miroro.glass.seller.wfs.model.MideLorShipmentItem
import com.miroro.glass.seller.wfs.model.MideLorShipmentTrackingInfo
import com.miroro.glass.seller.wfs.service.MideLorShipmentListQueryResponse
import seller.wfs.WfsFeatureFlagsProvider
import query.ShipmentFilterKey
import app.icons.seller.MideLorIcons
import design.foundation.utils.drawable.ThemedDrawableImpl
import app.apollo.query.BaseRestRequest
import app.result.ApiError
import retrofit2.Response as ApiResponse
import seller.onboarding.MideLorShipmentListResponse
import app.styledtext.StringsHelper
import app.seller.util.DateTimeUtils
import app.seller.util.StringUtils
import app.seller.util.TimeZoneId
import java.io.EOFException

class RenviLorListQuery(
    private val api: MideLorApi,
    map: LinkedHashMap<String, String>,
    private val sellerId: String,
    token: String,
    private val filters: LinkedHashMap<ShipmentFilterKey, Any?>,
) : BaseRestRequest<MideLorShipmentListQueryResponse, MideLorShipmentListResponse>(map, 0) {

    override fun toFailure(o: MideLorShipmentListResponse): ApiError? =
        if (o.lineItems.isEmpty()) notFoundFailure() else null

    /**
     * A fetch that ends in an EOFException gives the same not-found failure as an empty list;
     * every other exception maps to null here.
     */
    override fun mapException(e: Exception): ApiError? = when (e) {
        is EOFException -> notFoundFailure()
        else -> null
    }

    override suspend fun fetchData(): ApiResponse<MideLorShipmentListQueryResponse> {
        val response = api.getItems(
            sellerId,
            filters
        )

        return response as ApiResponse<MideLorShipmentListQueryResponse>
    }

    override fun transformResponse(o: MideLorShipmentListQueryResponse): MideLorShipmentListResponse {
        val response = o
        // Only the exact filter value "INTERNATIONAL" counts, and it applies to every row of the
        // page.
        val isIntShipment = filters[ShipmentFilterKey.SHIPMENT_TYPE] == "INTERNATIONAL"

        // Missing headers or a missing count give 0, while the items may still be present.
        val totalCount = response.headers?.totalCount ?: 0
        val lineItems = ArrayList<MideLorShipmentItem>()
        // A null payload gives an empty list, which toFailure reports as not found; null entries
        // are skipped.
        response.payload?.forEach { lineItem ->
            if (lineItem == null) return@forEach
            val id = StringUtils.formatText(lineItem.shipmentId)
            val inbndPoNo = StringUtils.formatText(lineItem.inboundOrderId)
            // All three dates share one input and output pattern. Here the day is padded to two
            // digits, so 5 becomes "05".
            val eta = DateTimeUtils.convertDateString(
                dateString = lineItem.updatedExpectedDeliveryDate,
                inputFormat = "yyyy-MM-dd'T'HH:mm:ss.SSSX",
                outputFormat = "MMM dd, yyyy",
                timeZoneId = TimeZoneId.DEFAULT
            )

            val createdDate = DateTimeUtils.convertDateString(
                dateString = lineItem.createdDate,
                inputFormat = "yyyy-MM-dd'T'HH:mm:ss.SSSX",
                outputFormat = "MMM dd, yyyy",
                timeZoneId = TimeZoneId.DEFAULT
            )

            val ata = DateTimeUtils.convertDateString(
                dateString = lineItem.actualDeliveryDate,
                inputFormat = "yyyy-MM-dd'T'HH:mm:ss.SSSX",
                outputFormat = "MMM dd, yyyy",
                timeZoneId = TimeZoneId.DEFAULT
            )
            val shipInbndQty = StringUtils.formatText(lineItem.shipmentUnits?.toString())
            val rcvdUnits = StringUtils.formatText(lineItem.receivedUnits?.toString())
            val fcName = StringUtils.formatText(lineItem.shipToAddress?.fcName)
            val carrierName = lineItem.carrierName
            val carrierType = lineItem.shipmentCarrierType
            // Parcel shipments without a carrier name fall back to the configured carrier
            val carrier = if (carrierName.isNullOrEmpty() && carrierType == "WPC_PARCEL") {
                WfsFeatureFlagsProvider.getWfsFeatureFlags().getDefaultWpcParcelCarrierName()
            } else {
                StringUtils.formatText(carrierName)
            }
            val shipStatus = StringUtils.formatText(lineItem.shipmentStatus)
            // A purchase-order type of "INBOUND" is stored as the item's isIccShipment flag.
            val isReturn = lineItem.poType == "INBOUND"
            // Each tracking number becomes its own tracking entry; a missing list gives no
            // entries.
            val trackingInfo = lineItem.trackingNo?.map { MideLorShipmentTrackingInfo(it) }
                ?: emptyList()

            // The item's isInternational flag is set by the international filter or by an LCL or
            // FCL carrier type. A domestic filter with carrier type "WPC_FCL" therefore still
            // gives true.
            val showTrackNumber =
                isIntShipment || carrierType == "WPC_LCL" || carrierType == "WPC_FCL"

            val item = MideLorShipmentItem(
                shipmentId = id,
                inboundOrderId = inbndPoNo,
                updatedExpectedDeliveryDate = eta,
                actualDeliveryDate = ata,
                createdDate = createdDate,
                shipmentUnits = shipInbndQty,
                receivedUnits = rcvdUnits,
                shipToAddressName = fcName,
                carrierName = carrier,
                status = shipStatus,
                trackingInfoList = trackingInfo,
                isInternational = showTrackNumber,
                isIccShipment = isReturn,
            )

            lineItems.add(item)
        }

        // Line items keep the payload order, and the count comes from the headers, not from the
        // list size.
        return MideLorShipmentListResponse(lineItems, totalCount)
    }

    fun notFoundFailure(): ContentNotFoundFailure {
        // Any filter value other than "INTERNATIONAL", including a missing one, selects the
        // domestic icon.
        val icon = when (filters[ShipmentFilterKey.SHIPMENT_TYPE]) {
            "INTERNATIONAL" -> MideLorIcons.mideLorIconInternational
            else -> MideLorIcons.mideLorIconDomestic
        }
        val title = StringsHelper.getString(R.string.seller_wfs_shipments_no_results_title)
        val description = StringsHelper.getString(R.string.common_caps_try_again)

        // The icon's light and dark resources are wrapped together, so the failure view can follow
        // the current theme.
        return ContentNotFoundFailure(ThemedDrawableImpl(icon.lightResId, icon.darkResId), title, description)
    }
}
