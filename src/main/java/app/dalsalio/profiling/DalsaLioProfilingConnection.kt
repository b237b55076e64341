/*
 * Runs profiling HTTP requests as coroutines on a shared scope, using an OkHttp client from the
 * session flow provider. When a platform flag is set, that client is rebuilt without the session
 * snapshot's interceptors. httpRequest stores the launched job so cancelProfiling can cancel the
 * latest request, and that also cancels its in-flight OkHttp call. Both results and failures reach
 * the caller through TMXCallback.onComplete, with negative codes for failures. Host lookups block
 * the caller and only log failures, and the socket methods do nothing.
 */
package app.dalsalio.profiling

import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import okhttp3.Headers
import app.flags.PlatformInfo
import app.module3.ApiRegistry
import com.tortazo.dalsalio.TMXProfilingConnectionsInterface
import apollo.network.CoroutineCatching.runCatchingSuspend
import cookies.SessionFlowProvider
import app.coroutine2.ScopeProvider
import java.net.InetAddress
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import logging.LogTagged
import logging.Logger2
import logging.Logger3
import okhttp3.Headers.Companion.toHeaders
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.internal.checkOffsetAndCount

/**
 * Implements the DalsaLio profiling transport: HTTP requests run as coroutines, host lookups
 * block, and the socket methods do nothing.
 */
public class DalsaLioProfilingConnection : TMXProfilingConnectionsInterface, LogTagged {
    private val logger: Logger2 = Logger2("DalsaLioProfilingConnection")
    /**
     * Read once, on first use of the client, and decides whether interceptors are stripped.
     */
    private val configLazy: kotlin.Lazy<Boolean> = lazy {
        ApiRegistry.getPlatformApi(PlatformInfo::class.java).shouldStripInterceptors()
    }
    /**
     * Holds only the most recently launched request, because each httpRequest call overwrites it;
     * earlier jobs can no longer be cancelled through cancelProfiling.
     */
    private var job: Job? = null
    /**
     * Built lazily once, so the client reflects the flag and the session's interceptors as they
     * are at the first request, not at later ones.
     */
    private val apiServiceLazy: kotlin.Lazy<OkHttpClient> = lazy {
        var apiService = ApiRegistry.getPlatformApi(SessionFlowProvider::class.java).stateFlow
        // When enabled, the session snapshot's interceptors are removed from the profiling client
        if (this@DalsaLioProfilingConnection.configLazy.value) {
            val builder = apiService.newBuilder()
            builder.interceptors().removeIf(ActionPredicate(FirstClassMatchChecker))
            builder.networkInterceptors().removeIf(ValuePredicate(SecondClassMatchChecker))
            apiService = builder.build()
        }
        apiService
    }

    public override fun cancelProfiling() {
        // Only an active job is cancelled; a finished or never-launched request makes this a
        // no-op.
        this.job?.let { job ->
            if (job.isActive) {
                val exception = CancellationException("TMX Profiling canceled.")
                exception.initCause(null)
                job.cancel(exception)
            }
        }
    }

    public override fun closeSocket(host: String?, port: Int) {}

    public override val TAG: String get() = this.logger.tag

    public override fun httpRequest(method: TMXProfilingConnectionsInterface.HttpMethod?, url: String?, headers: MutableMap<String?, String?>?, body: ByteArray?, callback: TMXProfilingConnectionsInterface.TMXCallback?) {
        // Returns at once; the callback fires later from the launched coroutine.
        this.job = ApiRegistry.requireApi(ScopeProvider::class.java).scope.launch {
            runCatchingSuspend(
                {
                    val requestBuilder = Request.Builder()
                    requestBuilder.url(url!!)
                    if (method == TMXProfilingConnectionsInterface.HttpMethod.POST) {
                        val requestBody = if (body != null) {
                            // Body over the whole array, without a content type
                            val length = body.size
                            // Offset 0 with a length equal to the array size always passes this
                            // range check.
                            checkOffsetAndCount(body.size.toLong(), 0L, length.toLong())
                            body.toRequestBody(null, 0, length)
                        } else {
                            null
                        }
                        requestBuilder.method("POST", requestBody)
                    } else {
                        requestBuilder.method("GET", null)
                    }
                    requestBuilder.headers((headers as Map<String, String>).toHeaders())
                    val request = requestBuilder.build()
                    val call = this@DalsaLioProfilingConnection.apiServiceLazy.value.newCall(request)
                    // Bridges OkHttp's asynchronous enqueue into a suspension so that cancelling
                    // the coroutine can reach the call.
                    val response = suspendCancellableCoroutine<Response> { continuation ->
                        call.enqueue(ContinuationCallback(continuation))
                        // If the job is cancelled while waiting, the OkHttp call is cancelled too,
                        // so the request does not keep running without a listener.
                        continuation.invokeOnCancellation {
                            try {
                                call.cancel()
                            } catch (e: Throwable) {
                                // cancellation failures are ignored
                            }
                        }
                    }
                    // use closes the response, and with it the body, after the callback returns.
                    response.use {
                        val code = it.code
                        // Only status 200 passes the body bytes; any other code, such as 204 or
                        // 404, reports the code with null data.
                        if (code != 200) {
                            callback?.onComplete(TMXProfilingConnectionsInterface.TMXHttpResponseCode(code), null)
                        } else {
                            callback?.onComplete(TMXProfilingConnectionsInterface.TMXHttpResponseCode(code), it.body?.source()?.readByteArray())
                        }
                    }
                },
                { exception: Exception ->
                    Logger3.error(this@DalsaLioProfilingConnection.logger.tag, "TMX Error", exception)
                    // Failures map to negative codes: an unknown host gives -3, a socket timeout
                    // gives -4, and any other exception gives -1.
                    callback?.onComplete(
                        when (exception) {
                            is UnknownHostException -> TMXProfilingConnectionsInterface.TMXHttpResponseCode(-3)
                            is SocketTimeoutException -> TMXProfilingConnectionsInterface.TMXHttpResponseCode(-4)
                            else -> TMXProfilingConnectionsInterface.TMXHttpResponseCode(-1)
                        },
                        null
                    )
                }
            )
        }
    }

    /**
     * Blocks the calling thread for the lookup and discards the resulting address; only an unknown
     * host is caught and logged.
     */
    public override fun resolveHostByName(host: String?) {
        try {
            InetAddress.getByName(host)
        } catch (e: UnknownHostException) {
            this.logger.tag.also { tag ->
                Logger3.sink?.error(tag, "TMX resolveHostByName Failed", e)
            }
        }
    }

    /**
     * Does nothing and never invokes the callback.
     */
    public override fun sendSocketRequest(host: String?, port: Int, data: ByteArray?, secure: Boolean, callback: TMXProfilingConnectionsInterface.TMXCallback?) {}

    public override fun socketRequest(host: String?, port: Int, data: String?) {}
}
