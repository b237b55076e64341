/*
 * Runs a profile update as a suspending function of a coroutine scope. It builds a request through
 * the registered seller service from the view model's entries, executes it, and reports back
 * through the view model. On success an empty outcome is posted to its filters; on failure a
 * localized message is posted. Loading is switched off in both cases.
 */
package app.filter

import com.miroro.android.seller.R
import logging.Logger3
import app.module3.ApiRegistry
import app.result.ApiError
import app.state2.Outcome
import app.styledtext.StringsHelper
import com.miroro.glass.seller.account.ui.info.model.UpdateProfileResponse
import kotlinx.coroutines.CoroutineScope
import seller.contracts.SellerAppService

class UpdateProfileCoroutine(
    val profileId: String,
    val profileType: String,
    val viewModel: DorleRelViewModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val sellerAppService = ApiRegistry.requireApi(SellerAppService::class.java)
        // The entries are copied into a new LinkedHashMap, which keeps their order, so later
        // changes to the view model's map don't alter this payload.
        val graphQlRequest = sellerAppService.buildPayload(profileId, profileType, LinkedHashMap<String, Any>(viewModel.entries))
        val apiResult = graphQlRequest.execute()
        if (apiResult.isSuccess()) {
            val updateProfileResponse = apiResult.data as UpdateProfileResponse
            Logger3.log(viewModel.logTag, "viewmodel suc:" + updateProfileResponse.updateProfile.status, null)
            viewModel._filters.postValue(Outcome.Empty.instance)
            viewModel.onLoading(false)
        }
        // This is checked apart from success, so a result that is neither leaves the loading state
        // and filters untouched.
        if (apiResult.isFailure()) {
            val apiError = apiResult.error as ApiError
            Logger3.log(viewModel.logTag, "viewmodel failes:$apiError", null)
            viewModel.onLoading(false)
            viewModel._filters.postValue(Outcome.Value(StringsHelper.getString(R.string.update_profile_coroutine_text)))
        }
    }
}
