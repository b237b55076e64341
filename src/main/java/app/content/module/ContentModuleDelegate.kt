/*
 * Adapts content modules of type T to RecyclerView holders: a subclass supplies createView, and
 * this base class adds impression tracking, module-id tags, click payloads and paging to each
 * holder. Questions about a module's data (enabled state, payload list, ids, attributes, metadata,
 * reporting) go to a ModuleDataSource built from the refresh callback. matchesModule checks the
 * resolved module's class and, for external modules, its refId. bindViewHolder tags the view,
 * installs a lambda that builds the analytics payload when asked, binds the module and, when
 * pagination points at this row, starts a load-more. The listener is held weakly, so each step
 * that needs it is skipped when it is unset or cleared.
 */
package app.content.module

import adapters.ItemAdapterDelegate
import analytics6.ModuleDataSource
import analytics6.ModuleDelegate
import analytics.modules.ModuleId
import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView
import app.R
import app.flags.PlatformInfo
import app.module3.ApiRegistry
import app.recycler2.RecyclerMarker
import app.tempo2.FeatureFlag
import app.theme.filter.AthAssetMatcher
import app.theme.filter.AthPrefixMatcher
import app.ui.impressions.ViewportTracker
import app.ui.impressions.getImpressionTracker
import app.url.UrlQuery.parseQueryParams
import events.EventSource
import glass.platform.tempo.api.content.module.ExternalModule
import java.lang.ref.WeakReference
import loading.LoadEvent
import loading.LoadState
import logging.Logger3
import metadata.ModuleMetadata
import modulelisteners.ModuleListener
import modulelisteners.ModuleRecyclerDelegate
import marker2.ContentModule
import moduleutils.getModuleMetadata
import moduleutils.getModuleType
import moduleutils.resolveModule
import events.Refreshable
import viewholders.ContentViewHolder

/**
 * Base class delegate that adapts a ContentModule to a module presenter/VH.
 */
