package viewmodel

import androidx.lifecycle.MutableLiveData
import app.data.SellerDataSource
import app.module3.ApiRegistry
import app.seller.state2.SellerBaseViewModel
import candidate.Candidate
import event.state.ScanState
import kotlinx.coroutines.launch
import lifecycle.EventLiveData
import lifecycle.EventLiveDataFactory

/**
 * View model of the notification settings list: loads the seller's notification events (grouped
 * by category into header and card rows by the event-type use case) and hands them to the screen
 * as [ScanState.InitialState].
 */
class EmailOtpViewModel : SellerBaseViewModel("SellerNotificationSettingsViewModel") {

    private val renderStateLiveData = MutableLiveData<ScanState>()
    val renderState: EventLiveData<ScanState> = EventLiveDataFactory.createEventLiveData(renderStateLiveData)

    /** Loads the settings list; the screen shows its shimmer until a result arrives. */
    fun loadSettings() {
        renderStateLiveData.value = ScanState.Empty
        scope.launch(dispatcher) {
            val result = ApiRegistry.requireApi(SellerDataSource::class.java).createRequest(entries).execute()
            if (result.isSuccess()) {
                val rows = result.data as? List<*> ?: emptyList<Any>()
                renderStateLiveData.postValue(ScanState.InitialState(rows.filterIsInstance<Candidate>()))
            } else {
                renderStateLiveData.postValue(ScanState.Idle)
                result.error()?.let { handleFailure(it, true, { loadSettings() }, "getSubscription") }
            }
        }
    }

    /** A setting was saved on the change screen: the list is loaded again to show it. */
    fun submitChanges() {
        renderStateLiveData.value = ScanState.Active()
    }
}
