/*
 * Renders Tempo layouts into two RecyclerViews inside a ConstraintLayout: a main list and a pinned
 * list above it, each backed by an adapter from DelegatesManager. setContent and
 * setTopPinnedContent pass layouts through applyLayouts. It flattens and validates them, splits
 * their modules into ones shown now and ones held in pendingModules, and hands the final list to
 * submitMainContent or submitPinnedContent. Paging state lives in paginationOffset,
 * paginationConfig and a trailing ContentLayoutModule; delegates report load events through
 * delegateSupporter and finished paging through pagingCompleteListener, which releases pending
 * modules. Module view analytics are sent once the view is attached, and per-module view states
 * survive recreation through SavedState.
 */
package glass.platform.tempo.components.widget.ui.view

import adapter.ModuleAdapter
import recyclerview.RecyclerItemAdapter
import analytics.modules.AnalyticsDispatcher
import analytics.modules.ModuleProductId
import analytics.modules.ModuleId
import paging.PaginationConfig
import marker2.ContentModule
import app.ui.paging.TempoRenderEngineBinding
import decoration.ModuleDecoration
import app.content.module.ContentModuleDelegate
import app.tempo.layout.ContentModuleUtils
import engine.ContentRouteObserver
import engine.InvalidLayouts
import engine.LayoutConfiguration
import engine.LayoutUtils
import engine.ModulePreparationListener
import engine.SingleFlowLayouts
import app.paging.FooterBinder
import app.paging.FooterHolderFactory
import footer.FooterMatcher
import glass.platform.tempo.api.content.layout.TempoLayout
import glass.platform.tempo.api.content.layout.support.TempoLayoutContainer
import glass.platform.tempo.api.content.layout.support.TempoLayoutFlow
import glass.platform.tempo.api.content.layout.support.TempoLayoutSlot
import glass.platform.tempo.api.content.module.ExternalModule
import glass.platform.tempo.components.R
import glass.platform.tempo.components.widget.adapter.support.SavedStateAdapter
import app.ui.impressions.ImpressionTracker
import app.api3.NamedItem
import logging.Logger3 as Logger
import manager.DelegatesManager
import app.paging.model.ContentLayoutModule
import loading.LoadEvent
import loading.LoadState
import app.flags.PlatformInfo
import app.paging.RefreshAction
import app.module3.ApiRegistry
import tempo.render.RenderUpdate
import tempo.render.RenderAndPost
import tempo.render.ScrollDirection
import tempo.render.ScrollDirectionListener
import tempobinding.BindingContentDelegate as SimpleModuleDelegate
import metadata.ModuleMetadata
import support.ContentRouteHolder
import modulelisteners.ModuleListener
import events.EventSource
import tracking.AnalyticsAdapter
import typed.TypedModule
import viewdelegates.ViewStateDelegate
import marker.ViewStateMarker

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.VisibleForTesting
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.doOnAttach
import androidx.customview.view.AbsSavedState
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import java.lang.ref.WeakReference
import kotlin.jvm.JvmField
import kotlin.jvm.JvmOverloads

/**
 * The theme overlay is applied to the context before the superclass constructor runs, so the views
 * inflated in init already resolve its styles; with force set to false it does not overwrite
 * attributes the theme already defines.
 */
