/*
 * Builds the app's feature modules in one pass from a CoreModules and keeps them in public fields
 * for the rest of the app. A module that needs a shared dependency receives it from a CoreModules
 * field. Other modules get a helper created inline, which no other module receives. After-create
 * startup tasks come from taskSource, and the CoreModules itself stays reachable through app.
 */
package app.services;

import analytics2.AnalyticsModule;
import app.appcomponent.AppComponent;
import app.appinfo.AppInfoModule;
import app.auth.factory.SupportConfigHolder;
import app.components.ComponentsModule;
import app.config7.ConfigModule;
import app.config7.QuimbyModule;
import app.configsource.AppConfigSource;
import app.consent.ConsentModule;
import app.crashreporting.CrashReportingModule;
import app.diagnostic.DiagnosticModule;
import app.fileprovider.FileProviderModule;
import app.bridge2.GooglePlayModule;
import app.imageload.ImageModule;
import app.inappmessaging.InAppMessagingModule;
import app.launch.LaunchModule;
import app.legal.LegalModule;
import lifecycle2.AppLifecycleModule;
import app.link.LinkModule;
import app.misc.MiscModule;
import app.module3.Module;
import app.navigation3.RootNavigationModule;
import app.navigationconfig.NavigationConfig;
import permissions.PermissionsModule;
import app.push.PushNotificationModule;
import app.resources.StringResourceModule;
import app.scanner.ScannerModule;
import app.secrets.SecretsApiModule;
import app.startup.StartupTasks;
import app.storage.EmptyStringListProvider;
import app.storage.LocalStorageModule;
import app.module.TempoModule2;
import app.theme.ThemeModule;
import app.tracing2.TracingModule;
import app.module2.UnitModule;
import app.validation2.ValidationModule;
import app.webcontent.WebContentModule;
import appupdate.AppUpdateModule;
import buildinfo.BuildInfoModule;
import dalnelio.DalneLioModule;
import encryption.EncryptionModule;
import fraud.FraudModule;
import inappreview.InAppReviewModule;
import networking.NetworkingModule;
import notifications.NotificationsModule;
import platform.config.PlatformConfigSource;
import seller.auth.CalviTraModule;
import tempo.TempoComponentsModule;
import tracing2.FeatureFlagHolder;
import workflow.WorkflowModule;

import glass.platform.location.LocationModule;
import glass.platform.location.services.DefaultStoreModule;
import glass.platform.location.services.LocationServiceModule;
import glass.platform.performance.PerformanceModule;
import glass.platform.performance.PerformanceTrackerHolder;

import javax.inject.Provider;

import kotlin.collections.CollectionsKt;

public final class ServiceRegistry {
    /**
     * Assigned only after the modules are built; they take their dependencies from the constructor
     * argument, not from this field.
     */
    public final CoreModules app;
    /**
     * The constructor does not set either field, so both stay null unless they are assigned from
     * outside.
     */
    public Module primaryModule;
    public Module secondaryModule;
    public final Module analyticsModule;
    public final Module cacheModule;
    public final Module featureModule;
    public final Module trackingModule;
    public final Module accountModule;
    public final Module cartModule;
    public final Module orderModule;
    public final Module checkoutModule;
    public final Module storeModule;
    public final Module sessionModule;
    public final Module networkModule;
    public final Module dataModule;
    public final Module sellerModule;
    public final Module buyerModule;
    public final Module searchModule;
    public final Module imageModule;
    public final Module priceModule;
    public final Module inventoryModule;
    public final Module shippingModule;
    public final Module taxModule;
    public final Module adsModule;
    public final Module locationModule;
    public final Module locationServiceModule;
    public final Module pushModule;
    public final Module permissionModule;
    public final Module performanceModule;
    public final Module monitorModule;
    public final Module ioModule;
    public final Module reviewModule;
    public final Module uiModule;
    public final Module widgetModule;
    public final Module experimentModule;
    public final Module alertModule;
    public final Module fileModule;
    public final Module mediaModule;
    public final Module mapModule;
    public final Module routingModule;
    public final Module chatModule;
    public final Module supportModule;
    public final Module rewardModule;
    public final Module rankModule;
    /**
     * Unlike the fields above, these are typed as their concrete classes, so callers can use their
     * own members without casting.
     */
    public final CalviTraModule loggingBridge;
    public final ConfigModule eventBridge;
    public final RootNavigationModule htmlBridge;
    /**
     * The after-create startup tasks, built each time they are asked for; no module of this app
     * contributes one, so the phase runs through the executor with none.
     */
    public final Provider<StartupTasks> taskSource = () -> new StartupTasks(CollectionsKt.emptyList());

