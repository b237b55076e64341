package app.tasks;

import kotlin.Result;
import kotlin.ResultKt;

import kotlinx.coroutines.j_2;
import kotlinx.coroutines.k_2;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class TaskCompletionListener<TResult> implements OnCompleteListener {
    public final j_2<Object> continuation;

    public TaskCompletionListener(k_2 continuation2) {
        this.continuation = continuation2;
    }

    @Override
    public final void onComplete(Task task) {
        Exception exception = task.getException();
        if (exception == null) {
            if (task.isCanceled()) {
                this.continuation.d(null);
                return;
            }
            j_2<Object> continuation2 = this.continuation;
            Result.Companion companion = Result.Companion;
            continuation2.resumeWith(Result.constructor_impl(task.getResult()));
            return;
        }
        j_2<Object> continuation3 = this.continuation;
        Result.Companion companion2 = Result.Companion;
        continuation3.resumeWith(Result.constructor_impl(ResultKt.createFailure(exception)));
    }
}
