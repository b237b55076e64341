package app.coroutine

import kotlinx.coroutines.Deferred

/**
 * Adapts source to a suspend lambda; every invocation awaits source again.
 */
internal class AwaitLambda(private val source: Deferred<Any>) : suspend () -> Any {
    override suspend fun invoke(): Any {
        return source.await()
    }
}
