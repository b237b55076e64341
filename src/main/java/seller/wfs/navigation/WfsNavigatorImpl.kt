/*
 * Builds navigation entries for the WFS screens through DeepLinkMapper: pending and completed
 * requests, shipment details and inventory details. It also creates list, status and onboarding
 * data sources, and these all share one lazily built MideLorRepository. A nullable pending flag is
 * read by getFlagValue and written by setFlagValue. getCompletedRequest resets that flag on
 * whatever WfsRepository ApiRegistry returns, before it builds its entry.
 */
package seller.wfs.navigation

import android.os.Bundle
import androidx.core.os.bundleOf
import com.miroro.glass.seller.wfs.model.MideLorInventoryItem
import com.miroro.glass.seller.wfs.model.MideLorShipmentItem
import deeplink.DeepLinkMapper
import app.module3.ApiRegistry
import app.startup4.NavigationEntryImpl
import seller.wfs.api.MideLorApi
import seller.wfs.api.MideLorRepository
import app.wfs2.OnboardingStatusSource
import app.wfs2.ShipmentItemsSource
import app.wfs2.QuateMexListQuery
import app.wfs2.RenviLorListQuery
import query.InventoryQueryKey
import query.ShipmentFilterKey

/**
 * Implementation of WfsRepository for the WFS flow.
 */
class WfsNavigatorImpl : WfsRepository {

    /**
     * Null means no value is set; getCompletedRequest clears it through the registry.
     */
    var pendingFlag: Boolean? = null

    /**
     * Created on first use and then passed to every source this class builds, so they all share
     * the same repository instance.
     */
    private val repository: MideLorApi by lazy {
        MideLorRepository()
    }

    override fun getFlagValue(): Boolean? {
        return pendingFlag
    }

    override fun fetchItems(
        queryParams: LinkedHashMap<String, String?>,
        itemId: String
    ): ShipmentItemsSource {
        return ShipmentItemsSource(repository, queryParams, itemId)
    }

    override fun getPendingRequest(): NavigationEntryImpl {
        return DeepLinkMapper.createEntry(
            R.navigation.wfs_navigator_graph_2,
            R.id.navigation_supplier_portal_wfs_pending)
    }

    override fun getCompletedRequest(): NavigationEntryImpl {
        // Clears the flag on the registered WfsRepository, which is this object only when this
        // instance is the one registered.
        ApiRegistry.requireApi(WfsRepository::class.java)
            .setFlagValue(null)
        return DeepLinkMapper.createEntry(
            R.navigation.wfs_navigator_graph_4,
            R.id.navigation_supplier_portal_wfs_completed)
    }

    override fun createShipment(item: MideLorShipmentItem?): NavigationEntryImpl {
        // The item may be null; it is stored under ARG_ITEM_DETAILS either way.
        val bundle = bundleOf()
        bundle.putParcelable("ARG_ITEM_DETAILS", item)
        val destId = R.id.navigation_supplier_portal_wfs_shipment_details
        return DeepLinkMapper.createEntry(R.navigation.wfs_navigator_graph_3, destId, bundle)
    }

    override fun updateStatus(
        shipmentId: String?,
        isIccShipment: Boolean
    ): NavigationEntryImpl {
        // Uses the same wfs_navigator_graph_3 graph as createShipment, but a different destination
        // and the keys shipmentId and isIccShipment instead of ARG_ITEM_DETAILS.
        val bundle = Bundle().apply {
            putString("shipmentId", shipmentId)
            putBoolean("isIccShipment", isIccShipment)
        }
        return DeepLinkMapper.createEntry(
            R.navigation.wfs_navigator_graph_3,
            R.id.nav_ssp3_wfs_shipment_details, bundle)
    }

    override fun submitRequest(
        itemId: String,
        sku: String,
        queryParams: Map<String, String>,
        headers: Map<InventoryQueryKey, Any?>,
        forceRefresh: Boolean
    ): QuateMexListQuery {
        return QuateMexListQuery(
            repository, queryParams, itemId, sku, headers, forceRefresh
        )
    }

    override fun getConfig(): OnboardingStatusSource {
        return OnboardingStatusSource(repository)
    }

    override fun buildResult(
        params: LinkedHashMap<String, String>,
        shipmentId: String,
        status: String,
        headers: LinkedHashMap<ShipmentFilterKey, Any?>
    ): RenviLorListQuery {
        return RenviLorListQuery(
            repository, params, shipmentId, status, headers)
    }

    override fun setFlagValue(flag: Boolean?) {
        pendingFlag = flag
    }

    override fun updateInventory(
        item: MideLorInventoryItem?,
        itemId: String?,
        sku: String?
    ): NavigationEntryImpl {
        // Any of the three values may be null and is then stored as a null entry under its key.
        val bundle = Bundle().apply {
            putParcelable("ARG_ITEM_DETAILS", item)
            putString("sku", sku)
            putString("itemId", itemId)
        }
        return DeepLinkMapper.createEntry(
            R.navigation.wfs_navigator_graph,
            R.id.nav_ssp3_wfs_inventory_details, bundle)
    }
}
