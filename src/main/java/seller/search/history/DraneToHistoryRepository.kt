/*
 * Wraps DraneToRepository search history calls in ApiResult values. getHistory reads one type's
 * history, sorts it newest first and turns a failure into an empty success. The write methods
 * forward to the service and report success once the call returns; an exception from the service
 * propagates to the caller.
 */
package seller.search.history

import app.result.ApiError
import app.result.ApiResult
import app.route.success
import history.SellerHistoryCenter
import logging.LogTagged
import logging.Logger2
import seller.search.data.DraneToData
import seller.search.data.DraneToRepository

object DraneToHistoryRepository : LogTagged {

    val logTag = Logger2("DraneToHistoryDataManager")

    override val TAG: String
        get() = logTag.tag

    suspend fun getHistory(
        service: DraneToRepository,
        type: String
    ): ApiResult<SellerHistoryCenter, ApiError> {
        // A success whose data is null throws at the !! below. With entries created at 100 and
        // 300, the sorted list puts 300 first.
        val searchHistory = service.getSearchHistory(type)
        when {
            searchHistory.isSuccess() -> return ApiResult.Companion.success(
                SellerHistoryCenter(
                    searchHistory.data!!.history.sortedWith(
                        HistoryTimeComparator()
                    ), type
                )
            )

            // Failures reach callers as a success with an empty list, so callers cannot tell a
            // failed read from no history.
            searchHistory.isFailure() -> return ApiResult.Companion.success(
                SellerHistoryCenter(
                    emptyList(), type
                )
            )

            else -> {
                // Only results that are neither success nor failure are returned unchanged.
                return searchHistory
            }
        }
    }

    suspend fun addHistory(
        service: DraneToRepository,
        type: String,
        history: String
    ): ApiResult<Unit, ApiError> {
        // The two timestamps come from separate clock reads and can differ by a millisecond.
        val entity = DraneToData(
            id = 0,
            searchText = history,
            sourceKey = type,
            createdAt = System.currentTimeMillis(),
            modifiedAt = System.currentTimeMillis()
        )
        service.insertSearch(entity)
        return ApiResult.Companion.success(Unit)
    }

    suspend fun updateHistory(
        service: DraneToRepository,
        oldHistory: String,
        newHistory: String
    ): ApiResult<Unit, ApiError> {
        service.renameSearch(oldHistory, newHistory)
        return ApiResult.Companion.success(Unit)
    }

    suspend fun deleteHistory(
        service: DraneToRepository,
        history: String
    ): ApiResult<Unit, ApiError> {
        service.deleteSearch(history)
        return ApiResult.Companion.success(Unit)
    }

    suspend fun clearHistory(
        service: DraneToRepository
    ): ApiResult<Unit, ApiError> {
        service.clearHistory()
        return ApiResult.Companion.success(Unit)
    }

    suspend fun removeHistory(
        service: DraneToRepository,
        history: String
    ): ApiResult<Unit, ApiError> {
        service.removeSearch(history)
        return ApiResult.Companion.success(Unit)
    }
}
