package http.cache;

import okio.ForwardingSource;
import okio.Source;

import java.io.IOException;

/**
 * Forwards reads to the delegate {@link Source} and, once closed, releases its hold on a cache
 * {@link DiskCache.Entry}.
 */
public final class CacheEntrySink extends ForwardingSource {
    public boolean closed;
    public final DiskCache cache;
    public final DiskCache.Entry entry;

    public CacheEntrySink(Source delegate, DiskCache cache, DiskCache.Entry entry) {
        super(delegate);
        this.cache = cache;
        this.entry = entry;
    }

    @Override
    public void close() throws IOException {
        // The delegate is closed on every call, but lockCount drops only on the first.
        super.close();
        if (!this.closed) {
            this.closed = true;
            DiskCache cache = this.cache;
            DiskCache.Entry entry = this.entry;
            // Synchronized on the cache because lockCount and zombie are shared with its
            // bookkeeping. With two readers, the second close reaches zero and removes a zombie
            // entry.
            synchronized (cache) {
                // a zombie entry is removed once its last reader is closed
                if (--entry.lockCount == 0 && entry.zombie) {
                    cache.removeEntry(entry);
                }
            }
        }
    }

}
