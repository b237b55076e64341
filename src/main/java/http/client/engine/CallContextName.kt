package http.client.engine

import kotlinx.coroutines.CoroutineName

/** The coroutine name of a request's call context (see [HttpClientEngine.executeWithCallContext]). */
internal val CALL_CONTEXT_NAME = CoroutineName("call-context")
