package viewmodel

import app.analytics.info.AnalyticsInformation
import kotlinx.coroutines.CoroutineScope
import passkey.AuthOperationHandler

/**
 * Removes the passkey [passkeyId] through [viewModel], reporting the request for the page of
 * [analyticsInformation]; launched in the view model's scope so it outlives the confirmation sheet.
 */
class RemovePasskeyCoroutine(
    private val passkeyId: String,
    private val analyticsInformation: AnalyticsInformation,
    private val viewModel: AuthOperationHandler,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.deletePasskey(passkeyId, analyticsInformation)
    }
}
