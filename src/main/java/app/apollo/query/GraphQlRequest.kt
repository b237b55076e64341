/*
 * Runs one GraphQL operation through a subclass-supplied fetch and turns the outcome into an
 * ApiResult. execute may answer from cache first. Otherwise it fetches, records the path, status
 * code and selected headers, then maps GraphQL errors, null data or mapped data to a failure or a
 * success. Successful mapped data is saved to cache when a policy is set. Thrown exceptions go to
 * a second lambda that separates HTTP errors, network or parse errors and everything else, and
 * both paths rebuild serviceName from the latest metadata.
 */
package app.apollo.query

import com.apollographql.apollo3.network.http.HttpInfo
import apollo.network.CoroutineCatching
import apollo.network.ResponseHeaders
import app.cache3.CachePolicy
import app.cache3.CacheRequestType
import app.cache3.ResponseErrorDataParser
import app.cache3.ResponseErrorParser
import app.module3.ApiRegistry
import app.result.ApiError
import app.result.ApiResult
import app.result.ApiResult.Failure
import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.http.HttpHeader
import com.apollographql.apollo3.exception.ApolloHttpException
import com.apollographql.apollo3.exception.ApolloNetworkException
import com.apollographql.apollo3.exception.ApolloParseException
import com.miroro.glass.seller.common.failure.InvalidSessionFailure
import com.miroro.glass.seller.common.failure.SellerFailure
import glass.platform.ExceptionFailure
import glass.platform.GenericServiceFailure
import glass.platform.NetworkConnectionFailure
import app.ui.state.ConnectionStateProvider
import seller.files.SellerFileManager
import java.io.BufferedReader
import java.io.InputStreamReader

/**
 * A null cacheEntry turns off both the cache-first read and the save after success; params go
 * straight to the base use case along with a new SellerFileManager per request.
 */
