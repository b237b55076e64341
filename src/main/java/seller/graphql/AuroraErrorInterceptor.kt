package seller.graphql

import okhttp3.Headers
import okhttp3.Headers.Companion.toHeaders
import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okio.Buffer
import org.json.JSONObject

/**
 * AuroraErrorInterceptor handles GraphQL requests bound to the aurora URL. It keeps only the
 * operationName, query and variables of the request body and, for any response that is not a
 * success response of code 200, adds the request payload and headers to the response headers.
 */
class AuroraErrorInterceptor : Interceptor {

    // Operation names whose variables are not copied into the response headers.
    private val localOperationNames = listOf(
        "updatePassword"
    )

    // Request headers whose values carry credentials and are masked in the response headers.
    private val credentialHeaderNames = listOf(
        "Authorization",
        "Proxy-Authorization",
        "Cookie"
    )

    private fun describeHeaders(headers: Headers): String {
        // Header names are compared ignoring case; toMap keeps only the last value of a repeated
        // header name.
        return headers.map { (name, value) ->
            name to if (credentialHeaderNames.any { it.equals(name, ignoreCase = true) }) "***" else value
        }.toMap().toString()
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()

        // Checks whether the request is bound to the Aurora URL
        if (request.url.toString().contains("aurora") && request.url.toString().endsWith("/gql")) {
            // Reads the request body as a string.
            val payloadResponse = try {
                val buffer = Buffer()
                request.body?.let {
                    it.writeTo(buffer)
                    buffer.readUtf8()
                }
            } catch (e: Exception) {
                null
            }
            val updatedRequest = request.newBuilder()
            // A body that is not a JSON object yields null, and the request is sent unmodified.
            val parentJson = try {
                payloadResponse?.let {
                    val parentPayload = JSONObject(it)
                    parentPayload
                }
            } catch (e: Exception) {
                null
            }

            var currentTransactionId = ""
            var shouldInterceptPayload = true

            // Replace payload with filtered payload
            if (parentJson != null) {
                // will extract and add contents if required keys are present
                val parentVals = listOf("operationName", "query", "variables")
                val parentObj = JSONObject()
                parentVals.forEach { key ->
                    if (parentJson!!.has(key)) {
                        if (key == "variables") {
                            // Only the variables value is kept for the error header; operationName
                            // and query are not included.
                            currentTransactionId = parentJson.get(key).toString()
                        } else if (key == "operationName" && localOperationNames.contains(parentJson.get(key).toString())) {
                            // A listed operation name clears the variables from the error header
                            // even though they stay in the request body.
                            shouldInterceptPayload = false
                        }
                        parentObj.put(key, parentJson.get(key))
                    }
                }

                val finalPayload = parentObj.toString()
                val contentType: MediaType? =
                    "application/json".toMediaTypeOrNull()
                val requestBody: RequestBody = finalPayload.toRequestBody(contentType)
                // The request is always re-sent as POST with a JSON body holding only the kept
                // keys.
                updatedRequest.method("POST", requestBody)
                request = updatedRequest.build()
            }
            var response = chain.proceed(request)
            // Any code other than 200, including other 2xx codes, gets the extra headers.
            if (response.code != 200) {
                currentTransactionId = if (shouldInterceptPayload) {
                    currentTransactionId
                } else {
                    ""
                }
                // Attach the request payload and headers to the error response
                val builder = response.newBuilder()
                // copy the current response headers
                val headerMap = LinkedHashMap<String, String>()
                // Putting headers into a map keeps one value per name, so repeated headers
                // collapse to their last value.
                headerMap.putAll(response.headers)
                headerMap["localRequestPayload"] = currentTransactionId
                headerMap["localRequestHeaders"] = describeHeaders(request.headers)
                builder.headers(headerMap.toHeaders())
                // The original body is reattached unread, so callers can still consume it.
                builder.body(response.body)
                response = builder.build()
            }
            return response
        }
        return chain.proceed(request)
    }
}
