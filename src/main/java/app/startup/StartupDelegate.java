/*
 * Lifecycle hooks an application hands its work to: the create phases, memory-pressure callbacks
 * and the WorkManager configuration.
 */
package app.startup;

import android.app.Application;

public interface StartupDelegate {
    androidx.work.Configuration getWorkConfiguration();

    void onAfterCreate(Application app);

    void onBeforeCreate(Application app);

    void onCreate(Application app);

    void onLowMemory(Application app);

    void onTrimMemory(Application app, int level);
}
