/*
 * Owns one process-wide KB cache and fills it on a shared thread pool: construction queues a
 * camera override check and a KbFileLoader, which loads the cache file or the bundled asset.
 * KbUpdateTask later starts a download with this manager's callback. That callback parses the
 * returned JSON and replaces the cache only when the version differs from the loaded one. The
 * loaded, updating, kbVersion and pendingTasks fields are the state these tasks share.
 */
package app.kb;

import android.util.Log;


import app.quavitia.KbCache;
import app.quavitia.KbDocument;
import app.quavitia.KbRegistry;
import app.threading.ExecutorHolder;
import app.version.AppVersion2;

import camera.override.Camera1OverrideChecker;
import camera.override.CameraOverrideState;

import com.miroro.android.seller.R;
import com.talbemex.dms.internal.SdkInitProvider;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Singleton manager for the Camera Settings Knowledge Base.
 *
 * Handles:
 * - Loading KB from the cache file or assets on init and refresh
 * - Applying a downloaded KB when its version differs from the loaded one
 */
public final class KbCacheManager {

    public static KbCacheManager instance;

    public boolean loaded;

    public String kbVersion;
    /**
     * True from when KbUpdateTask queues a download until the callback ends, so a second check
     * starts no second download; volatile because separate tasks write and read it.
     */
    public volatile boolean updating;

    public final KbCache cache;

    public final ExecutorService executor;

    /**
     * Raised before each loader or update task is queued, and lowered by that task when it
     * finishes.
     */
    public final AtomicInteger pendingTasks;

    public final KbUpdateSink callback;

    public KbCacheManager() {
        ThreadPoolExecutor threadPool = ExecutorHolder.getInstance().executor;
        KbCache kbCache = new KbCache();
        loaded = false;
        kbVersion = null;
        updating = false;
        pendingTasks = new AtomicInteger(0);
        // Reads cache through KbCacheManager.this at call time, so it still works although cache
        // is assigned after this line.
        callback = new KbUpdateSink(this) {
            @Override
            public void onUpdate(String json) {
                // Stored before the JSON is checked, so even a null, empty or unsupported payload
                // restarts the one-day wait that KbUpdateTask reads from this same key.
                SdkInitProvider.instance.context.getSharedPreferences("DMSDK", 0).edit()
                        .putLong("LastKbDownloadTime", System.currentTimeMillis()).apply();
                AppVersion2 supportedVersion = KbRegistry.supportedVersion;
                KbDocument document = null;
                KbDocument parsed;
                if (json != null) {
                    try {
                        if (!json.isEmpty()) {
                            JSONObject object = new JSONObject(json);
                            parsed = new KbDocument();
                            object.optString("docType", null);
                            parsed.kbVersion = object.optString("kbVersion", null);
                            parsed.platform = object.optString("platform", null);
                        } else {
                            parsed = null;
                        }
                    } catch (JSONException e) {
                        Log.e("d.c", "CameraSettings JSON syntax error: " + e.getMessage());
                        parsed = null;
                    }
                } else {
                    parsed = null;
                }
                // Null, empty or unparsable JSON leaves parsed null; anything
                // KbRegistry.isSupported rejects is dropped, and then only updating is cleared.
                if (KbRegistry.isSupported(parsed)) {
                    document = parsed;
                }
                if (document != null) {
                    KbCache currentCache = KbCacheManager.this.cache;
                    Object lock = currentCache.lock;
                    String currentVersion;
                    synchronized (lock) {
                        KbRegistry registry = currentCache.registry;
                        if (registry != null) {
                            KbDocument current = registry.document;
                            if (current == null || (currentVersion = current.kbVersion) == null) {
                                currentVersion = "0.0.0.0";
                            }
                        } else {
                            currentVersion = SdkInitProvider.instance.context.getString(R.string.kb_cache_manager_current_version);
                        }
                    }
                    AppVersion2 loadedVersion = new AppVersion2(currentVersion);
                    String downloadedVersion = document.kbVersion;
                    // Only replace the KB when the downloaded version differs.
                    if (loadedVersion.compareTo(new AppVersion2(downloadedVersion)) != 0) {
                        KbCacheManager.this.cache.update(json);
                    }
                }
                KbCacheManager.this.updating = false;
            }
        };
        executor = threadPool;
        cache = kbCache;
        CameraOverrideState overrideState = new CameraOverrideState();
        overrideState.forceCamera1 = null;
        Log.i("CameraApiOverride", "Camera: CameraApiOverride - starting thread to check file");
        ((ThreadPoolExecutor) executor).execute(new Camera1OverrideChecker(overrideState));
        CameraOverrideState.INSTANCE = overrideState;
        // Counted before queuing, so the loader's own decrement never runs ahead of it.
        pendingTasks.incrementAndGet();
        executor.execute(new KbFileLoader(this));
    }

    /**
     * The first call builds the manager and so starts the background load.
     */
    public static KbCacheManager getInstance() {
        if (instance == null) {
            instance = new KbCacheManager();
        }
        return instance;
    }

    public interface KbUpdateCallback {
        void onUpdate(String json);
    }

    /**
     * The manager's download callback; it keeps its manager so a failed download can clear the
     * updating flag.
     */
    public abstract static class KbUpdateSink implements KbUpdateCallback {
        public final KbCacheManager cacheManager;

        protected KbUpdateSink(KbCacheManager cacheManager) {
            this.cacheManager = cacheManager;
        }
    }
}
