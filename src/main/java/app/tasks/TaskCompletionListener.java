/*
 * Resumes a suspended coroutine when a Play services Task completes. The task's result, failure or
 * cancellation is passed to the continuation held by this listener.
 */
package app.tasks;

import kotlin.Result;
import kotlin.ResultKt;

import kotlinx.coroutines.CancellableContinuation;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class TaskCompletionListener<TResult> implements OnCompleteListener {
    public final CancellableContinuation<Object> continuation;

    public TaskCompletionListener(CancellableContinuation continuation2) {
        this.continuation = continuation2;
    }

    @Override
    public final void onComplete(Task task) {
        Exception exception = task.getException();
        // The exception is checked first, so a cancelled task with no exception cancels the
        // continuation with no cause.
        if (exception == null) {
            if (task.isCanceled()) {
                this.continuation.cancel(null);
                return;
            }
            CancellableContinuation<Object> continuation2 = this.continuation;
            Result.Companion companion = Result.Companion;
            // A non-failure value passed to resumeWith is the success value in Kotlin's Result
            // encoding, so the coroutine resumes with the task result, even when it is null.
            continuation2.resumeWith(task.getResult());
            return;
        }
        CancellableContinuation<Object> continuation3 = this.continuation;
        Result.Companion companion2 = Result.Companion;
        // createFailure wraps the exception so that it is thrown to the suspended caller.
        continuation3.resumeWith(ResultKt.createFailure(exception));
    }
}
