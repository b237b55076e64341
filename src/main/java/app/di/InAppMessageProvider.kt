package app.di

import app.inappmessaging2.BootstrapApi
import app.inappmessaging2.InAppMessageProvider as BootstrapServiceProvider

/**
 * Provides the bootstrap service type together with its base URL; the Int argument is ignored.
 */
class InAppMessageProvider(flags: Int) : BootstrapServiceProvider {
    override fun getId(): String = "https://quimby.example/api/"

    override fun getType(): Class<BootstrapApi> = BootstrapApi::class.java
}
