/*
 * Supplies shared machinery for use cases: a file cache keyed by policy path, translation of HTTP
 * status and server error codes into ApiError types, and diagnostic plus analytics logging for
 * each outcome. Subclasses give the operation name and, by overriding deserialize and
 * toCacheString, the JSON form of their result, which saveToCache and loadFromCache wrap in a
 * CachedFile record. The mutable request fields are shared state that must be filled in before a
 * result is built, since createFailure reads statusCode and buildAnalyticsParams reads all of
 * them.
 */
package app.apollo.query

import com.squareup.moshi.Moshi
import okhttp3.ResponseBody
import app.analytics.events.AnalyticsTracker
import app.analytics.events.AsyncEvent
import app.cache3.CachePolicy
import app.cache3.ResponseErrorDataParser
import app.cache3.ResponseErrorParser
import app.module3.ApiRegistry
import app.result.ApiError
import app.result.ApiResult.Failure
import app.result.ApiResult.Success
import com.miroro.glass.seller.common.failure.AccessForbiddenFailure
import com.miroro.glass.seller.common.failure.InvalidSessionFailure
import com.miroro.glass.seller.common.failure.InvalidStateFailure
import com.miroro.glass.seller.common.failure.PageNotFoundFailure
import com.miroro.glass.seller.common.failure.SellerFailure
import com.miroro.glass.seller.common.failure.ServerBusyFailure
import com.miroro.glass.seller.common.file.model.CachedFile
import com.miroro.glass.seller.common.usecase.adapter.SpannableStringAdapter
import diagnostics2.DiagnosticMetaData
import diagnostics2.LogSink
import glass.platform.GenericServiceFailure
import java.io.BufferedReader
import java.io.File
import java.io.IOException
import java.io.InputStreamReader
import logging.Logger3
import seller.files.SellerFileManager
import events.EventSource

/**
 * Base class for Seller use cases, with shared file caching, error mapping and analytics logging.
 */
