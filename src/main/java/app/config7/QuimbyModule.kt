/*
 * Registers config components in the platform registry during initialize, then reads them back in
 * attach to restore cached state. Each component is wrapped in lazy, so it is built on first
 * lookup, and one instance serves every key registered for it. attach expects the instances
 * registered in initialize and casts them to their concrete classes, so initialize must run first.
 * attach loads three file caches: the preview data, which decides whether the ongoing preview
 * notification is posted or cancelled, the Expo data, and the cached config map.
 */
package app.config7

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import androidx.lifecycle.lifecycleScope
import app.inappmessaging2.InAppMessageProvider as ConfigProviderApi
import com.miroro.android.seller.R
import notificationchannels.NotificationChannelType
import app.config.api.AuthStateEvent
import app.config.api.ExpoConfigRepository
import app.config.api.ExpoDataProvider
import app.config.api.RepositoryProviderKey
import events.EventSource
import app.expo.PreviewActivity
import app.expo.PreviewState
import logging.Logger3
import app.module3.ApiRegistry
import app.module3.LifecycleModule
import app.module3.ServiceRegistry
import app.notification.NotificationPreferences
import app.platform.registry.PlatformApiRegistry
import app.registry.ProviderRegistry
import app.styledtext.StringsHelper
import diagnostics2.DiagnosticMetaData
import diagnostics2.LogSink
import glass.platform.config.api.data.ExpoData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.plus
import java.util.concurrent.ExecutorService

/**
 * Module that wires the config components into the platform registry and restores their cached
 * state on start.
 *
 * @param sessionStateProvider Provides the config factory and the provider entry registered on create.
 */
class QuimbyModule(val sessionStateProvider: SessionStateProvider) : LifecycleModule() {
    /**
     * Defaults to SchedulerFactory, so each invoke returns a new single-thread scheduled executor.
     */
    val executorFactory: () -> ExecutorService = SchedulerFactory

    /**
     * Registers the lazily created config store, preview state and notification preferences,
     * then registers the provider entry of [sessionStateProvider].
     */
    override fun initialize(context: Context, registry: ServiceRegistry) {
        super.initialize(context, registry)
        val executor = executorFactory.invoke()
        Logger3.debug(LogTags.tagFor("QuimbyModule"), "onCreate()")
        // The config supplier lambda calls sessionStateProvider.getConfig() only when the client
        // invokes it. limitedParallelism(1) runs the client's IO work one task at a time.
        val configStore = lazy {
            RemoteConfigClient(
                context.applicationContext,
                { sessionStateProvider.getConfig().invoke() },
                "ccm",
                lifecycleScope + Dispatchers.IO.limitedParallelism(1)
            )
        }
        val previewState = lazy {
            PreviewState(context.applicationContext)
        }
        val notificationPreferences = lazy {
            NotificationPreferences(context.applicationContext, lifecycleScope + Dispatchers.IO)
        }
        // Throws ClassCastException if the registry passed in is not a PlatformApiRegistry.
        val platformRegistry = registry as PlatformApiRegistry
        // Both preview keys return the same PreviewState, because lazy caches its value after the
        // first call.
        platformRegistry.register(PreviewActivity::class.java) { previewState.value }
        platformRegistry.register(ExpoConfigRepository::class.java) { previewState.value }
        // Both keys share one NotificationPreferences; attach reads it back under
        // ExpoDataProvider.
        platformRegistry.register(RepositoryProviderKey::class.java) { notificationPreferences.value }
        platformRegistry.register(ExpoDataProvider::class.java) { notificationPreferences.value }
        // onStart looks the store up under this key and casts it to RemoteConfigClient, so this
        // registration must stay in place.
        platformRegistry.register(AuthStateEvent::class.java) { configStore.value }
        val providerEntry = sessionStateProvider.getSessionState()
        val providerRegistry = ApiRegistry.getPlatformApi(ProviderRegistry::class.java)
        val providerType = providerEntry.type
        // Registers the session state's factory under the in-app message provider key.
        providerRegistry.registerProvider(registry, ConfigProviderApi::class.java, providerEntry.factory)
    }

    override val TAG: String
        get() = "QuimbyModule"

