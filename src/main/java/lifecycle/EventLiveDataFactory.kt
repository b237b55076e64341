package lifecycle

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

object EventLiveDataFactory {

    /** Static for the Java view models, which call it on the class (the INSTANCE form works too). */
    @JvmStatic
    fun <T : Any> createEventLiveData(source: LiveData<T>): EventLiveData<T> {
        val e = EventLiveData<T>(0)
        // Each source emission goes through setValue, so it reaches only the observers registered
        // at that moment.
        e.addSource(source, Observer {
            e.setValue(it)
        })
        return e
    }

}
