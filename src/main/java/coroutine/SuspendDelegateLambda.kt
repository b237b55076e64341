/*
 * Runs one suspending call as a hand-built coroutine state machine. invoke builds a fresh instance
 * through create and starts its invokeSuspend. At label 0 it asks ApiRegistry for the CallService,
 * calls getDatabaseHolder with target and forced, and returns either that value or
 * COROUTINE_SUSPENDED; a later resume at label 1 returns what was delivered.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package coroutine

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import app.module3.ApiRegistry
import datastore.AppScope
import datastore.CallService
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

// Suspending block that hands the scope and flag to the registered CallService.
internal class SuspendDelegateLambda(
    @JvmField val target: AppScope,
    @JvmField val forced: Boolean,
    continuation: Continuation<Any?>?
) : SuspendLambda(1, continuation), (Any?) -> Any? {

    /**
     * Holds the state: 0 before the call starts, 1 once it has been started.
     */
    @JvmField
    var label: Int = 0

    @Suppress("UNCHECKED_CAST")
    override fun create(completion: Continuation<*>): Continuation<Unit> {
        return SuspendDelegateLambda(this.target, this.forced, completion as Continuation<Any?>)
    }

    override fun invoke(continuation: Any?): Any? {
        // Running a new instance leaves this one's label at 0.
        return (create(continuation as Continuation<*>) as SuspendDelegateLambda).invokeSuspend(Result.success(Unit))
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val coroutineSuspended = COROUTINE_SUSPENDED
        when (this.label) {
            0 -> {
                result.getOrThrow()
                // Set before starting the call so that a resume after suspension lands in branch
                // 1.
                this.label = 1
                val value = suspend { ApiRegistry.getPlatformApi(CallService::class.java).getDatabaseHolder(target, forced) }
                    .startCoroutineUninterceptedOrReturn(this)
                if (value === coroutineSuspended) {
                    return coroutineSuspended
                }
                return value
            }
            1 -> {
                // getOrThrow rethrows a failure that the delegated call resumed with.
                return result.getOrThrow()
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
    }
}
