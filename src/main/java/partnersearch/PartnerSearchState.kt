/*
 * Sealed set of states: three without data, two errors carrying an ApiError, and a list of
 * partners with a selection callback.
 */
package partnersearch

import com.miroro.glass.seller.auth.ui.partnersearch.model.PartnerInfo
import app.result.ApiError

sealed class PartnerSearchState {
    object Idle : PartnerSearchState()
    object Loading : PartnerSearchState()
    object Empty : PartnerSearchState()
    data class ErrorSwitchSeller(val failure: ApiError) : PartnerSearchState()
    data class ErrorListLoad(val failure: ApiError) : PartnerSearchState()
    /**
     * Data-class equality also compares onSelect, by reference.
     */
    data class PartnerSearchList(
        val partners: List<PartnerInfo>,
        val onSelect: (PartnerInfo) -> Unit,
    ) : PartnerSearchState()
}