    public ServiceRegistry(CoreModules scopes) {
        // Each argument taken from scopes is the same object that any other module given that
        // field receives, so state kept in it is shared between those modules.
        analyticsModule = new AnalyticsModule(scopes.storage);
        cacheModule = new AppLifecycleModule();
        featureModule = new AppUpdateModule(scopes.networkClient);
        trackingModule = new BuildInfoModule(scopes.sessionTracker);
        accountModule = new ComponentsModule();
        // instance is created but not kept
        new ConfigModule(new PlatformConfigSource());
        // The location consent module is created per registry rather than taken from scopes.
        cartModule = new ConsentModule(new location.consent.ConsentModule());
        orderModule = new CrashReportingModule();
        checkoutModule = new DiagnosticModule();
        storeModule = new DefaultStoreModule();
        this.sessionModule = new DalneLioModule();
        this.networkModule = new EncryptionModule();
        this.dataModule = new FileProviderModule();
        this.sellerModule = new FraudModule(scopes.configClient);
        this.buyerModule = new ImageModule();
        this.searchModule = new InAppMessagingModule();
        this.imageModule = new InAppReviewModule();
        // Receives the LocationProvider that CoreModules built with the application context.
        this.priceModule = new AppInfoModule(scopes.locationProvider);
        this.inventoryModule = new GooglePlayModule();
        this.shippingModule = new LaunchModule();
        this.taxModule = new LinkModule();
        // Receives its own EmptyStringListProvider, which no other module gets.
        this.adsModule = new LocalStorageModule(new EmptyStringListProvider());
        // sitePreferences and localeService were each built with 0 in CoreModules; these two
        // location modules receive them here.
        this.locationModule = new LocationModule(scopes.sitePreferences);
        this.locationServiceModule = new LocationServiceModule(scopes.localeService);
        this.pushModule = new LegalModule(scopes.salesService);
        // permissionModule holds a NetworkingModule, built from the AppConfig kept in
        // pricingService.
        this.permissionModule = new NetworkingModule(scopes.pricingService);
        this.performanceModule = new NotificationsModule(scopes.cartService);
        // PerformanceTrackerHolder, and below it FeatureFlagHolder and AppComponent, are created
        // inline, so each registry gets new ones.
        this.monitorModule = new PerformanceModule(new PerformanceTrackerHolder());
        this.ioModule = new PermissionsModule();
        this.reviewModule = new PushNotificationModule(scopes.sellerService);
        // uiModule holds a QuimbyModule fed by the ProviderModule from orderService.
        this.uiModule = new QuimbyModule(scopes.orderService);
        this.widgetModule = new ScannerModule();
        this.experimentModule = new StringResourceModule();
        this.alertModule = new SecretsApiModule(scopes.inventoryService);
        this.fileModule = new TempoModule2(scopes.clock);
        this.mediaModule = new TempoComponentsModule();
        this.mapModule = new ThemeModule(scopes.identityService);
        this.routingModule = new TracingModule(new FeatureFlagHolder());
        this.chatModule = new UnitModule(new AppComponent());
        this.supportModule = new ValidationModule(scopes.notificationService);
        this.rewardModule = new WebContentModule();
        // keyValueStore is the BridgeRegistry that CoreModules built with the application context.
        this.rankModule = new WorkflowModule(scopes.keyValueStore);
        // instance is created but not kept
        new MiscModule();
        this.app = scopes;
        // SupportConfigHolder is built with 0, inline for this CalviTraModule.
        this.loggingBridge = new CalviTraModule(new SupportConfigHolder(0));
        // The kept ConfigModule wraps a new AppConfigSource. It differs from the
        // PlatformConfigSource-backed module built and dropped above, and from the config instance
        // that AppComponents holds.
        this.eventBridge = new ConfigModule(new AppConfigSource());
        // A new NavigationConfig is created for the root navigation module.
        this.htmlBridge = new RootNavigationModule(new NavigationConfig());
    }

}
