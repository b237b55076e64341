package app.startup3;

import android.app.Application;

import app.startup7.AppInitializer;
import com.google.android.play.core.splitcompat.SplitCompat;

/**
 * Sets up the installed app splits at startup, for the application rather than an activity.
 */
public final class AppSplitInitTask implements AppInitializer {
    @Override // app.startup7.AppInitializer
    public void initialize(Application application) {
        SplitCompat.install(application);
    }

    @Override // app.startup7.AppInitializer
    public String getTag() {
        return "WalmartApplication-Init-SetupAppSplitForDalneLioTask";
    }
}
