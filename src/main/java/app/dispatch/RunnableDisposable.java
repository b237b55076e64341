/*
 * Disposable handle that cancels a posted runnable by removing it from its owner's handler.
 * Disposing after the runnable has already run has no effect.
 */
package app.dispatch;

import kotlinx.coroutines.DisposableHandle;

public final class RunnableDisposable implements DisposableHandle {
    public final DefaultStoreOptions owner;
    public final Runnable task;

    public RunnableDisposable(DefaultStoreOptions defaultStoreOptions, Runnable runnable) {
        this.owner = defaultStoreOptions;
        this.task = runnable;
    }

    @Override
    public final void dispose() {
        this.owner.handler.removeCallbacks(this.task);
    }
}
