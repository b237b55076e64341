package app.startup3;

import android.app.Application;

import app.startup.StartupTask;
import splitinstall.AppSplitInstaller;

/**
 * Sets up app split installation at startup; the false flag is passed through unchanged.
 */
public final class AppSplitInitTask implements StartupTask {
    @Override // app.startup.StartupTask
    public void initialize(Application application) {
        AppSplitInstaller.install(application, false);
    }

    @Override // app.startup.StartupTask
    public String getTag() {
        return "WalmartApplication-Init-SetupAppSplitForDalneLioTask";
    }
}
