package glass.platform.location.device.providers

import kotlinx.coroutines.CoroutineScope

/**
 * Only holds the scope; it has no members of its own.
 */
internal class LocationProviderFactory(
    private val scope: CoroutineScope
) {

    companion object
}
