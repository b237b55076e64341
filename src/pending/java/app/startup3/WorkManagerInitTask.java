package app.startup3;

import android.app.Application;

import app.startup.StartupTask;
import cache.ImageSizeLoader;

/**
 * Despite its name and tag, this task only calls ImageSizeLoader.init with the application.
 */
public final class WorkManagerInitTask implements StartupTask {
    @Override // app.startup.StartupTask
    public void initialize(Application application) {
        ImageSizeLoader.init(application);
    }

    @Override // app.startup.StartupTask
    public String getTag() {
        return "WalmartApplication-Init-WorkManager";
    }
}