abstract class SellerBaseUseCase<T, ResultResponse>(
	val requestParams: Map<String, Any?>,
	val requiresSession: Boolean = false,
	val cacheStore: SellerFileManager = SellerFileManager()
) {
	/**
	 * Request start in epoch milliseconds; buildAnalyticsParams reports the time since it as etm,
	 * so if it is left at 0, etm equals the current epoch time.
	 */
	var startTimeMillis: Long = 0

	var correlationId: String = ""
	var requestPayload: String = ""
	var requestHeaders: String = ""
	/**
	 * HTTP status as text; empty marks a cached result, and createFailure checks it before any
	 * error code.
	 */
	var statusCode: String = ""
	var requestPath: String = ""
	var apiName: String = ""

	@Throws(IOException::class)
	open fun deserialize(moshi: Moshi, data: String): ResultResponse? {
		return null
	}

	open fun mapSellerFailure(failure: SellerFailure): ApiError = failure

	/**
	 * Returns a name of the operation used for analytics (query or mutation name)
	 */
	abstract val operationName: String?

	fun createFailure(code: String, message: String?) =
		when {
			// HTTP status wins over the body code, so status "401" gives InvalidSessionFailure
			// whatever the code is. Only when no status branch matches is the code examined:
			// status "400" with code "PAM_API" gives InvalidStateFailure, status "500" with an
			// empty code gives GenericServiceFailure, and status "500" with code "E1" goes to
			// mapSellerFailure.
			statusCode == "401" -> {
				InvalidSessionFailure
			}
			statusCode == "403" -> {
				AccessForbiddenFailure(requiresSession)
			}
			statusCode == "404" -> {
				PageNotFoundFailure
			}
			statusCode == "429" -> {
				ServerBusyFailure(requiresSession)
			}
			code.isEmpty() -> {
				GenericServiceFailure
			}
			code == "401" -> {
				InvalidSessionFailure
			}
			(code == "PAM_API" || code == "UNAUTHORIZED") && statusCode == "400" -> {
				InvalidStateFailure
			}
			else -> {
				mapSellerFailure(
					SellerFailure(
						code,
						message
					)
				)
			}
		}

	fun toSuccess(data: ResultResponse): Success<ResultResponse> {
		ApiRegistry.getPlatformApi(LogSink::class.java)
			.logEvent("apiSuccess", DiagnosticMetaData(EventSource.SELLERCENTER, listOf(CONTEXT_WALMART_SELLER), buildAnalyticsParams()), "Api request success")

		ApiRegistry.getPlatformApi(AnalyticsTracker::class.java).track(
			AsyncEvent(
				"apiSuccess",
				"message" to "Api request success${buildAnalyticsParams()}"
			)
		)

		return Success(
			data
		)
	}

	fun toFailureResult(
		failure: ApiError,
		errorMessage: String,
		processingComplete: Boolean = true
	): Failure<ApiError> {
		// Passing false skips logging, so a caller whose failure was already logged, as
		// parseErrorResponse does, avoids a second record.
		if (processingComplete) {
			logFailure(failure, errorMessage)
		}

		return Failure(
			failure
		)
	}

	/**
	 * Save data to the file cache
	 */
	fun saveToCache(policy: CachePolicy, data: ResultResponse) {
		val moshi = Moshi.Builder().add(SpannableStringAdapter()).build()

		try {
			// A blank policy path falls back to the subclass's simple name, which gives each use
			// case its own default file; loadFromCache resolves the path the same way, and the two
			// must match for saved data to be found.
			val filePath = if (policy.cacheFilePath.trim().isEmpty()) {
				javaClass.simpleName
			} else {
				policy.cacheFilePath
			}

			SellerFileManager.writeCachedFile(filePath, toCacheString(moshi, data))
		} catch (e: Exception) {
			Logger3.log("SellerGQLBaseUseCase", "saveData: ${e.message}", null)
		}
	}

	fun loadFromCache(policy: CachePolicy): ResultResponse? {
		val filePath = if (policy.cacheFilePath.trim().isEmpty()) {
			javaClass.simpleName
		} else {
			policy.cacheFilePath
		}

		val file = File(SellerFileManager.getCacheDir(), filePath)

		val cachedFile = if (file.exists()) {
			// readText sits outside the try, so an I/O error while reading propagates; only a
			// malformed record is turned into null.
			val data = file.readText()
			try {
				Moshi.Builder().build().adapter(CachedFile::class.java).fromJson(data)
			} catch (e: Exception) {
				null
			}
		} else {
			null
		}

		return if (cachedFile != null) {
			// An entry expires once lastSavedTime plus cacheTimeout is earlier than now: saved at
			// 1,000 with a timeout of 500, it is still served at 1,400, but at 1,600 the file
			// named by absolutePath is deleted and null is returned.
			if ((cachedFile.lastSavedTime + policy.cacheTimeout) < System
					.currentTimeMillis()
			) {
				cachedFile.absolutePath?.let {
					try {
						File(
							it
						).delete()
					} catch (e: Exception) {
						Logger3.log("CachedFile", "delete : ${e.message}", null)
					}
				}
				null
			} else {
				val moshi = Moshi.Builder().add(SpannableStringAdapter()).build()
				try {
					deserialize(
						moshi,
						cachedFile.data.orEmpty()
					)
				} catch (e: Exception) {
					null
				}
			}
		} else {
			null
		}
	}

	fun parseErrorResponse(body: ResponseBody?): ApiError {
		val jsonResp = body?.byteStream()?.let { inputStream ->
			val reader = BufferedReader(InputStreamReader(inputStream))
			val stringBuilder = StringBuilder()
			var line: String?
			while (reader.readLine().also { line = it } != null) {
				stringBuilder.append(line)
				stringBuilder.append("\n")
			}
			reader.close()

			stringBuilder.toString()
		}.orEmpty()

		val errorDataResponse = ResponseErrorDataParser.parseErrorData(jsonResp)
		val error = errorDataResponse?.errors?.firstOrNull()
		// The error-list format is tried first, and the single-error format only when that list is
		// absent or empty; code and message default to empty strings, which createFailure turns
		// into a generic failure unless the status code matches a branch.
		val oldError = if (error == null) {
			ResponseErrorParser.parseError(
				jsonResp
			)
		} else
			null

		val code = error?.code ?: oldError?.errorCode ?: ""
		val message = error?.description ?: oldError?.errorMessage ?: ""

		// The raw SellerFailure and the full body are logged before mapping, so the log keeps the
		// server's code even when createFailure returns another type.
		logFailure(
			SellerFailure(code, message),
			jsonResp
		)

		return createFailure(code, message)
	}

	fun logFailure(failure: ApiError, payload: String) {
		// Because buildAnalyticsParams is added last, its replay URL entry replaces the one here,
		// so a missing tracker is logged as the not-ready message rather than null; errors that
		// are not SellerFailure are reported by class name.
		val params =
			(mapOf(
				"errorCode" to (if (failure is SellerFailure) failure.code else failure::class.simpleName),
				"errorPayload" to payload,
				"aldaVioReplayUrl" to ApiRegistry.getApi(app.aldavio.api.AnalyticsTracker::class.java)?.replayUrl
			) + buildAnalyticsParams())

		ApiRegistry.getPlatformApi(LogSink::class.java)
			.logWithPayload(DiagnosticMetaData(EventSource.SELLERCENTER, listOf(CONTEXT_WALMART_SELLER), params), failure, (failure.message ?: failure::class.simpleName))
		ApiRegistry.getPlatformApi(AnalyticsTracker::class.java).track(
			AsyncEvent(
				"apiFailure", *params.toList().toTypedArray()
			)
		)
	}

	fun logServiceError(errorPayload: String, e: Throwable) {
		val params =
			(buildAnalyticsParams() + listOf("errorMessage" to e.message)).toList().toTypedArray()

		ApiRegistry.getPlatformApi(AnalyticsTracker::class.java).track(
			AsyncEvent(
				"serviceError", *params
			)
		)
		ApiRegistry.getPlatformApi(LogSink::class.java)
			.logError(DiagnosticMetaData(
				EventSource.SELLERCENTER,
				listOf(CONTEXT_WALMART_SELLER),
				(mapOf(
					"errorPayload" to  errorPayload,
					"errorMessage" to e.message) + buildAnalyticsParams())
					),
					"apiFailure",
					e.message,
					e
					)

		Logger3.log(
			"SellerRestBaseUseCase",
			"logErrorAnalytics: ${statusCode}  -  ${e.message}  -    $requestPath",
			null
		)
	}

	/**
	 * Override this method to serialize your implementation's result type
	 */
	open fun toCacheString(moshi: Moshi, data: ResultResponse): String? {
		return null
	}

	/**
	 * Implementations should override this method if mapping an exception
	 */
	open fun mapException(e: Exception): ApiError? {
		return null
	}

	/**
	 * Implementations should override this method if mapping the REST response
	 */
	open fun toFailure(response: ResultResponse): ApiError? {
		return null
	}

	/**
	 * Builds the parameter map attached to every log and analytics event. For example, an empty
	 * statusCode adds cache=true, while "500" adds statusCode=500. An operationName of "restAPI"
	 * adds restApiName from apiName, and any other value adds gqlOperationName. An empty
	 * correlationId or apiName appears as "Not available".
	 */
	fun buildAnalyticsParams(): Map<String, Any?> {
		return mapOf(
			"etm" to (System.currentTimeMillis() - startTimeMillis),
			"ctx" to CONTEXT_WALMART_SELLER,
			"wsOperationName" to operationName,
			"sellerPageName" to requestParams["sellerPageName"],
			"correlationId" to correlationId.ifEmpty { "Not available" },
			"requestPayload" to requestPayload,
			"requestHeaders" to requestHeaders,
			"aldaVioReplayUrl" to (ApiRegistry.getApi(
				app.aldavio.api.AnalyticsTracker::class.java
			)?.replayUrl ?: QUANTUM_METRICS_NOT_READY_MESSAGE),
			"requestPath" to requestPath,
			"wsRequestUrl" to apiName.ifEmpty { "Not available" },
		) + (if (statusCode == "") mapOf("cache" to true) else mapOf("statusCode" to statusCode)) +
				if (operationName == "restAPI") {
					mapOf("restApiName" to apiName)
				} else {
					mapOf("gqlOperationName" to operationName)
				}
	}

	companion object {
		/**
		 * Reported in place of the replay URL whenever that tracker is not registered or has no
		 * URL yet.
		 */
		const val QUANTUM_METRICS_NOT_READY_MESSAGE = "Quantum Metric has not finished initializing. Please try again shortly."
		private const val CONTEXT_WALMART_SELLER = "WalmartSeller"
	}
}