class TempoRenderEngine @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(
    context.apply { theme.applyStyle(R.style.Tempo_ThemeOverlay, false) },
    attrs,
    defStyleAttr
) {

    // While this is null, applyLayouts inserts no paging module and setLayoutPaginationConfig
    // leaves paginationConfig null, so no further page is ever requested.
    private var onLoadLayoutPageListener: ((ModuleMetadata) -> Unit)? = null

    /**
     * [paginationOffset] is the offset reported by the last page's metadata. It is used to compute
     * the fetch position of the paging [ContentLayoutModule].
     */
    private var paginationOffset = 0
    // Shared with delegates through delegateSupporter.getPaginationConfig; applyLayouts clears it
    // on every call, and setLayoutPaginationConfig rebuilds it from the list about to be
    // submitted.
    private var paginationConfig: PaginationConfig? = null
    // Added to every analytics position in trackModuleViews and returned to delegates as
    // getPositionOffset; it starts from XML attribute index 1, defaulting to NO_OFFSET.
    private var displayOrderOffset = 0

    // Holds the observer given to setContentRouteObserver, which the contentRouteObserver property
    // reads back.
    private val contentRouteHolder: ContentRouteHolder = ContentRouteHolder()

    @VisibleForTesting
    @JvmField
    internal val binding: TempoRenderEngineBinding

    @VisibleForTesting
    internal val delegatesManager: DelegatesManager

    /** Modules held back until the paging of the current page completes. */
    private val pendingModules: ArrayList<ContentModule> = ArrayList()

    // Single-span grid for the main list; applyLayouts resets the span count to 1 and sets the
    // orientation from the first layout each time main content is applied. Although lazy, render
    // in init touches it, so it exists from construction on.
    internal val layoutManager by lazy { GridLayoutManager(context, 1) }

    // The pinned list always scrolls vertically; applyLayouts never changes its orientation.
    internal val pinnedContentLayoutManager by lazy { LinearLayoutManager(context, RecyclerView.VERTICAL, false) }

    // Records the latest scroll direction, drives onMainContentScroll and supplies the direction
    // passed to position visibility observers.
    private val mainContentScrollListener by lazy { ScrollDirectionListener(::onMainContentScroll) }

    // When true, scrolling down hides the pinned list and scrolling up shows it again;
    // setTopPinnedContent overwrites it on every call.
    internal var hideOnMainContentScroll: Boolean = true

    // Hooked to the main RecyclerView's own attach state, so the impression scroll listeners and
    // the direction listener are added on each attach and removed on each detach, keeping every
    // add paired with a remove.
    private val analyticsMainRecyclerViewAttachListener = object : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(view: View) {
            mainScrollTracker?.registerScrollListeners()
            binding.mainRecyclerView.addOnScrollListener(mainContentScrollListener)
        }

        override fun onViewDetachedFromWindow(view: View) {
            mainScrollTracker?.unregisterScrollListeners()
            binding.mainRecyclerView.removeOnScrollListener(mainContentScrollListener)
        }
    }

    // Mirrors the main listener for the pinned list, but attaches the same
    // mainContentScrollListener, so scrolling the pinned list also updates the shared direction
    // and can toggle the pinned list's visibility.
    private val analyticsPinnedRecyclerViewAttachListener = object : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(view: View) {
            pinnedScrollTracker?.registerScrollListeners()
            binding.pinnedRecyclerView.addOnScrollListener(mainContentScrollListener)
        }

        override fun onViewDetachedFromWindow(view: View) {
            pinnedScrollTracker?.unregisterScrollListeners()
            binding.pinnedRecyclerView.removeOnScrollListener(mainContentScrollListener)
        }
    }

    // Delegates hold this only through a WeakReference set in registerDelegates, so this field's
    // strong reference is what keeps the lambda reachable. It acts only when the reported module
    // equals the unwrapped last item of the main list, the slot where the paging module sits.
    private val pagingCompleteListener: (NamedItem) -> Unit = { module ->
        if (ContentModuleUtils.unwrap(delegatesManager.main.items.last()) == module) {
            Logger.debug("TempoRenderEngine", "Paging complete for ${module.label}..")
            onPagingComplete()
        }
    }

    // Delegates reach the engine through this object via a weak listenerRef. They use it to report
    // load events, read the current paging position and display offset, and mark paging as in
    // progress.
    internal val delegateSupporter: ModuleListener = object : ModuleListener {
        override fun onLoadState(
            loadEvent: LoadEvent,
            moduleInfo: ModuleMetadata
        ) {
            // Only a paging module whose loadEvent matches the reported one is replaced with a
            // fresh LOAD_MORE module. If none matches, the list is left as it is, and the listener
            // is still asked for the next page.
            reloadPagingModule(loadEvent, LoadEvent.LOAD_MORE)
            onLoadLayoutPageListener?.invoke(moduleInfo)
        }

        override fun getPaginationConfig(): PaginationConfig? {
            return paginationConfig
        }

        override fun getPositionOffset(): Int {
            return displayOrderOffset
        }

        // This only replaces the load state and keeps the same index and metadata. When no config
        // is set, it stays null.
        override fun notifyPending() {
            // Example: a config of index 8, PENDING becomes index 8, INVOKED with the same
            // metadata.
            paginationConfig = paginationConfig?.let {
                PaginationConfig(it.index, LoadState.INVOKED, it.metadata)
            }
        }
    }

    // Hash codes of modules whose view state came back in onRestoreInstanceState. applyLayouts
    // adds every remaining module up to the last one listed here right away, so restored views are
    // bound before paging.
    @VisibleForTesting
    internal val modulesToBeRestored = ArrayList<Int>()

    // Read from XML attribute index 0. When true, no impression trackers are created and
    // trackModuleViews returns without sending anything.
    @VisibleForTesting
    internal val analyticsModuleViewOptOut: Boolean

    // Stamped onto every delegate as platformType in registerDelegates, so it must be assigned
    // before the registerDelegates call in init, which is why init resolves it first.
    @VisibleForTesting
    internal val owner: EventSource

    // Both trackers are null when analytics are opted out; every use goes through a safe call, so
    // the null case is simply skipped.
    private val mainScrollTracker: ImpressionTracker<*>?
    private val pinnedScrollTracker: ImpressionTracker<*>?

    init {
        // The layout must be inflated into this view before bind can find the two RecyclerViews.
        LayoutInflater.from(context).inflate(R.layout.tempo_render_engine, this)
        binding = TempoRenderEngineBinding.bind(this)
        delegatesManager = DelegatesManager()

        // Both lists get their layout manager, adapter and decoration before any attribute is read
        // or content is set.
        render(binding.mainRecyclerView, delegatesManager.main, layoutManager)
        render(binding.pinnedRecyclerView, delegatesManager.pinned, pinnedContentLayoutManager)

        // Attributes are read by their position in the TempoRenderEngine styleable: 0 opt-out
        // flag, 1 display offset, 2 item view cache size, 3 team ordinal.
        val ra = context.obtainStyledAttributes(attrs, R.styleable.TempoRenderEngine)
        analyticsModuleViewOptOut = ra.getBoolean(0, false)
        setDisplayOrderOffset(ra.getInt(1, NO_OFFSET))
        // The default of -1 leaves the RecyclerView's own cache size in place; 0 or more is
        // applied to the main list only.
        ra.getInteger(2, -1).also {
            if (it > -1) {
                setItemViewCacheSize(it)
            }
        }

        // The ordinal indexes EventSource.entries directly, so -1 or any value past the last entry
        // resolves to null and takes the fallback below.
        val teamOrdinal = ra.getInt(3, -1)
        // An unknown or missing team ordinal throws on low-RAM devices. Elsewhere it is logged and
        // the owner falls back to EventSource.PLATFORM.
        owner = EventSource.entries.getOrNull(teamOrdinal)
            ?: run {
                if (ApiRegistry.requireApi(PlatformInfo::class.java).isLowRam()) {
                    throw Exception("app:team XML attribute is missing or invalid")
                }
                Logger.error("TempoRenderEngine", "app:team XML attribute is missing or invalid", null)
                EventSource.PLATFORM
            }
        // Recycled only after all four attributes have been read, since the array cannot be used
        // afterwards.
        ra.recycle()
        // Registers the footer delegate that renders the paging ContentLayoutModule. This call
        // needs owner, which is already set at this point.
        registerDelegates(
            SimpleModuleDelegate(
                ContentLayoutModule::class.java,
                FooterHolderFactory.FACTORY,
                RefreshAction.FACTORY,
                FooterBinder.FACTORY,
                FooterMatcher
            )
        )

        // Created last, after the lists have their adapters. When analytics are opted out these
        // stay null, and the attach listeners skip them.
        mainScrollTracker = if (!analyticsModuleViewOptOut) ImpressionTracker<ContentModule>(binding.mainRecyclerView) else null
        pinnedScrollTracker = if (!analyticsModuleViewOptOut) ImpressionTracker<ContentModule>(binding.pinnedRecyclerView) else null
    }

    /**
     * Sets the observer for content routes.
     */
    fun setContentRouteObserver(observer: ContentRouteObserver?) {
        contentRouteHolder.contentRouteObserver = observer
    }

    /**
     * Sets the callback that is asked to load the next layout page.
     */
    fun setOnLoadLayoutPageListener(listener: ((ModuleMetadata) -> Unit)) {
        onLoadLayoutPageListener = listener
    }

    // Each delegate gets owner as its platform type, plus weak references to the paging-complete
    // callback (RecyclerItemAdapter subclasses only) and to delegateSupporter, before being handed
    // to the manager. The weak references mean a delegate does not by itself keep those callbacks
    // reachable.
    fun registerDelegates(vararg newDelegates: ContentModuleDelegate<*, *>) {
        for (delegate in newDelegates) {
            delegate.platformType = owner
            (delegate as? RecyclerItemAdapter<*, *, *>)?.onPagingComplete = WeakReference(pagingCompleteListener)
            delegate.listenerRef = WeakReference(delegateSupporter)
        }
        delegatesManager.registerRecyclerItemAdapters(*newDelegates)
    }

    val contentRouteObserver: ContentRouteObserver?
        get() {
            return contentRouteHolder.contentRouteObserver
        }

    /** Returns the current main content modules without the paging [ContentLayoutModule]. */
    private val existingContentModules: List<ContentModule>
        get() = delegatesManager.main.items.filter { m -> m !is ContentLayoutModule }

    /** Returns the current pinned content modules without the paging [ContentLayoutModule]. */
    private val existingTopPinnedContentModules: List<ContentModule>
        get() = delegatesManager.pinned.items.filter { m -> m !is ContentLayoutModule }

    // Renders layouts into the main list. onComplete is passed through to RenderUpdate and is not
    // called when applyLayouts rejects the layouts.
    fun setContent(
        contentLayouts: Array<TempoLayout>,
        onComplete: (() -> Unit)? = null
    ) {
        applyLayouts(delegatesManager.main, *contentLayouts) { shouldIntercept, modules ->
            submitMainContent(shouldIntercept, modules, onComplete)
        }
    }

    fun setContent(
        content: TempoLayout,
        onComplete: (() -> Unit)? = null
    ) {
        // Wraps a single layout in an array so both overloads share one path.
        setContent(arrayOf(content), onComplete)
    }

    // Renders layouts into the pinned list. The hide flag is stored after applyLayouts returns,
    // and it is stored even when the layouts were rejected.
    fun setTopPinnedContent(
        contentLayouts: Array<TempoLayout>,
        onComplete: (() -> Unit)? = null,
        hideOnMainContentScroll: Boolean = true
    ) {
        applyLayouts(delegatesManager.pinned, *contentLayouts) { shouldIntercept, modules ->
            submitPinnedContent(shouldIntercept, modules, onComplete)
        }
        this.hideOnMainContentScroll = hideOnMainContentScroll
    }

    // The layout manager state is saved before the list changes so RenderUpdate can restore the
    // scroll position. The pagination config is computed from the new list first, so delegates
    // binding the new items already see it. The previous view states come from the current items
    // so they can be compared against the new ones.
    private fun submitMainContent(shouldIntercept: Boolean, modules: List<ContentModule>, onComplete: (() -> Unit)?) {
        val layoutState = layoutManager.onSaveInstanceState()
        setLayoutPaginationConfig(modules)
        val adapter = delegatesManager.main
        val previousViewStates = toViewStateMap(adapter.items)
        // The cast holds because GridLayoutManager extends LinearLayoutManager and saves the same
        // state type.
        val commitCallback = RenderUpdate(
            this,
            shouldIntercept,
            layoutState as LinearLayoutManager.SavedState?,
            onComplete,
            previousViewStates,
            modules
        )
        // An empty result clears the adapter with null; otherwise a fresh ArrayList copy is
        // submitted, so later changes to modules do not reach the adapter's list.
        if (modules.isEmpty()) {
            adapter.submitList(null, commitCallback)
        } else {
            adapter.submitList(ArrayList<ContentModule>().apply { addAll(modules) }, commitCallback)
        }
        // Made visible again after a first-page reset in applyLayouts set it INVISIBLE.
        binding.mainRecyclerView.visibility = View.VISIBLE
    }

    // Follows the same path as submitMainContent for the pinned list, but with no pagination
    // config and using RenderAndPost as the commit callback.
    private fun submitPinnedContent(shouldIntercept: Boolean, modules: List<ContentModule>, onComplete: (() -> Unit)?) {
        val layoutState = pinnedContentLayoutManager.onSaveInstanceState()
        val adapter = delegatesManager.pinned
        val previousViewStates = toViewStateMap(adapter.items)
        val commitCallback = RenderAndPost(
            this,
            shouldIntercept,
            layoutState as LinearLayoutManager.SavedState?,
            onComplete,
            previousViewStates,
            modules
        )
        if (modules.isEmpty()) {
            adapter.submitList(null, commitCallback)
        } else {
            adapter.submitList(modules.toMutableList(), commitCallback)
        }
        // Undoes the GONE set during a first-page reset.
        binding.pinnedRecyclerView.visibility = View.VISIBLE
    }

    /** Adds the modules that were waiting for the paging of the current page. */
    private fun onPagingComplete() {
        // The first part of partitionModules(pendingModules) is appended after the current main
        // items and the pagination config is recomputed for the new list. Only those ready modules
        // leave pendingModules; the rest wait for the next paging completion.
        if (pendingModules.isNotEmpty()) {
            val readyModules = LayoutUtils.partitionModules(pendingModules).first
            val adapter = delegatesManager.main
            val modules = adapter.items + readyModules
            setLayoutPaginationConfig(modules)
            if (modules.isEmpty()) {
                adapter.submitList(null, null)
            } else {
                adapter.submitList(ArrayList<ContentModule>().apply { addAll(modules) }, null)
            }
            pendingModules.removeAll(readyModules)
        }
    }

    /** Replaces the last paging module in the given load event by a new one in [newEvent]. */
    private fun reloadPagingModule(loadEvent: LoadEvent, newEvent: LoadEvent) {
        // The new list is every non-paging module plus one new paging module carrying the old
        // one's metadata, so any other paging module in the list is dropped too.
        val adapter = delegatesManager.main
        val pagingModule = adapter.items.lastOrNull {
            it is ContentLayoutModule && it.loadEvent == loadEvent
        }
        if (pagingModule is ContentLayoutModule) {
            val modules = existingContentModules + ContentLayoutModule(newEvent, pagingModule.metadata)
            if (modules.isEmpty()) {
                adapter.submitList(null, null)
            } else {
                adapter.submitList(ArrayList<ContentModule>().apply { addAll(modules) }, null)
            }
        }
    }

    // Modules are unwrapped first, and only ViewStateMarker instances are kept, keyed by label;
    // when two share a label, associateBy keeps the later one.
    internal fun toViewStateMap(modules: List<ContentModule>): Map<String, ViewStateMarker> {
        return modules
            .map { ContentModuleUtils.unwrap(it) }
            .filterIsInstance<ViewStateMarker>()
            .associateBy { it.label }
    }

    fun applyLayouts(
        adapter: ModuleAdapter,
        vararg contentLayouts: TempoLayout,
        onComplete: (Boolean, List<ContentModule>) -> Unit
    ) {
        // On low-RAM devices an invalid layout throws. Elsewhere it is logged and InvalidLayouts
        // is returned, so nothing is rendered, onComplete is never called and the current content
        // stays on screen.
        fun unsupportedLayouts(message: String): InvalidLayouts {
            if (ApiRegistry.requireApi(PlatformInfo::class.java).isLowRam()) {
                throw Exception(message)
            }
            Logger.error("TempoRenderEngine", message, null)

            return InvalidLayouts
        }

        val configuration: LayoutConfiguration = with(contentLayouts) {
            val flattenedLayouts = map { contentLayout ->
                val container = LayoutUtils.flatten(contentLayout.definition) as TempoLayoutContainer

                // Example: a container holding two slots, or holding a nested container instead of
                // a slot, is rejected. The non-local return@with skips the flow check entirely.
                if (container.content.size != 1 || container.content[0] !is TempoLayoutSlot) {
                    return@with unsupportedLayouts(
                        "TempoLayoutContainer is not a single flattened layout. Unsupported for mobile."
                    )
                }

                TempoLayout(
                    contentLayout.id,
                    container,
                    contentLayout.pageMetadata,
                    contentLayout.diagnosticAttributes
                )
            }

            // Only one layout flow is supported at a time.
            val orientationGroupedLayouts = flattenedLayouts.distinctBy { contentLayout ->
                when (contentLayout.definition.flow) {
                    TempoLayoutFlow.HORIZONTAL -> RecyclerView.HORIZONTAL
                    TempoLayoutFlow.VERTICAL -> RecyclerView.VERTICAL
                }
            }

            if (orientationGroupedLayouts.size != 1) {
                unsupportedLayouts("Unable to mix and match TempoLayout orientations. Unsupported for mobile.")
            } else {
                SingleFlowLayouts(flattenedLayouts)
            }
        }

        // Any other configuration ends the call here with no side effects on the lists.
        if (configuration is SingleFlowLayouts) {
            val layouts = configuration.layouts
            Logger.debug("TempoRenderEngine", "Configuring TempoLayout(s) (${layouts.joinToString { it.id ?: "" }})")

            // The modules of each layout's single slot are concatenated in array order.
            val newModulesRaw = layouts.map { layout -> (layout.definition.content[0] as TempoLayoutSlot).modules }.flatten()
            Logger.debug(
                "TempoRenderEngine",
                "Modules: " + newModulesRaw.joinToString(", ") { module ->
                    when (module) {
                        is ExternalModule -> "ExternalModule(${module.refId})"
                        is TypedModule -> module.type ?: ""
                        else -> ContentModuleUtils.getKey(module) ?: module.javaClass.simpleName
                    }
                }
            )

            val delegates = delegatesManager
            // Whether the target adapter has no content yet.
            val shouldIntercept = if (adapter == delegates.main) {
                layoutManager.spanCount = 1
                layoutManager.orientation = when (layouts[0].definition.flow) {
                    TempoLayoutFlow.HORIZONTAL -> RecyclerView.HORIZONTAL
                    TempoLayoutFlow.VERTICAL -> RecyclerView.VERTICAL
                }
                delegates.main.itemCount == 0
            } else {
                delegates.pinned.itemCount == 0
            }

            // A missing, blank or first page cursor starts over; later pages keep the existing modules.
            val (isFirstPage, existingModules) = if (adapter == delegates.main) {
                val cursor = layouts.first().pageMetadata?.pageNumber
                if (cursor.isNullOrBlank() || cursor == "1") {
                    true to emptyList<ContentModule>()
                } else {
                    false to existingContentModules
                }
            } else {
                val cursor = layouts.first().pageMetadata?.pageNumber
                if (cursor.isNullOrBlank() || cursor == "1") {
                    true to emptyList<ContentModule>()
                } else {
                    false to existingTopPinnedContentModules
                }
            }

            // The first part of newModules is shown immediately; the remaining part is split
            // further by restore state.
            val (newModules, remainingModules) = LayoutUtils.partitionModules(newModulesRaw)

            // Modules up to the last one with a saved state are added right away, the rest wait for paging.
            val restoreIndex = remainingModules.indexOfLast { modulesToBeRestored.contains(it.hashCode()) }
            val (restoredModules, deferredModules) = when {
                restoreIndex == -1 -> emptyList<ContentModule>() to remainingModules
                restoreIndex == -1 -> remainingModules to emptyList()
                else -> remainingModules.subList(0, restoreIndex + 1) to
                    remainingModules.subList(restoreIndex + 1, remainingModules.size)
            }

            // A first page that defers modules empties and hides both lists and resets all paging
            // and restore state, so the new page starts from a blank screen. The main list is set
            // INVISIBLE and the pinned list GONE until a submit call shows them again. The view
            // states of all existing modules are released, since the current map is empty.
            if (isFirstPage && deferredModules.isNotEmpty()) {
                releaseMainViewStates(toViewStateMap(existingContentModules), emptyMap())
                releasePinnedViewStates(toViewStateMap(existingTopPinnedContentModules), emptyMap())

                binding.mainRecyclerView.visibility = View.INVISIBLE
                binding.pinnedRecyclerView.visibility = View.GONE
                delegates.main.submitList(null, null)
                delegates.pinned.submitList(null, null)

                pendingModules.clear()
                delegates.recyclerStates.states.clear()
                modulesToBeRestored.clear()
                paginationOffset = 0
                paginationConfig = null
            }
            // Added after the possible clear above, so this page's deferred modules are never
            // wiped by its own reset.
            pendingModules.addAll(deferredModules)

            // Reset on every call; submitMainContent rebuilds paginationConfig from the final
            // list.
            paginationOffset = 0
            paginationConfig = null

            // Pick the last TempoLayout element in the array to perform pagination against
            val layoutEntity = layouts.last()

            // A paging module is made only when a page listener exists and the last layout lists
            // lazy modules. If the last new module is a NamedItem or modules are already pending,
            // it is queued at the end of pendingModules, so it appears only after the paging of
            // the modules ahead of it completes.
            val paginationModule = layoutEntity.pageMetadata?.let { content ->
                if (onLoadLayoutPageListener == null || content.lazyModules.isNullOrEmpty()) {
                    // Do not insert the loading module
                    return@let null
                }

                paginationOffset = content.paginationModuleOffset ?: 0
                val module = ContentLayoutModule(LoadEvent.LOAD_MORE, content)

                val lastNamedItem = if (newModules.isNotEmpty()) {
                    ContentModuleUtils.unwrap(newModules.last()) as? NamedItem
                } else null

                if (lastNamedItem != null || pendingModules.isNotEmpty()) {
                    // The paging item is added once the pending modules have been added
                    pendingModules.add(module)
                    null
                } else {
                    module
                }
            }

            // Analytics positions continue after the modules kept from earlier pages. Example: 3
            // existing, display offset 0 gives the first new module position 4. Afterwards the
            // list's tracker forgets its reported tags and reports what is visible again.
            trackModuleViews(newModulesRaw, adapter, existingModules.size) {
                if (adapter == delegatesManager.main) {
                    mainScrollTracker?.let { tracker ->
                        tracker.reportedTags.clear()
                        tracker.reportVisibleImpressions()
                    }
                } else {
                    pinnedScrollTracker?.let { tracker ->
                        tracker.reportedTags.clear()
                        tracker.reportVisibleImpressions()
                    }
                }
            }

            // Preparation listeners receive every raw module of these layouts, including deferred
            // ones, before the list is submitted.
            val unwrappedModules = newModulesRaw.map { ContentModuleUtils.unwrap(it) }
            for (listener in ApiRegistry.getApis(ModulePreparationListener::class.java)) {
                listener.onPrepareItems(*unwrappedModules.toTypedArray())
            }

            // Final order: kept modules, immediate modules, restored modules, then the paging
            // module when one was not queued.
            onComplete(
                shouldIntercept,
                existingModules + newModules + restoredModules + listOfNotNull(paginationModule)
            )
        }
    }

    override fun onWindowFocusChanged(hasWindowFocus: Boolean) {
        super.onWindowFocusChanged(hasWindowFocus)

        // Losing focus does nothing; only regaining it re-runs tracking.
        if (!hasWindowFocus) return

        // Starting at position 0 over all non-paging modules, modules that already sent their view
        // event are skipped inside trackModuleViews, so focus changes mostly refresh impressions.
        trackModuleViews(existingContentModules, delegatesManager.main, 0) { mainScrollTracker?.refreshImpressions() }
        trackModuleViews(existingTopPinnedContentModules, delegatesManager.pinned, 0) {
            pinnedScrollTracker?.refreshImpressions()
        }
    }

    /**
     * Scan through the list of modules and determine the last [ContentLayoutModule]
     * and supply the pagination config with its fetch offset and load state.
     */
    private fun setLayoutPaginationConfig(modulesToLoad: List<ContentModule>) {
        // Reset first before using a previously invoked pagination config.
        paginationConfig = null
        // Without a page listener no config is built, so delegates see null.
        if (onLoadLayoutPageListener == null) return
        var layoutModulePagingEntry: Pair<ContentLayoutModule, Int>? = null
        // The loop keeps overwriting the entry, so the last ContentLayoutModule in the list wins.
        modulesToLoad.forEachIndexed { index, module ->
            if (module is ContentLayoutModule) {
                layoutModulePagingEntry = module to index
            }
        }
        val entry = layoutModulePagingEntry ?: return

        val layoutModule = entry.first
        val index = entry.second
        val offset = paginationOffset
        // Example: paging module at index 10 with offset 3 gives 10 - (3 - 1) = 8. An offset of 0,
        // or one larger than index + 1 (index 1, offset 5), leaves the index unchanged.
        paginationConfig = PaginationConfig(
            if (offset != 0 && offset <= index + 1) {
                index - (offset - 1)
            } else {
                index
            },
            LoadState.PENDING,
            layoutModule.metadata
        )
    }

    private fun onMainContentScroll(direction: ScrollDirection) {
        // With the flag off, the pinned list keeps whatever visibility it has.
        if (!hideOnMainContentScroll) return
        binding.pinnedRecyclerView.visibility =
            if (direction == ScrollDirection.DOWN) View.GONE else View.VISIBLE
    }

    // Change animations are turned off, so rebinding an item in place does not crossfade. A new
    // ModuleDecoration is added on each call, so calling this twice on one RecyclerView stacks
    // decorations.
    fun render(recyclerView: RecyclerView, delegateManager: ModuleAdapter, manager: LinearLayoutManager) {
        recyclerView.layoutManager = manager
        (recyclerView.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
        recyclerView.adapter = delegateManager
        recyclerView.addItemDecoration(ModuleDecoration(recyclerView.context))
    }

    // A ViewGroup runs its own onAttachedToWindow before attaching its children, so listeners
    // registered here receive the children's attach callbacks in the same pass.
    public override fun onAttachedToWindow() {
        binding.mainRecyclerView.addOnAttachStateChangeListener(analyticsMainRecyclerViewAttachListener)
        binding.pinnedRecyclerView.addOnAttachStateChangeListener(analyticsPinnedRecyclerViewAttachListener)
        super.onAttachedToWindow()
    }

    // Children are detached before their parent's onDetachedFromWindow runs, so their detach
    // callbacks have already fired when the listeners are removed here.
    public override fun onDetachedFromWindow() {
        binding.mainRecyclerView.removeOnAttachStateChangeListener(analyticsMainRecyclerViewAttachListener)
        binding.pinnedRecyclerView.removeOnAttachStateChangeListener(analyticsPinnedRecyclerViewAttachListener)
        super.onDetachedFromWindow()
    }

    fun setDisplayOrderOffset(offset: Int) {
        displayOrderOffset = offset
    }

    // Only the main list's cache size is changed; the pinned list keeps its default.
    fun setItemViewCacheSize(size: Int) {
        binding.mainRecyclerView.setItemViewCacheSize(size)
    }

    fun setPositionVisibilityObserver(
        modulePosition: Int,
        delegate: (Int, Boolean, ScrollDirection) -> Unit
    ) {
        // Keyed by module position, so a second call for the same position replaces the first
        // observer. The scroll direction is read when the callback fires, not when it is
        // registered.
        delegatesManager.main.positionVisibilityObservers[modulePosition] = { position: Int, isVisible: Boolean ->
            delegate(position, isVisible, mainContentScrollListener.direction)
        }
    }

    // Holds the saved view states of both adapters next to the superclass state. The parcel
    // constructor must read in the order writeToParcel writes: main first, then pinned.
    class SavedState : AbsSavedState {

        var mainAdapterState: Parcelable? = null
        var pinnedAdapterState: Parcelable? = null

        constructor(superState: Parcelable) : super(superState)

        constructor(source: Parcel, loader: ClassLoader?) : super(source, loader) {
            mainAdapterState = source.readParcelable(loader)
            pinnedAdapterState = source.readParcelable(loader)
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            super.writeToParcel(dest, flags)
            dest.writeParcelable(mainAdapterState, flags)
            dest.writeParcelable(pinnedAdapterState, flags)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.ClassLoaderCreator<SavedState> {
                override fun createFromParcel(source: Parcel, loader: ClassLoader?): SavedState {
                    return SavedState(source, loader)
                }

                override fun createFromParcel(source: Parcel): SavedState {
                    return SavedState(source, null)
                }

                override fun newArray(size: Int): Array<SavedState?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        // A state of any other type goes straight to the superclass, and nothing is restored into
        // the adapters.
        if (state !is SavedState) {
            super.onRestoreInstanceState(state)
            return
        }

        super.onRestoreInstanceState(state.superState)
        modulesToBeRestored.clear()
        // The keys of the restored main view states become modulesToBeRestored, which the next
        // applyLayouts uses to decide what to add without waiting for paging.
        modulesToBeRestored.addAll((state.mainAdapterState as SavedStateAdapter.SavedState).viewStates.keys)
        delegatesManager.main.savedStates = (state.mainAdapterState as SavedStateAdapter.SavedState).viewStates
        (state.pinnedAdapterState as? SavedStateAdapter.SavedState)?.let {
            delegatesManager.pinned.savedStates = it.viewStates
        }
    }

    override fun onSaveInstanceState(): Parcelable {
        val superState = super.onSaveInstanceState()
        val state = SavedState(superState ?: AbsSavedState.EMPTY_STATE)
        val adapter = delegatesManager.main
        val recyclerView = binding.mainRecyclerView
        // Each position that currently has a bound holder saves its state into the adapter first.
        // Positions without a holder keep whatever the adapter already had stored, and then the
        // whole map is captured.
        for (i in 0 until adapter.itemCount) {
            val holder = recyclerView.findViewHolderForAdapterPosition(i)
            if (holder != null) {
                adapter.saveHolderState(holder)
            }
        }
        state.mainAdapterState = SavedStateAdapter.SavedState(adapter.savedStates)
        val adapter2 = delegatesManager.pinned
        val recyclerView2 = binding.pinnedRecyclerView
        for (i in 0 until adapter2.itemCount) {
            val holder = recyclerView2.findViewHolderForAdapterPosition(i)
            if (holder != null) {
                adapter2.saveHolderState(holder)
            }
        }
        state.pinnedAdapterState = SavedStateAdapter.SavedState(adapter2.savedStates)
        return state
    }

    /**
     * Reports a view event for every module that has not reported one yet, once this view is attached.
     */
    private fun trackModuleViews(
        modules: List<ContentModule>,
        adapter: ModuleAdapter,
        positionOffset: Int,
        onComplete: () -> Unit
    ) {
        // doOnAttach runs the block at once if the view is already attached, otherwise once on the
        // next attach.
        if (analyticsModuleViewOptOut) return
        doOnAttach {
            val analyticsAdapter = adapter as? AnalyticsAdapter ?: return@doOnAttach
            // Modules with no key or no tracker, or that have already sent a view event, are
            // skipped, but they still advance index, so positions match list order.
            modules.forEachIndexed { index, content ->
                val typeId = ContentModuleUtils.getKey(content) ?: return@forEachIndexed
                val tracker = analyticsAdapter.trackerFor(content)
                if (tracker == null || tracker.isViewEventSent(content)) {
                    return@forEachIndexed
                }

                // Positions are 1-based. Example: display offset 0, positionOffset 3, index 0
                // gives 4.
                val identifier = ModuleId(displayOrderOffset + positionOffset + index + 1, typeId)
                // Marked before dispatching, so a later call for the same module, such as on a
                // focus change, skips it.
                tracker.markViewEventSent(content)

                val metricProperties = tracker.items(content).mapIndexed { metricIndex, metric ->
                    ModuleProductId(metricIndex, tracker.itemName(metricIndex, content, metric)) to
                        tracker.itemProperties(content, metric)
                }
                val reportedToProductProperties = tracker.moduleProperties(content).toList().toTypedArray()

                ApiRegistry.requireApi(AnalyticsDispatcher::class.java).trackView(
                    this,
                    identifier,
                    null,
                    ArrayList(metricProperties),
                    *reportedToProductProperties
                )
            }

            onComplete()
        }
    }

    internal fun releaseMainViewStates(
        previous: Map<String, ViewStateMarker>,
        current: Map<String, ViewStateMarker>
    ) {
        // Only labels present in previous and absent from current are handled. Each one's delegate
        // is found by asking the main registry for the view type of a one-item list holding that
        // view state.
        val removed = previous.filterKeys { key -> !current.keys.contains(key) }
        for ((_, viewState) in removed) {
            val registry = delegatesManager.main.delegatesRegistry
            val delegate = registry.getDelegateForViewType(registry.getItemViewType(listOf(viewState), 0))
            if (delegate is ViewStateDelegate) {
                throw NullPointerException()
            }
        }
    }

    internal fun releasePinnedViewStates(
        previous: Map<String, ViewStateMarker>,
        current: Map<String, ViewStateMarker>
    ) {
        // Follows the same lookup as releaseMainViewStates, but against the pinned adapter's
        // registry.
        val removed = previous.filterKeys { key -> !current.keys.contains(key) }
        for ((_, viewState) in removed) {
            val registry = delegatesManager.pinned.delegatesRegistry
            val delegate = registry.getDelegateForViewType(registry.getItemViewType(listOf(viewState), 0))
            if (delegate is ViewStateDelegate) {
                throw NullPointerException()
            }
        }
    }

    companion object {
        /** The display order offset when the layout sets none. */
        const val NO_OFFSET = 0
    }
}
