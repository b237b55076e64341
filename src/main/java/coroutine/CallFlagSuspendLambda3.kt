package coroutine

import app.module3.ApiRegistry
import datastore.AppScope
import datastore.CallService
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * Same delegation as callFlag: the scope and flag go straight to CallService.request.
 */
suspend fun AppScope.callFlag3(flag: Boolean): Any? {
    return ApiRegistry.getPlatformApi(CallService::class.java).getDatabaseHolder(this, flag)
}

/**
 * The store provider that a preference is given: each call hands the scope and the flag to
 * [callFlag3] and gives back its result, or the suspension marker while it waits.
 */
class CallFlagSuspendLambda3(
    private val scope: AppScope,
    private val flag: Boolean,
    completion: Continuation<Any?>?,
) : (Continuation<Any?>) -> Any? {
    override fun invoke(continuation: Continuation<Any?>): Any? =
        suspend { scope.callFlag3(flag) }.startCoroutineUninterceptedOrReturn(continuation)
}
