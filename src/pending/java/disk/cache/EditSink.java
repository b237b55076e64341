/*
 * FaultHidingSink for cache edits; on failure it marks the owning DiskLruCache as having errors.
 */
package disk.cache;

import okio.Sink;

public final class EditSink extends FaultHidingSink {

    public final DiskLruCache cache;

    public EditSink(Sink delegate, DiskLruCache cache) {
        super(delegate);
        this.cache = cache;
    }

    @Override
    public final void onFailure() {
        Thread.holdsLock(this.cache);
        this.cache.hasErrors = true;
    }
}
