/*
 * Binds analytics tracking to a fragment's views through view tags. trackTap stores a PageTag
 * holding the name, params and a dispatcher, and hooks that dispatcher into the view's
 * accessibility delegate only on the first tap. trackPageView and trackAction store a PageConfig
 * under page_view_data and register observers on the fragment's view lifecycle. Both return at
 * once when the view already carries page data, so the first call per view wins. trackPageView can
 * also seed or rebuild module_view_data once its builder reports finished.
 */
package analytics.pageview

import analytics.modules.ModulesViewEventDefinition
import analytics.modules.ModulesViewEventTracker
import analytics.modules.PageViewTags
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import ui.animation.AccessibilityDelegateGroup
import androidx.core.view.AccessibilityDelegateCompat
import app.flags.PlatformInfo
import app.module3.ApiRegistry
import observable.ObservableValue as ValueSupplier
import androidx.core.view.ViewCompat
import com.miroro.analytics.schema.ContextEnum
import com.miroro.analytics.schema.PageEnum

class FragmentPageTracker(private val fragment: Fragment) : PageEventTracker {
    override fun trackTap(view: View, name: String, maps: Function1<EventParamsBuilder, *>?) {
        // An existing PageTag means the delegate is already hooked, so its dispatcher is reused
        // and only the tag is replaced with the new name and params.
        val dispatcher = view.getTag(R.id.page_dispatcher) as? PageTag
        val group: PageEventDispatcher
        if (dispatcher != null) {
            group = dispatcher.dispatcher
        } else {
            group = PageEventDispatcher()
            val existingDelegate = ViewCompat.getAccessibilityDelegate(view)
            // Reuse an existing delegate group or wrap the current delegate in a new one
            val delegateGroup =
                when (existingDelegate) {
                    // With no delegate a blank one is wrapped; an existing group is reused so
                    // dispatchers accumulate without nesting; any other delegate is wrapped rather
                    // than dropped.
                    null -> AccessibilityDelegateGroup(AccessibilityDelegateCompat())
                    is AccessibilityDelegateGroup -> existingDelegate
                    else -> AccessibilityDelegateGroup(existingDelegate)
                }
            delegateGroup.listeners.add(group)
            ViewCompat.setAccessibilityDelegate(view, delegateGroup)
        }
        // A null block stays null through the cast.
        val builder = maps as (EventParamsBuilder.() -> Unit)?
        view.setTag(R.id.page_dispatcher, PageTag(name, MapBuilder(builder), group))
    }

    override fun trackPageView(
        pe: PageEnum,
        ce: ContextEnum,
        view: View?,
        pageKeysFactory: ValueSupplier<String>?,
        builder: (PageSubscriber.() -> Unit)?
    ) {
        // Falls back to the fragment's root view; the tag check makes repeat calls for a tagged
        // view no-ops.
        val targetView = view ?: fragment.view
        if (targetView?.getTag(R.id.page_view_data) != null) {
            return
        }
        if (targetView != null) {
            // Without a caller-supplied supplier, ids come from generatePageId.
            val pageViewIdSupplier = pageKeysFactory ?: ValueSupplier<String>(null, ::generatePageId)
            val pageDefinition = PageDefinition(pe, pageViewIdSupplier)
            val finalBuilder = PageViewBuilder(pageDefinition, fragment, ce)
            // While the caller's block configures the builder, mapsCallback is EmptyMapConsumer,
            // so anything the block triggers through it is ignored; the real callback is installed
            // afterwards.
            finalBuilder.mapsCallback = EmptyMapConsumer
            if (builder != null) {
                finalBuilder.builder()
            }
            // Acts only once the builder is finished and a module definition is found on the view;
            // it then rebuilds that definition with the current page's context and id, the
            // referrer and the supplied maps.
            finalBuilder.mapsCallback = { source, target ->
                if (finalBuilder.finished) {
                    val (first, second) = PageTrackingHelper.getPageAndReferrer(this.fragment)
                    val orNull: ModulesViewEventDefinition? = PageViewTags.findTracker(targetView)
                    if (orNull != null) {
                        val ce = first?.ctx
                        val pageViewId = first?.pageViewId
                        targetView.setTag(
                            R.id.module_view_data,
                            ModulesViewEventDefinition(
                                orNull.fragment,
                                orNull.pageName,
                                ce,
                                pageViewId,
                                second,
                                source,
                                target
                            )
                        )
                    }
                }
            }
            // build runs only after the real callback is in place.
            targetView.setTag(R.id.page_view_data, finalBuilder.build())
            fragment.viewLifecycleOwner.lifecycle.addObserver(ViewPageTracker(targetView))
            // A finished page with no module definition yet gets a minimal one for this page and
            // context, with a ModulesViewEventTracker observing the view lifecycle.
            if (finalBuilder.finished) {
                if (targetView.getTag(R.id.module_view_data) == null) {
                    targetView.setTag(
                        R.id.module_view_data, ModulesViewEventDefinition(
                            this.fragment,
                            pe, ce, null, null, emptyMap(), null
                        )
                    )
                    fragment.viewLifecycleOwner.lifecycle.addObserver(ModulesViewEventTracker(targetView))
                }
            }
        }
        // A missing view throws only on low-RAM devices; elsewhere the call does nothing.
        if (targetView == null && ApiRegistry.getPlatformApi(
                PlatformInfo::class.java
            ).isLowRam()
        ) {
            throw IllegalArgumentException("No view can be found for $fragment")
        }
    }

    override fun trackAction(
        action: String,
        context: ContextEnum?,
        view: View?,
        builder: (PageEvent.() -> Unit)?
    ) {
        // A factory, so a fresh OverlayDataFactory is built only on a path that uses one.
        val overlayDataFactory = { OverlayDataFactory(OverlayDefinition(action), fragment, context) }
        val targetView = view ?: fragment.view
        if (targetView?.getTag(R.id.page_view_data) != null) {
            return
        }
        if (targetView != null) {
            val dataFactory = overlayDataFactory()
            builder?.invoke(dataFactory)
            targetView.setTag(R.id.page_view_data, dataFactory.build())
            fragment.viewLifecycleOwner.lifecycle.addObserver(ViewPageTracker(targetView))
            return
        }
        // A non-dialog fragment with no view throws on low-RAM devices; dialogs, and fragments on
        // other devices, fall through to fragment-level tracking.
        if ((fragment is DialogFragment).not() && ApiRegistry.getPlatformApi(PlatformInfo::class.java).isLowRam()) {
            throw IllegalArgumentException("No view can be found for $fragment")
        }
        // Without a view the page is bound to the fragment's own lifecycle
        val lifecycle = fragment.lifecycle
        val dataFactory = overlayDataFactory()
        builder?.invoke(dataFactory)
        val pageConfig = dataFactory.build()
        // Here PageController observes the fragment's own lifecycle, not a view lifecycle.
        lifecycle.addObserver(PageController(pageConfig))
    }
}
