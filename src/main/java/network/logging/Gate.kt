package network.logging

import app.module3.PlatformApi

/**
 * Decides which network responses are logged, by the sample rates and the payload size limit of
 * the network config, which it follows once started.
 */
interface Gate : PlatformApi {
    /** Whether a response body of [rate] megabytes is over the payload size limit. */
    fun exceedsLimit(rate: Float): Boolean

    /** Runs [block] at the sample rate of the status class of [code]. */
    fun runWithChance(code: Int, block: () -> Unit)

    /** Starts following the network config. */
    fun onStart()
}
