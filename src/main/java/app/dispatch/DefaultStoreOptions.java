package app.dispatch;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.CancellationException;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.Delay;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.DisposableHandle;
import kotlinx.coroutines.JobKt;
import kotlinx.coroutines.MainCoroutineDispatcher;
import kotlinx.coroutines.NonDisposableHandle;

/**
 * Dispatcher that runs blocks on a Handler's looper. Its immediate form runs a block in place when
 * already on that looper instead of posting it.
 */
public final class DefaultStoreOptions extends HandlerDispatcher {
    // Longest delay handed to the handler; longer delays are cut to it.
    private static final long MAX_DELAY = Long.MAX_VALUE / 2;

    public final Handler handler;
    public final String name;
    public final boolean invokeImmediately;
    private final DefaultStoreOptions immediate;

    public DefaultStoreOptions(Handler handler, String name) {
        this(handler, name, false);
    }

    private DefaultStoreOptions(Handler handler, String name, boolean invokeImmediately) {
        this.handler = handler;
        this.name = name;
        this.invokeImmediately = invokeImmediately;
        this.immediate = invokeImmediately ? this : new DefaultStoreOptions(handler, name, true);
    }

    @Override
    public MainCoroutineDispatcher getImmediate() {
        return this.immediate;
    }

    @Override
    public boolean isDispatchNeeded(CoroutineContext context) {
        return !this.invokeImmediately || Looper.myLooper() != this.handler.getLooper();
    }

    @Override
    public void dispatch(CoroutineContext context, Runnable block) {
        if (!this.handler.post(block)) {
            cancelOnRejection(context, block);
        }
    }

    @Override
    public void scheduleResumeAfterDelay(long timeMillis, CancellableContinuation<? super Unit> continuation) {
        ResumeRunnable block = new ResumeRunnable(continuation, this);
        if (this.handler.postDelayed(block, Math.min(timeMillis, MAX_DELAY))) {
            // A cancelled wait takes its resume off the queue.
            continuation.invokeOnCancellation(cause -> {
                this.handler.removeCallbacks(block);
                return Unit.INSTANCE;
            });
        } else {
            cancelOnRejection(continuation.getContext(), block);
        }
    }

    @Override
    public DisposableHandle invokeOnTimeout(long timeMillis, Runnable block, CoroutineContext context) {
        if (this.handler.postDelayed(block, Math.min(timeMillis, MAX_DELAY))) {
            return new RunnableDisposable(this, block);
        }
        cancelOnRejection(context, block);
        return NonDisposableHandle.INSTANCE;
    }

    @Override
    public Object delay(long time, Continuation<? super Unit> continuation) {
        return Delay.DefaultImpls.delay(this, time, continuation);
    }

    // A handler whose looper has quit rejects posts: the coroutine is cancelled and the block runs
    // on the IO dispatcher so that it still completes.
    private void cancelOnRejection(CoroutineContext context, Runnable block) {
        JobKt.cancel(context, new CancellationException("The task was rejected, the handler underlying the dispatcher '" + this + "' was closed"));
        Dispatchers.getIO().dispatch(context, block);
    }

    @Override
    public String toString() {
        String text = toStringInternalImpl();
        if (text != null) {
            return text;
        }
        String label = this.name != null ? this.name : this.handler.toString();
        return this.invokeImmediately ? label + ".immediate" : label;
    }
}
