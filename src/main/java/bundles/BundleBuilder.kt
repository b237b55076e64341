package bundles

import android.os.Bundle

/**
 * Builds the arguments of a navigation host fragment: the navigation graph and its start
 * destination, each under the key that the host reads it by.
 */
object BundleBuilder {
    @JvmStatic
    fun create(graphId: Int, destinationId: Int, graphKey: String, destinationKey: String): Bundle =
        Bundle().apply {
            putInt(graphKey, graphId)
            putInt(destinationKey, destinationId)
        }

    /** An empty bundle, for extras that the caller hands on as they are. */
    @JvmStatic
    fun create(): Bundle = Bundle()
}
