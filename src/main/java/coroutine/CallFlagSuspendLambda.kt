package coroutine

import app.module3.ApiRegistry
import datastore.AppScope
import datastore.CallService
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * Forwards this scope and the flag to the platform CallService and returns its result.
 */
suspend fun AppScope.callFlag(flag: Boolean): Any? {
    return ApiRegistry.getPlatformApi(CallService::class.java).getDatabaseHolder(this, flag)
}

/**
 * The store provider that a preference is given: each call hands the scope and the flag to
 * [callFlag] and gives back its result, or the suspension marker while it waits.
 */
class CallFlagSuspendLambda(
    private val scope: AppScope,
    private val flag: Boolean,
    completion: Continuation<Any?>?,
) : (Continuation<Any?>) -> Any? {
    override fun invoke(continuation: Continuation<Any?>): Any? =
        suspend { scope.callFlag(flag) }.startCoroutineUninterceptedOrReturn(continuation)
}
