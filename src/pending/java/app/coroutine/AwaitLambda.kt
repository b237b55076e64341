package app.coroutine

import kotlinx.coroutines.P_2

/**
 * Adapts source to a suspend lambda; every invocation calls source.p() again.
 */
internal class AwaitLambda(private val source: P_2<Any>) : suspend () -> Any {
    override suspend fun invoke(): Any {
        return source.p()
    }
}
