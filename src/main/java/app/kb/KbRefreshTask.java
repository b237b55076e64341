package app.kb;

/**
 * Background task that loads the KB if needed and checks for a newer one.
 */
public final class KbRefreshTask implements Runnable {

    public final KbCacheManager manager;

    public KbRefreshTask(KbCacheManager manager) {
        super();
        this.manager = manager;
    }

    @Override
    public void run() {
        // If the KB is not yet loaded, load it first
        if (!this.manager.loaded) {
            this.manager.pendingTasks.incrementAndGet();
            this.manager.executor.execute(new KbFileLoader(this.manager));
        }
        // Check whether a newer KB should be downloaded
        this.manager.pendingTasks.incrementAndGet();
        this.manager.executor.execute(new KbUpdateTask(this.manager));
    }
}