abstract class GraphQlRequest<DataResponse : Operation.Data, ResultResponse>(params: Map<String, Any?> = mapOf(), val cacheEntry: CachePolicy? = null) :
    SellerBaseUseCase<DataResponse, ResultResponse>(params, true, SellerFileManager()) {
    /**
     * Starts as a fixed default and is replaced by buildServiceName once headers or an exception
     * are handled, so operationName depends on how far execute has run.
     */
    var serviceName: String = "graphqlAPI"
    override val operationName: String
        get() = serviceName
    abstract suspend fun fetchResponse(): ApolloResponse<DataResponse>

    abstract fun mapData(data: DataResponse): ResultResponse

    /**
     * Takes the first header whose name matches exactly; a missing header becomes an empty string,
     * so values from an earlier call are overwritten rather than kept.
     */
    fun readHeaders(resResHeaders: List<HttpHeader>) {
        val correlationIdNode: HttpHeader? = resResHeaders.firstOrNull { it.name == "wm_qos.correlation_id" }
        correlationId = correlationIdNode?.value ?: ""
        val requestHeadersNode: HttpHeader? = resResHeaders.firstOrNull { it.name == "localRequestHeaders" }
        requestHeaders = requestHeadersNode?.value ?: ""
        val requestPayloadNode: HttpHeader? = resResHeaders.firstOrNull { it.name == "localRequestPayload" }
        requestPayload = requestPayloadNode?.value ?: ""
        serviceName = buildServiceName()
    }

    abstract fun buildServiceName(): String

    suspend fun execute(): ApiResult<ResultResponse, ApiError> {
        // Taken before the cache check, so the start time covers cache hits as well as network
        // calls.
        startTimeMillis = System.currentTimeMillis()
        return CoroutineCatching.runCatchingSuspend({
            if (cacheEntry != null) {
                // Only CacheFirst reads the cache before fetching; any other request type goes to
                // the network and may still save afterwards.
                if (cacheEntry.cacheRequestType == CacheRequestType.CacheFirst) {
                    val cached = loadFromCache(cacheEntry)
                    if (cached != null) {
                        return@runCatchingSuspend toSuccess(cached)
                    }
                }
            }
            val response = fetchResponse()
            val metadata = ResponseHeaders.buildResponseMetadata(response)
            // A missing path key gives the text "null" rather than an exception, and apiName
            // mirrors whatever the path turned out to be.
            requestPath = metadata["path"].toString()
            apiName = requestPath
            // With no HttpInfo in the context, statusCode becomes "null" and the header-derived
            // fields keep their earlier values.
            val httpMetadata = response.executionContext[HttpInfo.Key]
            statusCode = httpMetadata?.statusCode.toString()
            httpMetadata?.let { readHeaders(it.headers) }
            if (response.hasErrors()) {
                val errors = response.errors
                // Each error's code comes from extensions: an errorCode key wins even when its
                // value is null, which yields an empty code instead of falling back to code. Every
                // error is logged separately before mapping.
                val failure = errors?.map { error ->
                    val code =
                        error.extensions?.let {
                            if (it.containsKey("errorCode")) {
                                it["errorCode"]?.toString()
                            } else {
                                it["code"]?.toString()
                            }
                        } ?: ""
                    logFailure(SellerFailure(code, error.toString()), error.toString())
                    createFailure(code = code, message = error.extensions?.get("description")?.toString())
                }.orEmpty()
                // An invalid-session failure anywhere in the list beats the first error, e.g.
                // errors [A, invalid session] return the invalid-session failure, with its class
                // simple name as the message.
                val invalidSessionErrors = failure.filterIsInstance<InvalidSessionFailure>()
                if (invalidSessionErrors.isNotEmpty()) {
                    toFailureResult(
                        failure = invalidSessionErrors.first(), errorMessage = invalidSessionErrors.first()::class.simpleName.toString(), processingComplete = false
                    )
                } else {
                    // Only the first error's failure is returned; the others were logged above but
                    // are dropped from the result.
                    toFailureResult(
                        failure = failure[0], errorMessage = "", processingComplete = false
                    )
                }
            } else {
                val data = response.data
                if (data != null) {
                    val mappedData = mapData(data)
                    // A successful response can still be a failure: toFailure inspects the mapped
                    // result, and a non-null answer returns with processingComplete true and skips
                    // the cache save.
                    toFailure(mappedData)?.let { t ->
                        toFailureResult(
                            failure = t, errorMessage = t::class.java.toString(), processingComplete = true
                        )
                    } ?: run {
                        if (cacheEntry != null) {
                            saveToCache(cacheEntry, mappedData)
                        }
                        toSuccess(mappedData)
                    }
                } else {
                    // A response with neither errors nor data is reported as
                    // GenericServiceFailure.
                    toFailureResult(
                        failure = GenericServiceFailure, errorMessage = "response is null", processingComplete = true
                    )
                }
            }
        }, { throwable ->
            when (throwable) {
                is ApolloHttpException -> {
                    // No ApolloResponse exists on this path, so headers and status come from the
                    // exception; readHeaders also rebuilds serviceName here.
                    readHeaders(throwable.headers)
                    statusCode = throwable.statusCode.toString()
                    // Reads the whole body line by line, adding a newline after every line
                    // including the last; a missing body gives an empty string, and the reader is
                    // closed even if reading throws.
                    val bodyString = throwable.body?.inputStream()?.let {
                        val reader = BufferedReader(InputStreamReader(it))
                        try {
                            val sb = StringBuilder()
                            var line: String?
                            while (reader.readLine().also { line = it } != null) {
                                sb.append(line).append("\n")
                            }
                            sb.toString()
                        } finally {
                            reader.close()
                        }
                    } ?: ""
                    val parsedError = ResponseErrorDataParser.parseErrorData(bodyString)?.errors?.firstOrNull()
                    // The single-error format is only parsed when the error list yields nothing
                    val fallbackError = if (parsedError == null) ResponseErrorParser.parseError(bodyString) else null
                    // Falls back per field from list entry to single-error format to empty. If an
                    // entry exists without a code, the code stays empty, because the single-error
                    // format was never parsed.
                    val errorCode = parsedError?.code ?: fallbackError?.errorCode ?: ""
                    val errorMessage = parsedError?.description ?: fallbackError?.errorMessage ?: ""
                    logFailure(SellerFailure(errorCode, errorMessage), bodyString)
                    val failure: ApiError = createFailure(
                        code = errorCode, message = errorMessage
                    )
                    Failure(failure)
                }

                is ApolloNetworkException, is ApolloParseException -> {
                    // Network and parse exceptions share one branch; statusCode gets the
                    // network-failure name in both cases.
                    serviceName = buildServiceName()
                    statusCode = NetworkConnectionFailure::class.simpleName.toString()
                    logServiceError(throwable.localizedMessage ?: "", throwable)
                    val exceptionFailure: ApiError =
                        if (ApiRegistry.getPlatformApi(ConnectionStateProvider::class.java).isConnected()) {
                            ExceptionFailure(throwable)
                        } else {
                            NetworkConnectionFailure(errorData = throwable)
                        }
                    Failure(exceptionFailure)
                }

                else -> {
                    // Any other throwable becomes an ExceptionFailure, with its class name
                    // recorded as the status code.
                    serviceName = buildServiceName()
                    statusCode = ExceptionFailure::class.simpleName.toString()
                    logServiceError(throwable.localizedMessage ?: "", throwable)
                    val failure: ApiError = ExceptionFailure(throwable)
                    Failure(failure)
                }
            }
        })
    }
}