    /**
     * Restores the cached preview data and updates the preview notification, restores the cached
     * Expo data and loads the cached config values into the config store.
     */
    override fun attach(context: Context) {
        super.attach(context)
        Logger3.debug(LogTags.tagFor("QuimbyModule"), "onStart()")

        // Throws ClassCastException unless the instance under ExpoDataProvider is a
        // NotificationPreferences.
        val preferences = ApiRegistry.getApi(ExpoDataProvider::class.java) as NotificationPreferences
        val previewContext = preferences.context
        // Yields null when the cache file holds no data, since the result is cast to a nullable
        // type.
        preferences.expoData = ConfigFileCache.getDataFromCache(previewContext, ExpoData::class.java, "expo-preview.cache") as ExpoData?
        val notificationManager = previewContext.getSystemService(NotificationManager::class.java)
        // Only logs here; every branch below checks for null before using the manager.
        if (notificationManager == null) {
            Logger3.error("PreviewApiImpl", "NotificationManager is null", null)
        }
        // Enabled with expoPreview true posts the notification unless one with the same id is
        // active. Enabled with expoPreview false, enabled with no data, or disabled all cancel it.
        // If activeNotifications is null, none returns null, which is not true, so nothing is
        // posted and nothing is cancelled.
        if (preferences.isPreviewNotificationEnabled() && notificationManager != null) {
            val expoData = preferences.expoData
            if (expoData != null) {
                // The notification is posted only while it is not active yet; an active one is kept, and it is cancelled when preview is off
                if (expoData.expoPreview &&
                    notificationManager.activeNotifications?.none { it.id == 1003392883 } == true
                ) {
                    val builder = NotificationCompat.Builder(
                        previewContext,
                        NotificationChannelType.HELP_AND_SUPPORT.channelId
                    )
                    val title = StringsHelper.getString(R.string.quimby_module_title)
                    builder.setTicker(title)
                    builder.setContentTitle(StringsHelper.getString(R.string.quimby_module_title))
                    // Ongoing and not auto-cancelled, so the notification stays after the user
                    // taps it.
                    builder.setOngoing(true)
                    builder.setAutoCancel(false)
                    builder.setSmallIcon(R.drawable.quimby_module_small_icon)
                    builder.setStyle(
                        NotificationCompat.BigTextStyle().bigText(StringsHelper.getString(R.string.quimby_module_text))
                    )
                    val actionTitle = StringsHelper.getString(R.string.quimby_module_action_title)
                    // The immutable intent opens the URI returned by the PreviewActivity API's
                    // previewUri.
                    val pendingIntent = PendingIntent.getActivity(
                        previewContext,
                        1000,
                        Intent(Intent.ACTION_VIEW, ApiRegistry.getApi(PreviewActivity::class.java).previewUri()),
                        PendingIntent.FLAG_IMMUTABLE
                    )
                    builder.addAction(0, actionTitle, pendingIntent)
                    // This id must match the id used by the active check and by every cancel call.
                    notificationManager.notify(1003392883, builder.build())
                    // Logs a diagnostic event only when the notification has just been posted.
                    ApiRegistry.getPlatformApi(LogSink::class.java).logEvent(
                        "expoPreviewNotificationShown",
                        DiagnosticMetaData(EventSource.PLATFORM, "PreviewApiImpl"),
                        "Expo preview ongoing notification shown"
                    )
                } else if (!expoData.expoPreview) {
                    notificationManager.cancel(1003392883)
                }
            } else {
                notificationManager.cancel(1003392883)
            }
        } else if (notificationManager != null) {
            notificationManager.cancel(1003392883)
        }

        val previewState = ApiRegistry.getApi(ExpoConfigRepository::class.java) as PreviewState
        // Reads a second cache, "expo", and falls back to a default ExpoData, so updateExpoData
        // never receives null.
        val expoData = ConfigFileCache.getDataFromCache(previewState.context, ExpoData::class.java, "expo") as ExpoData?
        previewState.updateExpoData(expoData ?: ExpoData())

        val configStore = ApiRegistry.getApi(AuthStateEvent::class.java) as RemoteConfigClient
        Logger3.debug(LogTags.tagFor("QuimbyApiImpl"), "onStart()")
        val cachedValues = ConfigFileCache.getDataFromCache(configStore.context, Map::class.java, configStore.cacheName)
            as Map<String, Any?>?
        if (cachedValues != null) {
            // An Int is used as it is and a String is hashed, so "abc" gives 96354. A missing
            // value or any other type gives null, which the next line turns into 0.
            val ccmCid = when (val value = cachedValues["config.ccm_cid"]) {
                is Int -> value
                is String -> value.hashCode()
                else -> null
            }
            configStore.ccmCid = ccmCid ?: 0
            // Hands the whole cached map to the listener before the source is marked as cached.
            ApiRegistry.getPlatformApi(ConfigValuesListener::class.java).onConfigValues(cachedValues)
            // Set only when a cache existed; with no cache, the source state is left unchanged.
            configStore.configSourceState.value = AuthStateEvent.ConfigSource.CACHED
        }
    }
}
