/*
 * Plugs seller messaging into the app at startup. initialize registers an order-flags provider
 * factory, then bindings for the unread count, message repository, inbox config and view factory,
 * and finally adds a messages entry to the sorted navigation menu. The module is also a
 * CoroutineScope whose context is built lazily and handed to the message repository. attach does
 * nothing.
 */
package app.seller.flags

import accessibility2.FalseSupplier
import accessibility2.MessageUriResolver
import accessibility2.SystemMessageFilter
import android.content.Context
import app.context.ThemedIcons
import events.EventSource
import app.events.SellerNavigationMenuItem
import app.menu.SortedItemRegistry
import app.messages.MessageCenterRepository
import app.messages.SellerMessageRepository
import app.messages.UnreadCountSource
import app.messages.UnreadCountSourceImpl
import app.module3.ApiRegistry
import app.module3.Module
import app.module3.ServiceRegistry
import app.platform.registry.PlatformApiRegistry
import app.registry.ProviderRegistry
import seller.action.SellerActionDispatcher
import seller.inbox.config.SellerInboxConfig
import seller.inbox.config.SellerInboxConfigImpl
import app.view2.ViewFactory
import diagnostics2.Diagnostics
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

class SellerMessageCenterModule(private val provider: SellerOrderFlagsSource) : Module, CoroutineScope {
    /**
     * SupervisorJob keeps one failed child coroutine from cancelling the others. Work runs on
     * Dispatchers.IO with a diagnostics element tagged by TAG, and all of it is created on first
     * read.
     */
    private val contextLazy = lazy {
        SupervisorJob() + Dispatchers.IO + Diagnostics.forComponent(this, EventSource.SELLERCENTER, TAG)
    }

    override val coroutineContext: CoroutineContext
        get() = contextLazy.value
    override val TAG: String
        get() = "SellerMessageCenterModule"

    override fun attach(application: Context) {
    }

    override fun initialize(application: Context, h: ServiceRegistry) {
        with(provider.getSellerOrderFlagsProvider()) {
            ApiRegistry.getPlatformApi(ProviderRegistry::class.java)
                .registerProvider(h, SellerOrderFlagsObserver::class.java, factory)
        }
        (h as PlatformApiRegistry).run {
            // Casting the registry to PlatformApiRegistry throws ClassCastException for any other
            // ServiceRegistry.
            register(UnreadCountSource::class.java) { UnreadCountSourceImpl() }
            register(SellerMessageRepository::class.java) {
                MessageCenterRepository(coroutineContext)
            }
            register(SellerInboxConfig::class.java) { SellerInboxConfigImpl() }
            // ViewFactory is added through registerMulti, unlike the single registrations above
            // it.
            registerMulti(ViewFactory::class.java) { SellerActionDispatcher() }
        }
        // The order value of -1 is used by the registry's sort. Whether the entry is enabled, how
        // links are routed and which links it handles come from the three supplied objects.
        SortedItemRegistry.register(
            SellerNavigationMenuItem(
                name = R.string.seller_messages,
                icon = ThemedIcons.printerIcon,
                order = -1,
                isEnabled = FalseSupplier,
                navigationGraph = MessageUriResolver,
                canHandleLink = SystemMessageFilter
            )
        )
    }
}
