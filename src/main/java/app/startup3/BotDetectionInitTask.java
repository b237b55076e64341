/*
 * Startup task that looks up the platform BotDetector through ApiRegistry and calls its initialize
 * method. The application argument is not used.
 */
package app.startup3;

import android.app.Application;

import app.module3.ApiRegistry;
import app.startup7.AppInitializer;
import botdetection.BotDetector;

public final class BotDetectionInitTask implements AppInitializer {
    @Override // app.startup7.AppInitializer
    public void initialize(Application application) {
        ApiRegistry.getPlatformApi(BotDetector.class).initialize();
    }

    @Override // app.startup7.AppInitializer
    public String getTag() {
        return "WalmartApplication-Init-BotDetection";
    }
}
