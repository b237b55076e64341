/*
 * Decides on a pool thread whether to queue a KB download, then always passes kbVersion to the
 * cache and lowers pendingTasks.
 */
package app.kb;

import com.talbemex.dms.internal.SdkInitProvider;

/**
 * Starts a background KB download when none ran in the last day, then refreshes the cache.
 */
public final class KbUpdateTask implements Runnable {

    public final KbCacheManager manager;

    public KbUpdateTask(KbCacheManager manager) {
        super();
        this.manager = manager;
    }

    @Override
    public void run() {
        // No download is queued while one is in flight or while kbVersion holds a value.
        if (!this.manager.updating) {
            String kbVersion = this.manager.kbVersion;
            if (kbVersion == null || kbVersion.isEmpty()) {
                long lastDownload = SdkInitProvider.instance.context.getSharedPreferences("DMSDK", 0).getLong("LastKbDownloadTime", 0L);
                System.currentTimeMillis();
                // Zero means no time was ever stored. Otherwise, a download 25 hours ago gives
                // 90,000,000 ms, which is above the 86,400,000 ms of a day, so a new one is
                // queued.
                if (lastDownload == 0L || System.currentTimeMillis() - lastDownload > (86400000L)) {
                    System.currentTimeMillis();
                    this.manager.updating = true;
                    KbCacheManager kbCacheManager = this.manager;
                    kbCacheManager.executor.execute(new app.quavitia.KbDownloadTask(kbCacheManager.callback));
                }
            }
        }
        this.manager.cache.update(this.manager.kbVersion);
        this.manager.pendingTasks.decrementAndGet();
    }
}
