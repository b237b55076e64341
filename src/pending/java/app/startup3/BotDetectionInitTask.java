package app.startup3;

import android.app.Application;

import app.module3.ApiRegistry;
import app.startup.StartupTask;
import botdetection.BotDetector;

/**
 * Startup task that initializes the BotDetector platform API; that API must be registered before
 * this runs.
 */
public final class BotDetectionInitTask implements StartupTask {
    @Override // app.startup.StartupTask
    public void initialize(Application application) {
        ApiRegistry.getPlatformApi(BotDetector.class).initialize();
    }

    @Override // app.startup.StartupTask
    public String getTag() {
        return "WalmartApplication-Init-BotDetection";
    }
}
