/*
 * Runs the application's startup and memory hooks unless the process is isolated. onBeforeCreate,
 * onCreate and onAfterCreate each hand a named StartupPhase to StartupPhaseExecutor. onLowMemory
 * and onTrimMemory forward to a MemoryDiagnosticDelegate created with the instance. Every hook
 * first calls isProcessIsolated, which below API 28 probes the activity manager each time.
 * onCreate builds the fullest phase: it registers the dependency modules in a PlatformRegistry and
 * lists the init tasks. onBeforeCreate's phase is empty, and onAfterCreate takes its tasks from
 * the registry's task source.
 */
package app.startup;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;

import app.module3.Module;
import app.platform.registry.PlatformRegistry;
import app.services.AppComponents;
import app.services.ServiceRegistry;
import app.startup2.EmptyListProvider;
import app.startup2.StartupPhase;
import app.startup2.StartupPhaseExecutor;
import app.startup3.ActivityCallbacksTask;
import app.startup3.AppModulesStartupTask;
import app.startup3.AppSplitInitTask;
import app.startup3.BotDetectionInitTask;
import app.startup3.ColdStartCheck;
import app.startup3.LoggerInitTask;
import app.startup3.ThemeConfigurationTask;
import app.startup3.WorkManagerInitTask;

import java.util.Collection;
import java.util.List;
import java.util.Objects;

import logging.Logger3;

import kotlin.collections.CollectionsKt;

import app.startup7.AppInitializer;

import memory.EmptyMapFunction;
import memory.MemoryDiagnosticDelegate;
import memory.TrimMemoryLevelFunction;

public final class StartupDelegateImpl implements StartupDelegate {
    /**
     * Supplies the module registry, app settings, gateway and after-create task source that the
     * phases are built from.
     */
    public final AppComponents dependencies;
    /**
     * One diagnostics delegate per instance, shared by both memory callbacks.
     */
    public final MemoryDiagnosticDelegate eventDispatcher;

    public StartupDelegateImpl(AppComponents dependencies) {
        this.dependencies = dependencies;
        this.eventDispatcher = new MemoryDiagnosticDelegate();
    }

    public static boolean isProcessIsolated(Context context) {
        // Starts as true and is cleared only if the probe below succeeds, so a SecurityException
        // leaves the process counted as isolated; any other exception propagates to the caller.
        boolean isIsolated = true;
        if (Build.VERSION.SDK_INT >= 28) {
            return android.os.Process.isIsolated();
        }
        // Before API 28, an isolated process is not allowed to list running processes
        try {
            ((ActivityManager) context.getSystemService("activity")).getRunningAppProcesses();
            isIsolated = false;
        } catch (SecurityException unused) {
        }
        return isIsolated;
    }

    @Override // app.startup.StartupDelegate
    public final androidx.work.Configuration getWorkConfiguration() {
        androidx.work.Configuration.Builder builder = new androidx.work.Configuration.Builder();
        // The builder keeps its defaults, so WorkManager receives a configuration with no custom
        // settings.
        return new androidx.work.Configuration(builder);
    }

