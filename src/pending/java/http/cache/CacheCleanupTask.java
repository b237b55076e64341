/*
 * Runs one cleanup pass over a DiskCache while holding its lock: it trims the cache to size, then
 * rebuilds the journal if that is required. Failures are recorded in flags on the cache instead of
 * being thrown.
 */
package http.cache;

import okhttp3.internal.concurrent.Task;
import okio.RealBufferedSink;
import okio.Okio;

import java.io.IOException;

/**
 * Cache cleanup task.
 */
public final class CacheCleanupTask extends Task {
    public final DiskCache cache;

    @Override
    public final long runOnce() {
        synchronized (this.cache) {
            if (!this.cache.initialized || this.cache.closed) {
                // In the okhttp Task contract, returning -1 means the task is not rescheduled.
                return -1;
            }

            try {
                this.cache.trimToSize();
            } catch (IOException e) {
                this.cache.mostRecentTrimFailed = true;
            }

            try {
                if (this.cache.journalRebuildRequired()) {
                    this.cache.rebuildJournal();
                    // The count is reset only after a successful rebuild.
                    this.cache.redundantOpCount = 0;
                }
            } catch (IOException e) {
                this.cache.mostRecentRebuildFailed = true;
                // After a failed rebuild, journal writes go to a blackhole sink and are discarded
                // instead of failing.
                this.cache.journalWriter = new RealBufferedSink(Okio.blackhole());
            }

            return -1;
        }
    }

    public CacheCleanupTask(DiskCache cache, String name) {
        super(name, true);
        this.cache = cache;
    }


}
