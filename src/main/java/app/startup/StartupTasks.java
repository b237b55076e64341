package app.startup;

import app.startup7.AppInitializer;

import java.util.List;

/**
 * The startup tasks that run once the application is created (StartupDelegateImpl.onAfterCreate),
 * as contributed when the task source is asked for them.
 */
public final class StartupTasks {
    public final List<AppInitializer> afterCreateTasks;

    public StartupTasks(List<? extends AppInitializer> afterCreateTasks) {
        this.afterCreateTasks = (List<AppInitializer>) afterCreateTasks;
    }

    public final List<AppInitializer> getAfterCreateTasks() {
        return afterCreateTasks;
    }
}