    @Override // app.startup.StartupDelegate
    public final void onCreate(Application application) {
        // In an isolated process no phase runs; the method only writes a log line.
        if (!isProcessIsolated(application)) {
            // Starting from an empty list, plus returns a new list holding just the tasks below.
            Collection emptyList = (Collection) CollectionsKt.emptyList();
            AppSplitInitTask appSplitInitTask = new AppSplitInitTask();
            LoggerInitTask loggerInitTask = new LoggerInitTask();
            AppComponents deps = this.dependencies;
            ListWrapper startupConfig = deps.getCoreModules();
            ServiceRegistry modules = deps.getRegistry();
            // All forty-four modules from the dependencies go into the registry in this fixed
            // order. The string resources (experimentModule) and networking (permissionModule)
            // modules come before the modules that resolve their APIs while they initialize:
            // networking reads its strings, fraud (sellerModule) and analytics resolve networking's
            // ProviderRegistry.
            List moduleList = CollectionsKt.plus((Collection) CollectionsKt.emptyList(), (Iterable) CollectionsKt.listOf((Object[]) new Module[]{modules.cacheModule, modules.featureModule, modules.trackingModule, modules.accountModule, modules.cartModule, modules.orderModule, modules.checkoutModule, modules.storeModule, modules.sessionModule, modules.networkModule, modules.dataModule, modules.experimentModule, modules.permissionModule, modules.analyticsModule, modules.sellerModule, modules.buyerModule, modules.searchModule, modules.imageModule, modules.priceModule, modules.inventoryModule, modules.shippingModule, modules.taxModule, modules.adsModule, modules.locationModule, modules.locationServiceModule, modules.pushModule, modules.performanceModule, modules.monitorModule, modules.ioModule, modules.reviewModule, modules.uiModule, modules.widgetModule, modules.alertModule, modules.fileModule, modules.mediaModule, modules.mapModule, modules.routingModule, modules.chatModule, modules.supportModule, modules.rewardModule, modules.rankModule, modules.loggingBridge, modules.eventBridge, modules.htmlBridge}));
            // Dereferences the core modules, throwing NullPointerException if getCoreModules
            // returned null.
            startupConfig.getClass();
            PlatformRegistry platformRegistry = new PlatformRegistry(moduleList);
            // The app settings function is applied to the gateway, and the resulting initializers
            // go to AppModulesStartupTask together with the registry.
            List initializers = (List) deps.getAppSettings().invoke(deps.getGateway());
            // The phase's task list keeps this order, with split and logger setup listed ahead of
            // the module startup task that receives platformRegistry and the initializers.
            List tasks = CollectionsKt.plus(emptyList, (Iterable) CollectionsKt.listOf((Object[]) new AppInitializer[]{appSplitInitTask, loggerInitTask, new AppModulesStartupTask(platformRegistry, initializers), new ThemeConfigurationTask(), new ActivityCallbacksTask(new EmptyListProvider(deps)), new ColdStartCheck(), new WorkManagerInitTask(), new BotDetectionInitTask()}));
            StartupPhaseExecutor.execute(application, new StartupPhase("WalmartApplication-Create", tasks));
            return;
        }
        Logger3.log("GlassAppDelegateImpl", "Bypassing Startup Phase because the app is being launched in an isolated process");
    }

    @Override // app.startup.StartupDelegate
    public final void onLowMemory(Application application) {
        if (!isProcessIsolated(application)) {
            // Reported on every call outside an isolated process, with EmptyMapFunction.EMPTY in
            // place of a level-specific function.
            this.eventDispatcher.reportMemory("lowMemory", application, EmptyMapFunction.EMPTY);
        }
    }

    @Override // app.startup.StartupDelegate
    public final void onTrimMemory(Application application, int i) {
        if (!isProcessIsolated(application)) {
            MemoryDiagnosticDelegate memoryDiagnosticDelegate = this.eventDispatcher;
            Objects.requireNonNull(memoryDiagnosticDelegate);
            // Only levels 15, 10 and 5 are reported, each with a TrimMemoryLevelFunction that
            // carries the level; any other value, such as 20 or 80, returns without a report.
            if (i == 15 || i == 10 || i == 5) {
                memoryDiagnosticDelegate.reportMemory("trimMemory", application, new TrimMemoryLevelFunction(memoryDiagnosticDelegate, i));
            }
        }
    }

    @Override // app.startup.StartupDelegate
    public final void onAfterCreate(Application application) {
        if (!isProcessIsolated(application)) {
            // The after-create tasks are read from the registry's task source on each call and are
            // not cached here.
            StartupPhaseExecutor.execute(application, new StartupPhase("WalmartApplication-After-Create", CollectionsKt.plus((Collection) CollectionsKt.emptyList(), (Iterable) this.dependencies.getRegistry().taskSource.get().getAfterCreateTasks())));
        }
    }

    @Override // app.startup.StartupDelegate
    public final void onBeforeCreate(Application application) {
        if (!isProcessIsolated(application)) {
            // This phase has no tasks, yet it is still handed to the executor under its own name.
            List emptyList = CollectionsKt.emptyList();
            StartupPhaseExecutor.execute(application, new StartupPhase("WalmartApplication-Before-Create", emptyList));
        }
    }
}
