package app.cohort

import app.dorreria.ui.DorreRiaState
import app.module3.ApiRegistry
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Collects the device location, forwarding every result, success or failure, to the view model's
 * location live data. Its launchers start it only once location services are on (and, after the
 * settings screen, both location permissions are held).
 * launch makes the coroutine that runs it, so the completion argument is unused.
 */
class LocationSettingsCollector(
    private val viewModel: LocationViewModel,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        ApiRegistry.requireApi(DorreRiaState::class.java).locationProvider.locationFlow.collect { result ->
            viewModel.locationLiveData.postValue(result)
        }
    }
}
