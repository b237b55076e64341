package loader;

import android.content.Context;

import java.io.File;
import java.util.HashSet;
import java.util.Set;

/**
 * Loads the scanner SDK's native libraries, each once per process: from the app's native library
 * folder when the library is there, otherwise through the system's library path. Each load is
 * reported to the callback.
 */
public final class Log2 {

    /** Hears of the libraries loaded; by default they are written to the log. */
    public interface Callback {
        default void log(String message) {
            android.util.Log.d("Log2", message);
        }
    }

    private static Log2 instance;

    private final Set<String> loaded = new HashSet<>();

    public Callback callback = new Callback() {};

    public static synchronized Log2 getInstance() {
        if (instance == null) {
            instance = new Log2();
        }
        return instance;
    }

    /** Loads the library with the given name, e.g. "ImageWatermark" for libImageWatermark.so. */
    public synchronized void loadLibrary(Context context, String name) {
        if (loaded.contains(name)) {
            return;
        }
        File file = new File(context.getApplicationInfo().nativeLibraryDir, System.mapLibraryName(name));
        if (file.isFile()) {
            System.load(file.getAbsolutePath());
        } else {
            System.loadLibrary(name);
        }
        loaded.add(name);
        callback.log("Loaded native library " + name);
    }
}
