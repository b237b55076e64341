/*
 * Creates one instance of each shared dependency and keeps them in final fields. ServiceRegistry
 * passes most of these fields to the constructors of its modules. The application context reaches
 * only LocationProvider and BridgeRegistry; the other dependencies are built with no arguments or
 * with 0. When tracing which object a module receives, go by each field's declared type rather
 * than its name.
 */
package app.services;

import analytics.AnalyticsConfig;

import app.apikeys.ApiKeyRegistry;
import app.config3.AppConfig;
import app.configclient.ConfigClient;
import dependency.DependencyContainer;
import app.di.ProviderModule;
import app.eventlog.EventLog;
import app.filter3.NonGeneralTypeProvider;
import app.locale.LocaleService;
import app.location.LocationProvider;
import bridge.BridgeRegistry;
import app.providers.SellerCenterConfig;
import app.registry2.ModuleProvider;
import app.text3.TextHolder;
import app.session3.SessionHolder;
import app.sitepreferences.SitePreferences;
import app.validation.ValidationRegistry;
import app.version3.VersionInfo;

import com.miroro.android.seller.MainApplication;

/**
 * Holds the application-wide dependencies that {@link ServiceRegistry} builds its modules from.
 */
public final class CoreModules {

    /**
     * ServiceRegistry passes this to AnalyticsModule.
     */
    public final AnalyticsConfig storage;
    /**
     * ServiceRegistry passes this to AppUpdateModule.
     */
    public final SessionHolder networkClient;
    public final VersionInfo sessionTracker;
    public final ConfigClient configClient;
    public final AppConfig pricingService;
    public final NonGeneralTypeProvider cartService;
    public final ProviderModule orderService;
    public final ApiKeyRegistry inventoryService;
    /**
     * This DependencyContainer is passed to TempoModule2.
     */
    public final DependencyContainer clock;
    public final ModuleProvider identityService;
    public final SellerCenterConfig sellerService;
    public final TextHolder salesService;
    public final SitePreferences sitePreferences;
    public final LocaleService localeService;
    /**
     * ServiceRegistry passes this to ValidationModule.
     */
    public final ValidationRegistry notificationService;
    /**
     * Built with the application context and passed to WorkflowModule.
     */
    public final BridgeRegistry keyValueStore;
    public final LocationProvider locationProvider;
    /**
     * ServiceRegistry does not pass this to any module; callers reach it through getEventLog.
     */
    public final EventLog eventLog;

    public CoreModules(MainApplication context) {
        this.storage = new AnalyticsConfig();
        this.eventLog = new EventLog();

        // Built with the application context; ServiceRegistry passes it to AppInfoModule.
        this.locationProvider = new LocationProvider(context);
        this.networkClient = new SessionHolder();
        this.sessionTracker = new VersionInfo();
        this.configClient = new ConfigClient();
        this.pricingService = new AppConfig();
        this.cartService = new NonGeneralTypeProvider();
        this.orderService = new ProviderModule();

        this.inventoryService = new ApiKeyRegistry();

        this.clock = new DependencyContainer();
        this.identityService = new ModuleProvider();
        this.sellerService = new SellerCenterConfig(0);
        this.salesService = new TextHolder();
        this.sitePreferences = new SitePreferences(0);
        this.localeService = new LocaleService(0);
        this.notificationService = new ValidationRegistry();

        this.keyValueStore = new BridgeRegistry(context);
    }

    public final EventLog getEventLog() {
        return eventLog;
    }
}
