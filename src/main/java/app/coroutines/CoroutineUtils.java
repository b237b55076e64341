/*
 * Starts or resumes coroutines through their dispatcher in cancellable mode. If that first resume
 * throws, the completion continuation is failed with the throwable, and the throwable is then
 * rethrown to the caller.
 */
package app.coroutines;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.internal.DispatchedContinuationKt;

public final class CoroutineUtils {
    public static final void resumeWithUnit(Continuation<? super Unit> continuation, Continuation<?> continuation2) {
        try {
            // Intercepting wraps the continuation with the context's dispatcher, so the Unit
            // resume runs where the dispatcher decides.
            Continuation intercepted = IntrinsicsKt.intercepted(continuation);
            Result.Companion companion = Result.Companion;
            DispatchedContinuationKt.resumeCancellableWith(intercepted, Unit.INSTANCE, null);
        } catch (Throwable th) {
            Result.Companion companion2 = Result.Companion;
            continuation2.resumeWith(ResultKt.createFailure(th));
            throw th;
        }
    }

    /**
     * Builds an unstarted coroutine from a two-argument suspend function, with receiver as its
     * first argument, then starts it by resuming with Unit.
     */
    public static void startCoroutine(Function2 function2, kotlinx.coroutines.AbstractCoroutine receiver, kotlinx.coroutines.AbstractCoroutine completion) {
        try {
            Continuation intercepted = IntrinsicsKt.intercepted(IntrinsicsKt.createCoroutineUnintercepted(function2, receiver, completion));
            Result.Companion companion = Result.Companion;
            DispatchedContinuationKt.resumeCancellableWith(intercepted, Unit.INSTANCE, null);
        } catch (Throwable th) {
            Result.Companion companion2 = Result.Companion;
            completion.resumeWith(ResultKt.createFailure(th));
            throw th;
        }
    }
}
