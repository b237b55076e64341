/*
 * Sends a request through an OkHttp interceptor chain. When the response fails with a body that
 * the native session can turn into a challenge, it blocks the calling thread while the challenge
 * is handled. It then rewrites the body as a JSON px_error message that describes the outcome.
 * primaryConfig gates header injection and challenge creation, while secondaryConfig gates
 * challenge handling.
 */
package blocking

import app.challenge.TouchSession
import client.ClientType
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.json.JSONObject
import java.io.IOException

internal object RequestBlocker {

    /**
     * Non-null enables adding the native session's headers to each request and building challenges
     * from failed responses.
     */
    var primaryConfig: TouchSession? = null
    /**
     * Non-null enables handling a created challenge. When null, solved stays null and the message
     * reports only the block.
     */
    var secondaryConfig: TouchSession? = null

    @Throws(IOException::class)
    fun sendWithChallenge(request: Request, handler: Interceptor.Chain): Pair<Response, String?> {
        with(request) {
            val url = request.url
            // With a primary config but no session for the URL, an empty map is used and no
            // headers are added. Without a primary config, headers is null and the request is sent
            // unchanged.
            val headers: Map<String, String>? = if (primaryConfig != null) {
                TouchSession.forUrl(url.toUrl(), ClientType.NATIVE)?.headers() ?: HashMap<String, String>()
            } else null
            // Request.Builder.header replaces any existing header with the same name, so session
            // headers override the caller's.
            val response = handler.proceed(newBuilder().apply {
                headers?.forEach { (key, value) ->
                    header(key, value)
                }
            }.build())
            var blockProblem: String? = null
            // Successful responses are returned untouched, paired with a null block description.
            return if (!response.isSuccessful) {
                var str: String? = null
                val obj = try {
                    val responseBody = response.body
                    if (responseBody != null) {
                        // string() consumes the body, which is why the response is rebuilt with a
                        // new body below.
                        val str2 = responseBody.string()
                        str = str2
                        val forUrl = if (primaryConfig != null) {
                            TouchSession.forUrl(url.toUrl(), ClientType.NATIVE)
                        } else {
                            null
                        }
                        val create = forUrl?.let { it.challengeFactory.createChallenge(str2) }
                        if (create != null) {
                            // Let the user solve the challenge and wait for the outcome.
                            var solved: Boolean? = null
                            // runBlocking holds the interceptor's thread until handleChallenge
                            // returns, so the network call waits on the user.
                            runBlocking {
                                solved = if (secondaryConfig != null) {
                                    val challengeUrl = url.toUrl()
                                    val handlerId = create.handlerId
                                    // A session matched by the challenge's handlerId is preferred.
                                    // Otherwise the URL's native session is used, and false
                                    // results when neither exists.
                                    val byId = if (handlerId != null) TouchSession.forHandlerId(handlerId) else null
                                    if (byId != null) {
                                        byId.handleChallenge(create, challengeUrl.toString())
                                    } else {
                                        TouchSession.forUrl(challengeUrl, ClientType.NATIVE)
                                            ?.handleChallenge(create, challengeUrl.toString()) ?: false
                                    }
                                } else {
                                    null
                                }
                            }
                            JSONObject().apply {
                                putOpt(
                                    "px_error",
                                    when (solved) {
                                        null -> "the request was blocked by evreren service"
                                        true -> {
                                            "the request was blocked by evreren service; user has solved the challenge successfully"
                                        }

                                        false -> "the request was blocked by evreren service; challenge was cancelled by the user"
                                    }
                                )
                            }
                        } else null
                    } else null
                } catch (e: Exception) {
                    null
                }
                // Replace the consumed body: the block description if any, else the original text.
                val newBody = obj?.toString() ?: str ?: ""
                // This is non-null only when a challenge was created, which tells callers the
                // failure came from a block.
                blockProblem = obj?.toString()
                response.newBuilder().body(newBody.toResponseBody()).build() to blockProblem
            } else {
                response to blockProblem
            }
        }
    }
}
