package seller.inventory.adapter

import android.os.Parcelable
import com.miroro.glass.seller.item.ui.inventory.model.DistributorCore
import com.miroro.glass.seller.item.ui.inventory.model.FulfillmentCenter
import com.miroro.glass.seller.item.ui.inventory.model.NodesInfo
import com.miroro.glass.seller.item.ui.inventory.model.NodesInfoPayload
import com.miroro.glass.seller.item.ui.inventory.model.SellerFCListResponse
import kotlinx.parcelize.Parcelize

/**
 * Nodes response read by the edit-inventory view model's nodesListener: the item's ship nodes with
 * their quantities, and the distributors those nodes may ship from.
 */
@Parcelize
data class SellerItemGetNodesInfoResponse(
    val payload: Payload? = null
) : Parcelable {
    @Parcelize
    data class Payload(
        val nodes: List<NodesInfo>? = null,
        val nodesInfo: List<NodesInfoPayload>? = null
    ) : Parcelable
}

/**
 * Fulfillment centers response read by the edit-inventory view model's fulfillmentListener: the
 * distributors the seller may add as a ship node.
 */
@Parcelize
data class SellerItemFulfillmentCentersResponse(
    val payload: Payload? = null
) : Parcelable {
    @Parcelize
    data class Payload(
        val distributors: List<FulfillmentCenter>? = null
    ) : Parcelable
}

/** The fulfilment-centre answer's active centres (those that can ship, as the rows take them), as the sheet lists them. */
internal fun SellerFCListResponse.toFulfillmentCenters() = SellerItemFulfillmentCentersResponse(
    SellerItemFulfillmentCentersResponse.Payload(payload.orEmpty().mapNotNull { it.distributorCore?.takeIf { core -> core.active } }
        .map { FulfillmentCenter(DistributorCore(it.distributorId.orEmpty(), it.distributorName.orEmpty())) })
)
