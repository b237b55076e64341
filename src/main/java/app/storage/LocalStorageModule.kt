/*
 * Registers this module's storage services in the platform registry during initialization. Each
 * registration pairs an interface with a factory: the lambdas capture config and context, and two
 * entries reuse singleton factory objects. The registry passed in must be a PlatformApiRegistry,
 * or the cast throws ClassCastException.
 */
package app.storage

import android.content.Context
import app.module3.LifecycleModule
import app.module3.ServiceRegistry
import app.platform.registry.PlatformApiRegistry
import datastore.CallService
import datastore.FileStorageApi
import storage.StorageSettings as EnabledStorage
import securestorage.EncryptedPrefsFactory as ContextStorage
import security.prefs.PrefsContext as ContextStorageImpl
import security.prefs.KeyBytesSource as PreferenceStore

class LocalStorageModule(val config: LocalStorageConfig) : LifecycleModule() {
    override fun initialize(context: Context, registry: ServiceRegistry) {
        super.initialize(context, registry)
        val platformRegistry = registry as PlatformApiRegistry
        // LocalStorage is built from the application context, while ContextStorageImpl receives
        // the context exactly as passed.
        platformRegistry.register(CallService::class.java) {
            LocalStorage(config, context.applicationContext)
        }
        platformRegistry.register(PreferenceStore::class.java, PreferenceStoreFactory)
        platformRegistry.register(ContextStorage::class.java) { ContextStorageImpl(config, context) }
        platformRegistry.register(FileStorageApi::class.java) {
            FileStorageApiImpl()
        }
        platformRegistry.register(EnabledStorage::class.java, EnabledFlagFactory)
    }

    override val TAG: String
        get() = "LocalStorageModule"
}
