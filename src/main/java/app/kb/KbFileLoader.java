/*
 * Loads the KB on a pool thread. A cached file is kept if KbRegistry.parse accepts its content;
 * otherwise the bundled asset is read and saved through QuaviTiaFile. Both exits update the cache,
 * set the manager's loaded flag and lower pendingTasks once.
 */
package app.kb;

import android.util.Log;

import app.quavitia.QuaviTiaFile;
import app.quavitia.KbRegistry;

import com.talbemex.dms.internal.SdkInitProvider;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

/**
 * Runnable that loads the KB from the cache file, falling back to the bundled asset.
 */
public final class KbFileLoader implements Runnable {

    public final KbCacheManager manager;

    public KbFileLoader(KbCacheManager manager) {
        super();
        this.manager = manager;
    }

    @Override
    public void run() {
        boolean isKbCached = new File(QuaviTiaFile.getCacheFilePath()).exists();
        Log.i("KBFile", "Camera: KBFile.isKBCached - result: " + isKbCached);
        if (isKbCached) {
            // Load KB from the cached file.
            String kbJson = QuaviTiaFile.load();
            // A cached file whose content does not parse falls through to the asset, just as a
            // missing file does.
            if (KbRegistry.parse(kbJson) != null) {
                this.manager.cache.update(null);
                this.manager.loaded = true;
                this.manager.pendingTasks.decrementAndGet();
                return;
            }
        }
        // Default KB shipped in assets.
        String defaultJson = null;
        try {
            InputStream inputStream = SdkInitProvider.instance.context.getAssets().open("CameraSettingsKB_Android.json");
            InputStreamReader isr = new InputStreamReader(inputStream, StandardCharsets.UTF_8);
            BufferedReader reader = new BufferedReader(isr);
            StringBuilder builder = new StringBuilder();
            while (true) {
                // readLine drops line endings, so the lines are joined without newlines; JSON does
                // not rely on them.
                String line = reader.readLine();
                if (line == null) {
                    break;
                }
                builder.append(line);
            }
            reader.close();
            isr.close();
            inputStream.close();
            defaultJson = builder.toString();
        } catch (Exception e) {
            defaultJson = null;
        }
        QuaviTiaFile.save(defaultJson);
        this.manager.cache.update(null);
        this.manager.loaded = true;
        this.manager.pendingTasks.decrementAndGet();
    }
}
