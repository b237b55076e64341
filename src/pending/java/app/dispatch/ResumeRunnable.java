package app.dispatch;

import kotlin.Unit;

import kotlinx.coroutines.j_2;
import kotlinx.coroutines.k_2;

/**
 * Runnable posted to a handler that resumes a waiting continuation with Unit on the target
 * dispatcher.
 */
public final class ResumeRunnable implements Runnable {
    public final j_2 continuation;
    public final DefaultStoreOptions target;

    public ResumeRunnable(k_2 continuation, DefaultStoreOptions defaultStoreOptions) {
        this.continuation = continuation;
        this.target = defaultStoreOptions;
    }

    @Override
    public final void run() {
        this.continuation.r(this.target, Unit.INSTANCE);
    }
}
