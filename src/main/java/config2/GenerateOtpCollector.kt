package config2

import java.util.concurrent.Callable
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine body of a Room write that runs outside a transaction: calls the statement's callable on
 * the transaction dispatcher that withContext moved to and returns its result, as Room's own
 * CoroutinesRoom.execute does. withContext makes the coroutine that runs it, so the completion
 * argument is unused.
 */
class GenerateOtpCollector<R>(
    private val callable: Callable<R>,
    completion: Continuation<*>?
) : (CoroutineScope, Continuation<R>) -> Any? {
    override fun invoke(scope: CoroutineScope, continuation: Continuation<R>): Any? = callable.call()
}
