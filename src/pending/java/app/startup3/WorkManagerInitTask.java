package app.startup3;

import android.app.Application;

import app.startup7.AppInitializer;
import cache.ImageSizeLoader;

/**
 * Despite its name and tag, this task only calls ImageSizeLoader.init with the application.
 */
public final class WorkManagerInitTask implements AppInitializer {
    @Override // app.startup7.AppInitializer
    public void initialize(Application application) {
        ImageSizeLoader.init(application);
    }

    @Override // app.startup7.AppInitializer
    public String getTag() {
        return "WalmartApplication-Init-WorkManager";
    }
}
