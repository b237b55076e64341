/*
 * Stamps each analytics event with a per-session sequence number under the "sn" attribute. The
 * counter lives in a lazily built MutableStateFlow that holds the session value and the next
 * number. It is restored from AnalyticsSessionPrefs when the stored session matches the current
 * one. start reads and advances the counter, while sync persists each state change and restarts
 * numbering when the session value changes.
 */
package app.analytics.mapper

import app.analytics2.SyncClient
import analytics2.AnalyticsSessionPrefs
import app.analytics.events.AnalyticsEvent
import app.analytics.events.AnalyticsRepository as RewardModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import graph.GraphClient as SuspendLazy
import graph.await
import app.module3.ApiRegistry

internal class SequenceSync : SyncClient {

    // Current view state paired with its sequence number; the stored number is
    // only reused while the view state matches the stored one.
    private val state = SuspendLazy {
        val lastActivity =
            ApiRegistry.getPlatformApi(RewardModel::class.java).sessionFlow.value
        val lastActivityFromStorage = AnalyticsSessionPrefs.ssNuSessionFlag.get()
        // A mismatch restarts at 1; a match continues, e.g. stored ("a", 5) with current "a"
        // yields ("a", 5).
        if (lastActivity != lastActivityFromStorage) {
            return@SuspendLazy MutableStateFlow(Pair(lastActivity, 1))
        }
        return@SuspendLazy MutableStateFlow(
            Pair(
                lastActivity,
                AnalyticsSessionPrefs.ssNuFlag.get() as Int
            )
        )
    }

    override suspend fun start(
        e: AnalyticsEvent
    ): AnalyticsEvent {
        val flow = state.await()
        val st = flow.value
        // Starting from ("a", 1), two calls attach 1 then 2 and leave ("a", 3).
        e.attributes.put("sn", st.second)
        flow.value = st.copy(second = st.second + 1)
        return e
    }

    override suspend fun sync() {
        // coroutineScope waits for both collectors, and collecting a MutableStateFlow never
        // completes, so sync suspends until it is cancelled.
        coroutineScope {
            launch(Dispatchers.IO) {
                state.await().collect(PairEmitter)
            }
            launch(Dispatchers.IO) {
                val viewStateFlow =
                    ApiRegistry.getPlatformApi(RewardModel::class.java).sessionFlow
                viewStateFlow.collect(object : FlowCollector<String> {
                    override suspend fun emit(value: String) {
                        val flow = state.await()
                        // Repeats of the current value keep the count.
                        if (value != flow.value.first) {
                            flow.value = value to 1
                        }
                    }
                })
            }
        }
    }

    // Persists the view state and its sequence number.
    private object PairEmitter : FlowCollector<Pair<String, Int>> {
        /**
         * The lazy initializer reads these stored values the next time it runs.
         */
        override suspend fun emit(value: Pair<String, Int>) {
            AnalyticsSessionPrefs.ssNuSessionFlag.set(value.first)
            AnalyticsSessionPrefs.ssNuFlag.set(value.second)
        }
    }
}
