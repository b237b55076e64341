/*
 * Startup task that clears the platform ContextProvider's cache. It also holds a Logger2 whose tag
 * getTAG returns, separate from the fixed startup tag that getTag returns.
 */
package app.startup3;

import android.app.Application;

import app.api2.ContextProvider;
import app.module3.ApiRegistry;
import logging.LogTagged;
import logging.Logger2;
import app.startup7.AppInitializer;

public final class ThemeConfigurationTask implements AppInitializer, LogTagged {
    public final Logger2 logger;

    public ThemeConfigurationTask() {
        this.logger = new Logger2("ThemeConfigurationTask");
    }

    @Override // app.startup7.AppInitializer
    public void initialize(Application application) {
        ApiRegistry.getPlatformApi(ContextProvider.class).clearCache();
    }

    @Override // log.LogTagged
    public String getTAG() {
        return this.logger.tag;
    }

    @Override // app.startup7.AppInitializer
    public String getTag() {
        return "ThemeConfigurationTask";
    }
}
