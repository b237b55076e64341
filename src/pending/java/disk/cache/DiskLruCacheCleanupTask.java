/*
 * Cleanup job for a DiskLruCache. While holding the cache's lock, and only if the cache is
 * initialized and not closed, it trims the cache to size. It then rebuilds the journal when a
 * rebuild is required. A trim failure sets trimFailed and does not stop the journal step. A
 * rebuild failure sets rebuildFailed and replaces the writer with a blackhole sink, so later
 * journal writes are discarded.
 */
package disk.cache;

import okio.BufferedSink;

import java.io.IOException;

public final class DiskLruCacheCleanupTask implements Runnable {

    public final DiskLruCache cache;

    public DiskLruCacheCleanupTask(DiskLruCache cache) {
        this.cache = cache;
    }

    @Override
    public void run() {
        synchronized (this.cache) {
            if (this.cache.initialized) {
                boolean closed;
                // Java monitors are reentrant, so taking the same lock again here cannot deadlock.
                synchronized (this.cache) {
                    closed = this.cache.closed;
                }
                if (!closed) {
                    try {
                        this.cache.trimToSize();
                    } catch (IOException e) {
                        this.cache.trimFailed = true;
                    }

                    try {
                        if (this.cache.journalRebuildRequired()) {
                            this.cache.rebuildJournal();
                            this.cache.redundantOpCount = 0;
                        }
                    } catch (IOException e) {
                        this.cache.rebuildFailed = true;
                        // Replace the journal writer with one that discards its output.
                        this.cache.journalWriter = okio.Okio.buffer(okio.Okio.blackhole());
                    }
                }
            }
        }
    }
}
