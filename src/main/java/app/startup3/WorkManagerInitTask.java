package app.startup3;

import android.app.Application;

import app.startup7.AppInitializer;
import androidx.work.WorkManager;

/**
 * Sets WorkManager up at startup, from the configuration that the application provides.
 */
public final class WorkManagerInitTask implements AppInitializer {
    @Override // app.startup7.AppInitializer
    public void initialize(Application application) {
        WorkManager.getInstance(application);
    }

    @Override // app.startup7.AppInitializer
    public String getTag() {
        return "WalmartApplication-Init-WorkManager";
    }
}
