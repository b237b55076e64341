package lifecycle

import androidx.lifecycle.LiveData

/**
 * One-off events of this live data: see [EventLiveDataFactory.createEventLiveData].
 */
fun <T : Any> LiveData<T>.createEventLiveData(): EventLiveData<T> =
    EventLiveDataFactory.createEventLiveData(this)
