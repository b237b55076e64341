package app.touch

import app.challenge.CapacityFullEventCoroutine
import app.challenge.FirstTouchEventCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import java.util.Date

/**
 * Keeps, per registered key, the latest distinct touch points; every read and change of [store]
 * happens under [mutex].
 */
internal object TouchTracker {
    val mutex = Mutex()
    val store = Store()

    /** When a point was last recorded; null before the first one. */
    var lastUpdate: Date? = null
        private set

    /** Marks the store as changed now, after a point was recorded. */
    fun refresh() {
        lastUpdate = Date()
    }

    /**
     * A key's first touch and a full list are reported to the challenge SDK, which then flushes
     * its events for that moment.
     */
    fun report(status: TouchStatus) {
        CoroutineScope(Dispatchers.Default).launch {
            when (status) {
                TouchStatus.RECEIVED_FIRST_TOUCH -> FirstTouchEventCoroutine().invoke()
                TouchStatus.CAPACITY_IS_FULL -> CapacityFullEventCoroutine().invoke()
            }
        }
    }

    class Store {
        val map = HashMap<String, ArrayList<TouchPoint>>()
    }
}
