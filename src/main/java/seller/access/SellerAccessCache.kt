/*
 * Keeps an in-memory copy of seller access data that SellerAccessPreference backs, together with
 * the fetch time used for expiry. setAccessStatus launches a request on the IO dispatcher. On
 * success it saves the data with the current epoch seconds, then refreshAccess reloads both values
 * under the mutex. On failure it retries up to the configured count and calls clearAccess. All
 * background work runs in the given scope plus the exception handler built from
 * SellerAccessApiLocator.
 */
package seller.access

import app.seller.access.SellerBlockingInfoProvider
import com.miroro.glass.seller.access.model.SellerAccessData
import seller.config.SellerAccessConfig
import java.time.OffsetDateTime
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import message.AccessMessageInfo
import app.module3.ApiRegistry
import app.result.ApiError
import app.seller.access2.SellerAccessPreference
import app.seller2.SellerPageViewModel

class SellerAccessCache(context: CoroutineScope) : SellerAccessStore {
    /**
     * Volatile so that callers on other threads see writes made inside IO coroutines.
     */
    @Volatile
    private var accessData: SellerAccessData? = null

    @Volatile
    private var lastFetchEpoch: Long? = null

    private val accessLock = Mutex()

    private var fetchJob: Job? = null

    private val store =
        SellerAccessPreference()
    private val apiLazy: Lazy<Any?> = lazy(SellerAccessApiLocator)
    /**
     * This line forces the lazy value during construction, and the cast throws if the object is
     * not a CoroutineExceptionHandler.
     */
    private val scope2 = context + (apiLazy.value as CoroutineExceptionHandler)

    override fun clearAccess() {
        scope2.launch(Dispatchers.IO) {
            // The shared mutex keeps a clear from interleaving with a refresh.
            accessLock.withLock {
                store.refreshAccessData()
                accessData = null
                lastFetchEpoch = null
            }
        }
    }

    override fun hasAccess(): Boolean {
        // A null fetch time, meaning never loaded or cleared, gives false. For example, fetched at
        // 1000 and now 1030 with a timeout of 60 gives 30 < 60, so true.
        return lastFetchEpoch?.let {
            val epochTimeNow = OffsetDateTime.now().toEpochSecond()
            epochTimeNow - it < ApiRegistry.requireApi(SellerAccessConfig::class.java)
                .accessControlCacheTimeout
        } ?: false
    }

    override fun refreshAccess() {
        scope2.launch(Dispatchers.IO) {
            accessLock.withLock {
                // This runs asynchronously, so callers see the old values until the coroutine
                // finishes.
                accessData = store.loadAccessData()
                lastFetchEpoch = store.loadAccessDataFetchTime()
            }
        }
    }

    override fun isAccessLoading(): Boolean {
        return accessData != null
    }

    override fun getAccessData(): SellerAccessData? {
        return accessData
    }

    override fun setAccessStatus(status: Int) {
        fetchJob?.let {
            if (it.isActive) {
                return // Another job is already running, skip this execution
            }
        }

        fetchJob = scope2.launch(Dispatchers.IO) {
            val result = SellerPageViewModel().executeRequest()
            if (result.isSuccess()) {
                val accessData: SellerAccessData = result.data as SellerAccessData
                val timeNow = OffsetDateTime.now().toEpochSecond()
                store.saveAccessData(accessData, timeNow)
                // This launches a separate coroutine and does not wait for it.
                refreshAccess()
            }

            // If the API call fails, retry a few times
            if (result.isFailure()) {
                val error: ApiError? = result.error as ApiError?
                if (status < ApiRegistry.requireApi(SellerAccessConfig::class.java).sellerAccessRetryCount) {
                    // The current coroutine is still active, so clearing the job lets the nested
                    // call pass the active-job check. With a retry count of 3, statuses 0, 1 and 2
                    // retry, and status 3 stops.
                    fetchJob = null
                    setAccessStatus(status + 1)
                }
                // This runs on every failure, including failures that scheduled a retry.
                clearAccess()
            }
        }
    }

    override fun getAccessMessageInfo(): AccessMessageInfo {
        // When the registry returns null, this falls back to reflective no-arg construction, which
        // throws if no accessible constructor exists.
        return AccessMessageInfo(
            ApiRegistry.getApi(
                SellerBlockingInfoProvider::class.java
            ) ?: SellerBlockingInfoProvider::class.java.newInstance()
        )
    }

    // Stores the given access data with the current time, then reloads it
    override fun setAccessData(accessData: SellerAccessData) {
        scope2.launch(Dispatchers.IO) {
            // Epoch seconds, the unit that hasAccess compares against the timeout.
            val timeNow = OffsetDateTime.now().toEpochSecond()
            store.saveAccessData(accessData, timeNow)
            refreshAccess()
        }
    }
}
