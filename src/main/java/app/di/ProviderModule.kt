/*
 * Exposes two fixed values through the SessionStateProvider overrides: a ProviderEntry pairing
 * InAppMessageProvider's class with a factory object that builds one with argument 0, and a
 * function object that builds ClientImpl. Each getter returns the same stored value on every call.
 */
package app.di

import app.config7.SessionStateProvider
import app.config7.DeviceDescriptor as ClientImpl
import app.inappmessaging2.InAppMessageProvider as MessagingApi
import app.registry.ProviderEntry

class ProviderModule : SessionStateProvider {

    val entryProvider: ProviderEntry<MessagingApi> = ProviderEntry(
        InAppMessageProvider::class.java,
        ProviderFactory
    )

    override fun getSessionState(): ProviderEntry<MessagingApi> =
        entryProvider

    val clientFactory: () -> ClientImpl = ClientFactory

    override fun getConfig(): () -> ClientImpl = clientFactory

    private object ProviderFactory : () -> InAppMessageProvider {
        override fun invoke(): InAppMessageProvider = InAppMessageProvider(0)
    }

    private object ClientFactory : () -> ClientImpl {
        override fun invoke(): ClientImpl = ClientImpl()
    }

}
