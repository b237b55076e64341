package disk.cache;

import Qs.K_2;

/**
 * Marks the cache as having errors when an edit's writes fail.
 */
public final class EditSink extends FaultHidingSink {

    public final DiskLruCache cache;

    public EditSink(K_2 delegate, DiskLruCache cache) {
        super(delegate);
        this.cache = cache;
    }

    @Override
    public final void onFailure() {
        // The return value is discarded, so this call asserts nothing.
        Thread.holdsLock(this.cache);
        this.cache.hasErrors = true;
    }
}
