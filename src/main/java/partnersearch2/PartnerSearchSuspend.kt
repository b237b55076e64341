package partnersearch2

import app.result.ApiError
import app.module3.ApiRegistry
import app.seller.auth.CalviTraService
import com.miroro.glass.seller.auth.api.model.SearchItem
import com.miroro.glass.seller.auth.ui.partnersearch.model.PartnerInfo
import partnersearch.PartnerSearchState.ErrorListLoad
import partnersearch.PartnerSearchState.PartnerSearchList
import logging.Logger3

class PartnerSearchSuspend(private val viewModel: DraneToViewModel) {
    @Suppress("UNCHECKED_CAST")
    suspend operator fun invoke(query: String?) {
        val api = ApiRegistry.requireApi(CalviTraService::class.java)
        // A null query is sent as an empty string.
        val result = api.fetchAccountList(viewModel.entries, query.orEmpty()).executeRequest()
        if (result.isSuccess()) {
            val searchResult = result.data as List<SearchItem>
            // Replaces rather than appends, so each query shows only its own results; an empty
            // result clears the list.
            viewModel.items.clear()
            viewModel.items.addAll(searchResult.map {
                PartnerInfo(it.name, it.displayName, it.id, it.accountStatus)
            })
            // The state gets a snapshot copy of items, so later clears of viewModel.items do not
            // change a list already published. The search runs on the debouncer's background
            // dispatcher, so the state is posted to the main thread.
            viewModel.stateLiveData.postValue(PartnerSearchList(viewModel.items.toList(), viewModel.actions))
        }

        // Checked separately from succeeded, so a result that is neither only leaves the state
        // unchanged.
        if (result.isFailure()) {
            val error = result.error as ApiError
            Logger3.error(viewModel.logTag, error.details.toString(), null)
            viewModel.stateLiveData.postValue(ErrorListLoad(error))
        }
    }
}
