package stepupapi

import android.os.Bundle

/**
 * The one-time-code (MelleRo) step-up API, looked up through ApiRegistry: builds the destination
 * that the sign-in screen opens to run the flow.
 */
interface MelleRoApi {

    /** The flow's destination, or null when there is nothing to open. */
    fun createDestination(): Destination?

    /** A navigation graph to open, inside the host that [hostFragment] describes. */
    interface Destination {
        fun graphId(): Int

        fun hostFragment(): Host
    }

    /** The host of a destination: the graph it starts and the arguments it starts with. */
    interface Host {
        fun graphId(): Int

        val arguments: Bundle?
    }
}
