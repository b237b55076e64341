/*
 * Lazily creates one shared engine; its constructor fills the reader settings with fixed defaults
 * and initializes the cache manager and reader support before first use.
 */
package scan.engine;

import app.quavitia.KbCache;
import app.kb.KbCacheManager;

import loader.Log2;

import settings.ReaderSettings;

import support.ReaderSupport;

public final class ReaderEngine {
    public static ReaderEngine instance = null;
    public static final Log2.Callback defaultCallback = new Log2.Callback() {};
    public final ReaderSettings settings;

    public ReaderEngine() {
        ReaderSettings readerSettings = new ReaderSettings();
        readerSettings.contactReader = false;
        readerSettings.licenseFile = null;
        readerSettings.debugEnabled = false;
        readerSettings.preferredResolution = KbCache.Resolution.NormalResolution;
        this.settings = readerSettings;
        // Called only for its side effect, and the instance it returns is not kept.
        KbCacheManager.getInstance();
        ReaderSupport.initialize();
    }

    public static ReaderEngine getInstance() {
        if (instance == null)
            instance = new ReaderEngine();
        return instance;
    }
}
