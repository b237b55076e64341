/*
 * Defines an HTTP client engine as a closeable coroutine scope that executes Ktor request data,
 * accepts OkHttp interceptors and reports its supported capabilities. The default
 * executeWithCallContext runs execute under a per-call job, so the call is cancelled along with
 * its caller. It is refused once the engine's own job is no longer active.
 */
package http.client.engine

import okhttp3.Interceptor
import io.ktor.client.request.HttpRequestData as RequestData
import io.ktor.client.request.HttpResponseData as ResponseData
import io.ktor.client.engine.ClientEngineClosedException
import java.io.Closeable
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.currentCoroutineContext

public interface HttpClientEngine : CoroutineScope, Closeable {
    suspend fun execute(request: RequestData): ResponseData

    fun addInterceptor(interceptor: Interceptor)

    fun getSupportedCapabilities(): Set<Capability<*>>

    // Runs the request in a call context whose job is tied to the request's job and cancelled with the caller's job.
    @OptIn(InternalCoroutinesApi::class)
    suspend fun executeWithCallContext(request: RequestData): ResponseData {
        val callJob = Job(request.executionContext)
        val callContext = coroutineContext + callJob + CALL_CONTEXT_NAME
        val outerJob = currentCoroutineContext()[Job]
        if (outerJob != null) {
            // With onCancelling set to true, the handler runs as soon as the outer job starts
            // cancelling; a normal completion passes a null cause and leaves the call job running.
            val cleanupHandle = outerJob.invokeOnCompletion(onCancelling = true) { cause ->
                if (cause != null) {
                    callJob.cancel(CancellationException(cause.message))
                }
            }
            // Disposing the handle when the call job completes stops the outer job from keeping
            // the handler after the call is finished.
            callJob.invokeOnCompletion { cleanupHandle.dispose() }
        }

        val context = callContext + CallContextElement(callContext)
        return async(context) {
            val engineJob = this@HttpClientEngine.coroutineContext[Job]
            // A missing engine job counts as inactive, so the request fails with
            // ClientEngineClosedException without calling execute.
            if (!(engineJob?.isActive ?: false)) {
                throw ClientEngineClosedException()
            }
            execute(request)
        }.await()
    }
}
