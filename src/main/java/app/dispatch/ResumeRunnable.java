/*
 * Runnable that resumes a suspended continuation with Unit through resumeUndispatched, passing
 * target as the dispatcher, so the coroutine continues in the running thread rather than being
 * dispatched again.
 */
package app.dispatch;

import kotlin.Unit;

import kotlinx.coroutines.CancellableContinuation;

public final class ResumeRunnable implements Runnable {
    public final CancellableContinuation continuation;
    public final DefaultStoreOptions target;

    public ResumeRunnable(CancellableContinuation continuation, DefaultStoreOptions defaultStoreOptions) {
        this.continuation = continuation;
        this.target = defaultStoreOptions;
    }

    @Override
    public final void run() {
        this.continuation.resumeUndispatched(this.target, Unit.INSTANCE);
    }
}
