/*
 * Startup task that registers activity lifecycle callbacks on the Application. Six fixed callbacks
 * go first, some singletons and one looked up through ApiRegistry. Every callback from the
 * injected provider follows. The workflow state provider's callbacks go last. Each call to
 * initialize registers all of them again.
 */
package app.startup3;

import android.app.Application;

import app.inappmessaging.ActivityTracker;
import app.lifecycle.ActivityStateCallbacks;
import app.module3.ApiRegistry;
import app.session.SessionActivityCallbacks;
import app.startup7.AppInitializer;
import app.startup2.EmptyListProvider;
import app.tracking.ActivityLifecycleTracker;
import lifecycle2.AppLifecycleObserver;
import workflow.WorkflowStateProvider;

import java.util.List;

import kotlin.jvm.functions.Function0;

public final class ActivityCallbacksTask implements AppInitializer {
    /**
     * Supplies the extra callbacks. It is invoked once per initialize call, and its list is read
     * only there.
     */
    public final Function0<List<Application.ActivityLifecycleCallbacks>> callbacksProvider;

    public ActivityCallbacksTask(EmptyListProvider callbacksProvider) {
        this.callbacksProvider = (Function0<List<Application.ActivityLifecycleCallbacks>>) (Function0) callbacksProvider;
    }

    @Override // app.startup7.AppInitializer
    public void initialize(Application application) {
        application.registerActivityLifecycleCallbacks(ActivityTracker.INSTANCE);
        application.registerActivityLifecycleCallbacks(ActivityStateCallbacks.INSTANCE);
        application.registerActivityLifecycleCallbacks(SessionActivityCallbacks.INSTANCE);
        application.registerActivityLifecycleCallbacks(app.activitytracker.ActivityTracker.INSTANCE);
        // Fetched with getApi, while the workflow provider at the end is fetched with requireApi.
        application.registerActivityLifecycleCallbacks(ApiRegistry.getApi(AppLifecycleObserver.class));
        application.registerActivityLifecycleCallbacks(ActivityLifecycleTracker.INSTANCE);
        // The provider's callbacks sit after the fixed ones and before the workflow callbacks. An
        // empty list adds nothing between them.
        for (Application.ActivityLifecycleCallbacks activityLifecycleCallbacks : this.callbacksProvider.invoke()) {
            application.registerActivityLifecycleCallbacks(activityLifecycleCallbacks);
        }
        application.registerActivityLifecycleCallbacks(ApiRegistry.requireApi(WorkflowStateProvider.class).getActivityLifecycleCallbacks());
    }

    @Override // app.startup7.AppInitializer
    public String getTag() {
        // Fixed tag that names this task among the startup initializers.
        return "WalmartApplication-RegisterActivityCallbacks";
    }
}
