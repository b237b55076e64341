package app.appinfo;

import datastore.AppScope;

/**
 * Scope named "glass.platform.appinfo".
 */
public final class AppInfoConfig extends AppScope {

    /**
     * Shared instance for the "glass.platform.appinfo" scope.
     */
    public static final AppInfoConfig DEFAULT = new AppInfoConfig("glass.platform.appinfo");

    /**
     * The scope string goes to AppScope unchanged.
     */
    public AppInfoConfig(String scope) {
        super(scope);
    }
}
