/*
 * Loads seller carriers, filters them by a search query and publishes each result as a
 * NorriMexModel state through stateLiveData. loadCarriers fetches once with a cache-first policy,
 * stores the result in carriers and allCarriers, and reposts allCarriers on later calls. The
 * debounced filter searches carriers and refills filteredCarriers with the match in bold. Carrier
 * taps post OnCarrierSelect on the same LiveData, and loadingLiveData tracks the fetch.
 */
package app.sellerorders.carrier

import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import androidx.lifecycle.MutableLiveData
import app.seller.state2.SellerBaseViewModel
import app.cache3.CachePolicy
import app.cache3.CacheRequestType
import com.miroro.glass.seller.orders.ui.dravatix.model.SellerCarrier
import Eg.SellerOrderFlagsLocator
import glass.platform.GenericServiceFailure
import kotlinx.coroutines.launch
import lifecycle.createEventLiveData
import app.seller.orders2.SellerOrdersService
import app.module3.ApiRegistry
import app.search.Debouncer
import dravatix.ui.NorriMexModel
import dravatix.ui.NorriMexModel.NorriMexList
import dravatix.ui.NorriMexModel.OnCarrierSelect
import java.util.concurrent.TimeUnit
import kotlin.coroutines.Continuation

class SellerOrderCarrierListViewModel : SellerBaseViewModel("SellerOrderCarrierListViewModel") {

    val stateLiveData = MutableLiveData<NorriMexModel>()
    val stateFlow = stateLiveData.createEventLiveData()
    /**
     * The list the filter searches; it is cleared and refilled on each successful load.
     */
    val carriers = ArrayList<SellerCarrier>()
    /**
     * Only appended to and never cleared here; loadCarriers fetches only while it is empty.
     */
    val allCarriers = ArrayList<SellerCarrier>()
    val filteredCarriers = ArrayList<SellerCarrier>()
    val loadingLiveData = MutableLiveData<Boolean>()
    val loading = loadingLiveData
    /**
     * Holds the "OTHER-ST" carrier from the last fetch, or null when the response has none.
     */
    var selectedCarrier: SellerCarrier? = null

    /**
     * Each emitted list gets this as onSelect, so a tap posts OnCarrierSelect onto the same
     * stateLiveData that carries the lists.
     */
    private val carrierClickListener = { carrier: SellerCarrier ->
        stateLiveData.postValue(OnCarrierSelect(carrier))
    }

    /**
     * Lazy because filterCarriers is declared below it; an eager initializer would run first and
     * read that property before it is set.
     */
    internal val searchDebouncer by lazy {
        Debouncer(scope, dispatcher, filterCarriers as (String, Continuation<Unit>) -> Any?, 0L)
    }

    /**
     * Trims and lowercases the query, and null becomes empty. For example, " co" becomes "co",
     * which keeps "Coastline" and bolds characters 0 to 2. Carriers with a null name are dropped.
     */
    private val filterCarriers: suspend (String?) -> Unit = { text ->
        val textValue = text?.trim().orEmpty().lowercase()
        val filteredList = carriers.filter { it.name?.contains(textValue, ignoreCase = true) == true }
            .map { carrier ->
                // Bold the first case-insensitive occurrence of the query in the carrier name
                val title = carrier.name?.let { name ->
                    SpannableString(name).apply {
                        // An empty query matches every named carrier but adds no span.
                        if (textValue.isNotEmpty()) {
                            val start = name.indexOf(textValue, ignoreCase = true)
                            if (start != -1) {
                                // The start index comes from a case-insensitive search of the
                                // original name, so the span covers the query's length from there.
                                setSpan(
                                    StyleSpan(Typeface.BOLD),
                                    start,
                                    start + textValue.length,
                                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                                )
                            }
                        }
                    }
                }
                // Copies name and code into a new carrier with the styled title, leaving the
                // entries in carriers unstyled.
                SellerCarrier(carrier.name, carrier.code, title)
            }
        with(filteredCarriers) {
            // The list is cleared and refilled in place, so the emitted NorriMexList shares
            // this instance and later filters change what it holds.
            clear()
            addAll(filteredList)
        }
        stateLiveData.postValue(
            NorriMexList(
                carriers = filteredCarriers,
                onSelect = carrierClickListener,
                query = textValue,
            )
        )
    }

    /** An emptied search field: the whole carrier list again, with no query to highlight. */
    fun clearSearch() {
        // Posts allCarriers rather than filteredCarriers, so filteredCarriers keeps its last
        // contents.
        stateLiveData.postValue(
            NorriMexList(carriers = allCarriers, onSelect = carrierClickListener, query = null)
        )
    }

    fun loadCarriers() {
        // Once a fetch has filled allCarriers, the request is skipped and the stored list is
        // reposted.
        if (allCarriers.isNotEmpty()) stateLiveData.postValue(
            NorriMexList(carriers = allCarriers, onSelect = carrierClickListener, query = null)
        )
        else {
            // Set before launching; the success and failure branches both reset it to false.
            loadingLiveData.postValue(true)
            scope.launch(dispatcher) {
                val request =
                    ApiRegistry.get(SellerOrdersService::class.java).createOrderListRequest(
                        entries,
                        CachePolicy(
                            cacheTimeout = SellerOrderFlagsLocator.getSellerOrderFlags().sellerCarrierCacheTimeout,
                            cacheRequestType = CacheRequestType.CacheFirst,
                            cacheFilePath = "order-carrier",
                        )
                    )
                val response = request.execute()
                response.onSuccess { result ->
                    loadingLiveData.postValue(false)
                    // A null carriers field leaves the lists and selectedCarrier unchanged, but
                    // carriers is still posted.
                    val carriersList = result.carriers
                    carriersList?.let {
                        // The "OTHER-ST" carrier is kept aside and left out of the list
                        selectedCarrier = it.find { carrier -> carrier.code == "OTHER-ST" }
                        val others = it.filterNot { carrier -> carrier.code == "OTHER-ST" }
                        with(carriers) {
                            clear()
                            addAll(others)
                        }
                        // An empty result leaves allCarriers empty, so the next loadCarriers
                        // fetches again.
                        allCarriers.addAll(others)
                    }
                    stateLiveData.postValue(NorriMexList(carriers = carriers, onSelect = carrierClickListener, query = null))
                }.onFailure {
                    loadingLiveData.postValue(false)
                    // Reports a generic failure as global state; the retry calls loadCarriers,
                    // which fetches again because allCarriers is still empty after a failed first
                    // load.
                    handleFailure(
                        failure = GenericServiceFailure,
                        isGlobalState = true,
                        onRetry = { loadCarriers() },
                        serviceName = "SellerOrders",
                    )
                }
            }
        }
    }
}
