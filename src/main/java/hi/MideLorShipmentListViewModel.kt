package hi

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.model.NavigationSection
import app.module3.ApiRegistry
import app.result.ApiError
import app.styledtext.StringsHelper
import com.miroro.glass.seller.common.filter.TopFilterInfo
import com.miroro.glass.seller.wfs.model.MideLorShipmentItem
import item.config.ItemConfig
import kotlinx.coroutines.Dispatchers
import lifecycle.EventLiveData
import lifecycle.EventLiveDataFactory
import query.ShipmentFilterKey
import seller.inventory.actions.EditAction
import seller.inventory.actions.ToggleAction
import kotlinx.coroutines.launch
import seller.onboarding.MideLorCbtOnboardingStatusResponse
import seller.onboarding.MideLorShipmentListResponse
import seller.onboarding.ScopeEvent
import seller.search.results.DraneToViewModel
import seller.wfs.WfsFeatureFlagsProvider.getWfsFeatureFlags
import seller.wfs.navigation.WfsRepository

/**
 * View model of the WFS shipment list: loads shipments of the chosen type (domestic or, for a
 * cross-border seller, international: the top filters) through [WfsRepository.buildResult] and hands row taps to
 * the screen as [ScopeEvent.OpenItemDetails].
 */
internal class MideLorShipmentListViewModel : DraneToViewModel("MideLorShipmentListViewModel", Dispatchers.IO) {

    /** The top filters with the callback that selects one of them. */
    data class TopFilters(val filterInfo: TopFilterInfo, val selection: (String?) -> Unit)

    private val title = StringsHelper.getString(R.string.seller_wfs_shipments_title)
    private val domestic = StringsHelper.getString(R.string.seller_wfs_shipments_filter_domestic)
    private val international = StringsHelper.getString(R.string.seller_wfs_shipments_filter_international)

    private val filterSelections = linkedMapOf<ShipmentFilterKey, Any?>(ShipmentFilterKey.SHIPMENT_TYPE to "DOMESTIC")

    private val scopeLiveData = MutableLiveData<ScopeEvent>()
    val scopeFlow: EventLiveData<ScopeEvent> = EventLiveDataFactory.createEventLiveData(scopeLiveData)

    private val topFiltersLiveData = MutableLiveData<TopFilters>()
    val topFilters: LiveData<TopFilters> = topFiltersLiveData

    /** Row tap: asks the screen to open the shipment's details. */
    val itemClickHandler: (MideLorShipmentItem, View, Map<String, String>) -> Unit = { item, view, analytics ->
        scopeLiveData.value = ScopeEvent.OpenItemDetails(item, view, analytics)
    }

    init {
        // International shipments are offered to a seller onboarded to cross-border shipping.
        scope.launch(dispatcher) {
            addTopFilters(if (isCrossBorderSeller()) arrayListOf(domestic, international) else arrayListOf(domestic), domestic)
            topFiltersLiveData.postValue(TopFilters(filterInfo) { selected -> selected?.let { setScope(it) } })
        }
    }

    /**
     * The seller's cross-border onboarding status: asked once after the shipments entry cleared it,
     * then kept by [WfsRepository] (a failed answer counts as not onboarded and is asked again).
     */
    private suspend fun isCrossBorderSeller(): Boolean {
        val wfs = ApiRegistry.get(WfsRepository::class.java)
        wfs.flagValue?.let { return it }
        val result = wfs.config.executeRequest()
        if (result.isFailure()) return false
        return (result.successValue() as MideLorCbtOnboardingStatusResponse).active.also { wfs.flagValue = it }
    }

    override fun getFeedbackItems(): List<ItemConfig> {
        val configs: MutableList<ItemConfig> = mutableListOf()
        if (!scopeEnabled) {
            if (getWfsFeatureFlags().isShipmentSearchEnabled()) configs += EditAction.INSTANCE
            if (getWfsFeatureFlags().isLearnEnabled()) configs += ToggleAction(true)
        }
        return configs.toList()
    }

    /** Top filter selected: the shipment type sent with the next loads. */
    override fun setScope(scopeName: String) {
        filterSelections[ShipmentFilterKey.SHIPMENT_TYPE] = if (scopeName == international) "INTERNATIONAL" else "DOMESTIC"
        super.setScope(scopeName)
    }

    override suspend fun fetchPage(
        startIndex: String,
        pageSize: String,
        pageCountCallback: DraneToViewModel.PageCountCallback,
        failureCallback: DraneToViewModel.FailureHandler
    ) {
        val result = ApiRegistry.get(WfsRepository::class.java)
            .buildResult(entries, startIndex, pageSize, LinkedHashMap(filterSelections))
            .executeRequest()
        if (result.isSuccess()) {
            val response = result.successValue() as MideLorShipmentListResponse
            loadedItems.addAll(response.lineItems)
            val totalCount = response.totalRecords
            pageCountCallback(totalCount, loadedItems.size < totalCount)
        }
        if (result.isFailure()) {
            failureCallback(result.failureValue() as ApiError, startIndex, pageSize)
        }
    }

    override fun getSearchContext(): NavigationSection {
        return NavigationSection.WFS
    }

    override fun getAnalyticsTag(): String {
        return title
    }

    override fun getPageSize(): String {
        return getWfsFeatureFlags().getItemsPerPage().toString()
    }
}
