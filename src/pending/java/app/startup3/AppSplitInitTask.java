package app.startup3;

import android.app.Application;

import app.startup7.AppInitializer;
import splitinstall.AppSplitInstaller;

/**
 * Sets up app split installation at startup; the false flag is passed through unchanged.
 */
public final class AppSplitInitTask implements AppInitializer {
    @Override // app.startup7.AppInitializer
    public void initialize(Application application) {
        AppSplitInstaller.install(application, false);
    }

    @Override // app.startup7.AppInitializer
    public String getTag() {
        return "WalmartApplication-Init-SetupAppSplitForDalneLioTask";
    }
}
