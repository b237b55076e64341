package network.logging

import app.networking.config.NetworkConfigProvider
import java.util.Random
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.Job

class RandomGate(scope: CoroutineScope) : Gate, CoroutineScope {
    /**
     * Every setting starts at its most permissive value, so every block runs until the collectors
     * launched by onStart deliver config values.
     */
    var enabled: Boolean = true
    var rate1 = 1f
    var rate2 = 1f
    var rate3 = 1f
    var rate4 = 1f
    var rate5 = 1f
    var defaultRate = 1f
    var threshold = 1f
    /**
     * The SupervisorJob is a child of the given scope's Job, so cancelling that scope stops all
     * collectors, while one failing collector does not cancel the others.
     */
    override val coroutineContext: CoroutineContext = scope.coroutineContext + SupervisorJob(scope.coroutineContext[Job])

    override fun exceedsLimit(rate: Float): Boolean {
        // The comparison is strict: a rate exactly equal to threshold does not exceed it.
        return rate > threshold
    }

    override fun runWithChance(code: Int, block: () -> Unit) {
        // The rate is chosen by the hundreds digit of the code
        val rate = if (!enabled) 0f else {
            // Integer division selects the bucket: 404 / 100 = 4 picks rate4, while 99 gives 0 and
            // -500 gives -5, both falling back to defaultRate.
            when (code / 100) {
                1 -> rate1
                2 -> rate2
                3 -> rate3
                4 -> rate4
                5 -> rate5
                else -> defaultRate
            }
        }
        // Percentage roll compared against the rate
        val roll = { random.nextInt(100) }
        // A disabled gate maps to 0, so it lands here along with zero and negative rates, and the
        // block never runs.
        if (rate <= 0) {
            return
        }
        // At 1 or more, the short-circuit skips the roll. For rate 0.25, the cutoff is 25, so 25
        // of the 100 possible rolls (0 to 24) run the block.
        if (rate >= 1 || roll() < (rate * 100).toInt()) {
            block.invoke()
        }

    }

    override fun onStart() {
        // The settings take effect only after onStart is called. Until then, the defaults above
        // apply.
        launch {
            // Each setting is collected in its own coroutine
            val enabledFlow = NetworkConfigProvider.getNetworkConfig().sampleEnabled
            // distinctUntilChanged drops repeated equal values, so a field is reassigned only when
            // its setting actually changes.
            launch {
                enabledFlow.distinctUntilChanged()
                    .collect { enabled = it }
            }
            val rate1Flow = NetworkConfigProvider.getNetworkConfig().sampleRate1xx
            launch {
                rate1Flow.distinctUntilChanged()
                    .collect { rate1 = it }
            }
            val rate2Flow = NetworkConfigProvider.getNetworkConfig().sampleRate2xx
            launch {
                rate2Flow.distinctUntilChanged()
                    .collect { rate2 = it }
            }
            val rate3Flow = NetworkConfigProvider.getNetworkConfig().sampleRate3xx
            launch {
                rate3Flow.distinctUntilChanged()
                    .collect { rate3 = it }
            }
            val rate4Flow = NetworkConfigProvider.getNetworkConfig().sampleRate4xx
            launch {
                rate4Flow.distinctUntilChanged()
                    .collect { rate4 = it }
            }
            val rate5Flow = NetworkConfigProvider.getNetworkConfig().sampleRate5xx
            launch {
                rate5Flow.distinctUntilChanged()
                    .collect { rate5 = it }
            }
            val defaultRateFlow = NetworkConfigProvider.getNetworkConfig().sampleRateUnknownStatus
            launch {
                defaultRateFlow.distinctUntilChanged()
                    .collect { defaultRate = it }
            }
            val thresholdFlow = NetworkConfigProvider.getNetworkConfig().payloadSizeLimitMb
            launch {
                thresholdFlow.distinctUntilChanged()
                    .collect { threshold = it }
            }
            val toggleFlow = NetworkConfigProvider.getNetworkConfig().logUpstreamErrors
            launch {
                toggleFlow.distinctUntilChanged()
                    .collect {}
            }
        }
    }

    /**
     * The roll lambda reads this field only when it is invoked, which happens after construction
     * has finished.
     */
    val random = Random()
}
