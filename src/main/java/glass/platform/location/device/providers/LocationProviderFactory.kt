package glass.platform.location.device.providers

import kotlinx.coroutines.CoroutineScope

/**
 * Holds the scope that the providers it creates (getLocationProvider) run in.
 */
internal class LocationProviderFactory(
    val scope: CoroutineScope
) {

    companion object
}
