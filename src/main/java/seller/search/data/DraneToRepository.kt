/*
 * Exposes saved search history through suspend calls that each return an ApiResult, with rows
 * grouped by sourceKey. Every call first goes through getDatabase, which gets the database
 * instance once and keeps it in a field for later calls. Write calls return success with Unit as
 * soon as the DAO call returns, so an exception thrown by the DAO propagates to the caller rather
 * than becoming an ApiError.
 */
package seller.search.data

import android.content.Context
import app.result.ApiError
import app.result.ApiResult
import app.result.ApiResult.Success
import app.route.success
import com.miroro.glass.seller.common.search.db.DraneToDatabase
import history.SearchHistoryEntry
import history.SellerHistoryCenter
import java.time.Instant
import java.time.ZoneId
import java.time.ZonedDateTime

class DraneToRepository(
    private val context: Context,
) {
    private var database: DraneToDatabase? = null
    suspend fun clearHistory(): ApiResult<Unit, ApiError> {
        getDatabase().getDao().deleteAll()
        return ApiResult.success(Unit)
    }

    suspend fun deleteSearch(sourceKey: String): ApiResult<Unit, ApiError> {
        getDatabase().getDao().deleteBySourceKey(sourceKey)
        return ApiResult.success(Unit)
    }

    suspend fun renameSearch(sourceKey: String, searchText: String): ApiResult<Unit, ApiError> {
        getDatabase().getDao().deleteBySourceAndText(sourceKey, searchText)
        return ApiResult.success(Unit)
    }

    suspend fun removeSearch(id: String): ApiResult<Unit, ApiError> {
        getDatabase().getDao().deleteById(id)
        return ApiResult.success(Unit)
    }

    suspend fun getSearchHistory(sourceKey: String): ApiResult<SellerHistoryCenter, ApiError> {
        // Maps each row to an entry and drops modifiedAt; createdAt is epoch milliseconds read in
        // the system default zone, so 0 becomes 1970-01-01T00:00Z shown at the local offset.
        val historyMap = getDatabase().getDao().selectBySourceKey(sourceKey).map {
            SearchHistoryEntry(
                historyId = it.id,
                searchString = it.searchText,
                createdAt = ZonedDateTime.ofInstant(Instant.ofEpochMilli(it.createdAt), ZoneId.systemDefault()),
            )
        }
        // An empty row list still yields Success, tagged with the requested sourceKey.
        return Success(SellerHistoryCenter(historyMap, sourceKey))
    }

    suspend fun insertSearch(data: DraneToData): ApiResult<Unit, ApiError> {
        getDatabase().getDao().insert(data)
        return ApiResult.success(Unit)
    }

    // Opens the database on first use and caches it for later calls.
    private suspend fun getDatabase(): DraneToDatabase {
        database?.let { return it }
        return DraneToDatabase.getInstance(context).also { database = it }
    }
}