abstract class ContentModuleDelegate<T, VH>(
    val moduleClass: Class<T>,
    val refresh: (Refreshable, T) -> Unit,
) : ItemAdapterDelegate<T, ContentModule, VH>(
), ModuleRecyclerDelegate, ModuleDelegate<ContentModule>

        where T : ContentModule, VH : ContentViewHolder<T> {
    /**
     * Weak so the delegate does not keep the listener alive; every use goes through get() and does
     * nothing once it is null.
     */
    var listenerRef: WeakReference<ModuleListener>? = null
    /**
     * Always null here, which matters in matchesModule.
     */
    val externalModuleId: String? = null
    var platformType: EventSource = EventSource.PLATFORM
    val dataDelegate = ModuleDataSource(refresh)
    var scrollState: RecyclerMarker? = null

    override fun dispatchLoadState(loadEvent: LoadEvent, moduleInfo: ModuleMetadata) {
        listenerRef?.get()?.onLoadState(loadEvent, moduleInfo)
    }

    override fun isEnabled(module: ContentModule): Boolean {
        // Unchecked cast to T; the result comes entirely from dataDelegate.
        return dataDelegate.isEnabled(module as T)
    }

    override fun <P> listPayload(module: ContentModule): List<P> {
        return dataDelegate.listPayload(module as T)
    }

    fun getPositionOffset(): Int {
        // Falls back to 0 without a live listener, so display orders then start from the adapter
        // position alone.
        return listenerRef?.get()?.getPositionOffset() ?: 0
    }

    override fun formatId(position: Int, module: Any?, item: Any?): String {
        return dataDelegate.formatId(position, module, item)
    }

    override fun report(module: ContentModule) {
        dataDelegate.report(module)
    }

    override fun <P> buildAttributes(module: ContentModule, item: P): Map<String, Any?> {
        return dataDelegate.buildAttributes(module as T, item)
    }

    override fun toMetadata(module: ContentModule): Map<String, Any?> {
        return dataDelegate.toMetadata(module as T)
    }

    abstract fun createView(
        inflater: LayoutInflater,
        parent: RecyclerView,
    ): ContentViewHolder<T>

    override fun createViewHolder(parent: RecyclerView): RecyclerView.ViewHolder {
        // On any platform, low-RAM or not, this call only logs and still creates the holder.
        ApiRegistry.get(PlatformInfo::class.java)
            .takeIf { it.isLowRam }
            ?.let {
                Logger3.log(
                    "ContentModuleDelegate",
                    "Invalid onCreateViewHolder usage",
                    null
                )
            }
            ?: Logger3.log(
                "ContentModuleDelegate",
                "Invalid onCreateViewHolder usage",
                null
            )
        // The ViewportTracker stored under impression_view_tracker is what getImpressionTracker
        // reads back in the attach, detach and bind hooks.
        return createView(LayoutInflater.from(parent.context), parent)
            .apply { this.itemView.setTag(R.id.impression_view_tracker, ViewportTracker(this@ContentModuleDelegate, this.itemView)) }
    }

    override fun onViewAttached(viewHolder: RecyclerView.ViewHolder) {
        viewHolder.itemView.getImpressionTracker()?.resume()
    }

    override fun onViewDetached(viewHolder: RecyclerView.ViewHolder) {
        viewHolder.itemView.getImpressionTracker()?.detach()
    }

    override fun onViewRecycled(viewHolder: RecyclerView.ViewHolder) {
        // Clears the ModuleId so a reused view keeps no stale id: bind sets the tag only when
        // getModuleType returns non-null.
        viewHolder.itemView.setTag(R.id.module_id, null)
    }

    override fun matchesModule(module: ContentModule): Boolean {
        val resolvedModule = module.resolveModule()
        val incomingModuleClass = resolvedModule::class.java
        // Compares the resolved module's class, not the wrapper passed in, so a subclass of
        // moduleClass also matches.
        if (!moduleClass.isAssignableFrom(incomingModuleClass)) return false
        // An external module matches only when its refId is non-blank and equals
        // externalModuleId, so with a null externalModuleId no external module matches.
        if (
            resolvedModule is ExternalModule &&
            (resolvedModule.refId.isNullOrBlank() || resolvedModule.refId != externalModuleId)
        )
            return false
        return true
    }

    override fun bindViewHolder(module: ContentModule, viewHolder: RecyclerView.ViewHolder) {
        val concreteViewHolder = viewHolder as VH
        val moduleId = module.getModuleType()
        with(viewHolder.itemView) {
            moduleId?.let {
                // Display order is one-based and shifted by the listener offset: position 0 with
                // offset 2 gives 3.
                setTag(
                    R.id.module_id,
                    ModuleId(
                        displayOrder = viewHolder.bindingAdapterPosition + 1 + getPositionOffset(),
                        type = moduleId
                    )
                )
            };
            /** Build the payload used for client actions on the module. */
            { module.getModuleMetadata() }.let { moduleInfo ->
                concreteViewHolder.payloadBuilder = { deeplink, productDisplayOrder, isAthenaRecAction ->
                    /** Base payload: display order, module metadata and tracking payload without its Athena part. */
                    val basePayload = mapOf("moduleDisplayOrder" to (concreteViewHolder.bindingAdapterPosition + 1 + getPositionOffset()))
                        .plus(module.getModuleMetadata())
                        .plus(toMetadata(module.resolveModule()).minus("athenaPayload"))

                    /** Create a product payload if the module has an item with a specified [productDisplayOrder] */
                    val productPayload = productDisplayOrder?.let { index ->
                        listPayload<Any?>(module.resolveModule()).getOrNull(index)?.let {
                            // Reporting happens only when an item exists at productDisplayOrder,
                            // each time the builder produces a product payload.
                            report(module.resolveModule())
                            mapOf("productDisplayOrder" to index)
                                .plus(buildAttributes(module.resolveModule(), it).minus("athenaPayload"))
                                .let {
                                    // Flat attributes for Athena rec actions or when the flag is
                                    // present and off; otherwise nested under itemDetails, which
                                    // includes the case where FeatureFlag is not registered and
                                    // find returns null.
                                    if (isAthenaRecAction || ApiRegistry.find(FeatureFlag::class.java)?.isAnalyticsOnClickArrayEnabled() == false) it
                                    else mapOf("itemDetails" to it)
                                }
                        } ?: emptyMap()
                    } ?: emptyMap()

                    val athAsset = deeplink?.let {
                        // Takes the first non-blank value among the query parameters matched by
                        // AthAssetMatcher.
                        parseQueryParams(deeplink, AthAssetMatcher).values
                            .firstOrNull { asset -> asset.isNotBlank() }
                    }

                    val athenaPayload = if (!athAsset.isNullOrBlank()) {
                        mapOf(
                            "athenaPayload" to mapOf("athAsset" to athAsset)
                        )
                    } else if (deeplink != null) {

                        val docId =
                            parseQueryParams(deeplink, AthPrefixMatcher)

                        if (docId.isNotEmpty()) {
                            // Every parameter matched by AthPrefixMatcher goes in as the
                            // athenaPayload map.
                            mapOf("athenaPayload" to docId)
                        } else {
                            emptyMap()
                        }
                    } else {
                        emptyMap()
                    }

                    basePayload
                        .plus(productPayload)
                        .plus(athenaPayload)
                }
            }

            /** Bind the object. */
            concreteViewHolder.bindModule(module.resolveModule() as T)

            /** If the module has an ID, update the target. */
            moduleId?.let { this.getImpressionTracker()?.setTarget(module.resolveModule()) }

            listenerRef?.get()?.getPaginationConfig()?.let {
                // Only the row whose adapter position equals the pagination index starts a load.
                if (it.index == viewHolder.bindingAdapterPosition) {
                    when (it.state) {
                        LoadState.PENDING -> {
                            listenerRef?.get()?.notifyPending()
                            // Posted to the view's queue, so LOAD_MORE is dispatched after this
                            // bind returns and not during it.
                            post { dispatchLoadState(LoadEvent.LOAD_MORE, it.metadata) }
                        }

                        else -> {}
                    }
                }
            }
        }
    }
}
