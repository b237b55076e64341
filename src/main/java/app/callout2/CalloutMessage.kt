/*
 * Models one callout or highlight message: it picks its display rules by priority, exposes
 * analytics attributes, and builds the on-screen overlay in showIn. showIn first packs the
 * message's identity into a Bundle. For required priority it then dismisses optional callouts
 * already registered as overlays, logging each through trackBumped. Next it builds a Callout or
 * Highlight from the factory config and wires accessibility order, dismiss tracking and optional
 * auto-close. Finally it records an overlay view event, or logs a diagnostic when the type yields
 * no view. Dismiss tracking on both display paths uses CalloutTrackingLambda with this message.
 */
package app.callout2

import analytics.pageview.EventParamsBuilder
import analytics.pageview.PageTracker
import analytics.pageview.findContextByName
import analytics.pageview.findPageByName
import android.os.Bundle
import android.view.View
import android.widget.ScrollView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.widget.NestedScrollView
import app.analytics.events.AnalyticsTracker
import app.analytics.events.OverlayViewEvent
import androidx.core.os.bundleOf
import app.message.CalloutMessageFactory
import app.message.CalloutType
import app.message.CalloutPriority
import app.message.HighlightRequest
import app.fendefen.OverlayTracker
import app.rules.CalloutAnchorRule
import app.rules.CalloutMaxDisplayRule
import app.rules.CalloutPageDisplayedRule
import app.rules.CalloutShowRule
import app.rules.CalloutTotalInWindowRule
import app.rules.CurrentActivityRule
import app.rules.PageAllowRule
import app.rules.PageDenyRule
import app.rules.RequiredCalloutShowRule
import app.rules2.RuleMarker
import app.snackbar.RecyclerViewUtils
import app.snackbar.ScrollBehavior
import app.state.pair.ComponentPair
import app.state.pair.ThemeCallbacksHolder
import app.module3.ApiRegistry
import com.miroro.android.seller.R
import events.EventSource
import diagnostics2.DiagnosticMetaData
import diagnostics2.LogSink
import glass.platform.ui.components.view.highlight.Highlight
import living.design.widget.Callout
import living.design.widget.RecyclerViewCallout
import living.design.widget.ScrollCallout
import java.time.Instant

class CalloutMessage(
    messageRequest: HighlightRequest,
    val config: CalloutMessageFactory
) : BaseMessage(
    messageRequest,
    MessageType.CALLOUT
) {
    val calloutId = config.calloutId

    /**
     * Identity is the factory's callout id, so two messages built with the same callout id report
     * the same id.
     */
    override val id: String get() = calloutId

    /**
     * Built once at construction. Required callouts get only the activity, page allow/deny,
     * required-show and anchor rules, and skip the inherited middlewares. Optional callouts keep
     * the middlewares and add the show, page-displayed, total-in-window and max-display rules,
     * each keyed by callout id and page id.
     */
    private val behaviors = if (config.calloutPriority == CalloutPriority.REQUIRED) {
        listOf(
            CurrentActivityRule(),
            PageAllowRule(messageRequest.allowedPages),
            PageDenyRule(messageRequest.deniedPages.orEmpty()),
            RequiredCalloutShowRule(),
            CalloutAnchorRule(config.anchorView)
        )
    } else {
        middlewares + listOf(
            CalloutShowRule(),
            CalloutPageDisplayedRule(
                placementId = config.calloutId,
                scopeKey = config.pageId
            ),
            CalloutTotalInWindowRule(
                placementId = config.calloutId,
                scopeKey = config.pageId
            ),
            CalloutMaxDisplayRule(
                placementId = config.calloutId,
                scopeKey = config.pageId
            ),
            CalloutAnchorRule(config.anchorView)
        )
    }

    /**
     * Returns the list built at construction, so every read yields the same rule instances.
     */
    override val rules: List<RuleMarker> get() = behaviors

    /**
     * Recomputed on each read from the anchor's current page context; pageName is null when the
     * tracker finds no context for the anchor.
     */
    override val attributes: Map<String, Any?> get() {
            val pageTrackerApi = ApiRegistry.getPlatformApi(PageTracker::class.java)
            val pageContext = pageTrackerApi.getPageContext(config.anchorView)
            return mapOf(
                "calloutId" to config.calloutId,
                "pageName" to pageContext?.name
            )
        }

    override fun showIn(activity: AppCompatActivity) {
        // This bundle is handed to the shown callout or highlight as its properties; trackBumped
        // reads id, tag and page id back by these same keys. Priority is stored as its enum name,
        // or null when unset.
        val params = bundleOf(
            "glass.platform.inappmessaging.messages.ID" to id,
            "glass.platform.inappmessaging.messages.TYPE" to "CALLOUT",
            "glass.platform.inappmessaging.messages.TAG" to tag,
            "glass.platform.inappmessaging.messages.CALLOUT_ID" to config.calloutId,
            "glass.platform.inappmessaging.messages.PAGE_ID" to config.pageId,
            "glass.platform.inappmessaging.messages.CALLOUT_PRIORITY" to config.calloutPriority?.name
        )

        if (config.calloutPriority == CalloutPriority.REQUIRED) {
            val overlayTracker = ApiRegistry.requireApi(OverlayTracker::class.java)

            // a required callout bumps every optional callout or highlight still on screen
            overlayTracker.overlays.toList().forEach {
                // Entries are unwrapped through get(), and any that yield nothing or something
                // other than a ComponentPair are skipped. The loop runs over a toList() copy, so
                // dismissing overlays cannot change what is being iterated.
                val pair = it.get() as? ComponentPair ?: return@forEach
                val props = pair.properties
                // Only overlays whose properties mark them as CALLOUT display type with OPTIONAL
                // priority are bumped; other required callouts stay on screen.
                val isOverlayOptionalCallout = CalloutBundles.getDisplayType(props) == MessageType.CALLOUT &&
                    CalloutBundles.getPriority(props) == CalloutPriority.OPTIONAL

                if (isOverlayOptionalCallout) {
                    when (val overlay = pair.component) {
                        is Callout -> {
                            // The Callout and Highlight branches take the same steps: log the bump
                            // with both bundles, set CALLOUT_DISMISS_TYPE in the bumped overlay's
                            // properties before dismiss() runs, and call the default theme
                            // callbacks' onAttach with its context when callbacks are registered.
                            trackBumped(props, params)
                            props.putBoolean("glass.platform.inappmessaging.messages.CALLOUT_DISMISS_TYPE", true)
                            val ctx = overlay.context
                            ThemeCallbacksHolder.defaultCallbacks?.onAttach(ctx, pair)
                            overlay.dismiss()
                        }
                        is Highlight -> {
                            trackBumped(props, params)
                            props.putBoolean("glass.platform.inappmessaging.messages.CALLOUT_DISMISS_TYPE", true)
                            val ctx = overlay.context
                            ThemeCallbacksHolder.defaultCallbacks?.onAttach(ctx, pair)
                            overlay.dismiss()
                        }
                    }
                }
            }
        }

        // Null only for CUSTOM_VIEW, which leads to the diagnostic log at the end instead of
        // analytics.
        val calloutOverlay: View? = when (config.type) {
            CalloutType.CALLOUT -> {
                val anchorView = config.anchorView
                val messageText = config.calloutText.toString()
                // When getViewHolderStack returns a stack for the anchor, a RecyclerViewCallout is
                // given it; otherwise a ScrollCallout is built.
                val scrollTargets = RecyclerViewUtils.getViewHolderStack(anchorView)
                val callout: Callout = if (scrollTargets != null) {
                    RecyclerViewCallout(activity).apply {
                        this.viewHolders = scrollTargets
                        setText(messageText)
                    }
                } else {
                    // ScrollView is checked before NestedScrollView. Either ancestor selects
                    // SCROLL behavior; finding neither selects HIDE.
                    val scrollParent = RecyclerViewUtils.findAncestorOfType(anchorView, ScrollView::class)
                        ?: RecyclerViewUtils.findAncestorOfType(anchorView, NestedScrollView::class)
                    ScrollCallout(activity).apply {
                        scrollPosition = -1
                        scrollBehavior = if (scrollParent != null) ScrollBehavior.SCROLL else ScrollBehavior.HIDE
                        setText(messageText)
                    }
                }
                callout.show(anchorView, config.position, params)

                // place the callout between the anchor and the following view in accessibility order
                anchorView.accessibilityTraversalBefore = callout.id
                callout.accessibilityTraversalAfter = anchorView.id
                // The view with this id may be missing from the activity; then this ordering step
                // is skipped.
                val nextView = activity.findViewById<View>(R.id.next_view)
                if (nextView != null) {
                    callout.accessibilityTraversalBefore = nextView.id
                    nextView.accessibilityTraversalAfter = callout.id
                }

                // One listener instance is shared. autoClosing adds it, and a dismiss click
                // removes it, so a callout closed by the user is not dismissed again when the
                // anchor later detaches.
                val detachListener = CalloutDetachListener(callout)
                callout.setOnDismissClick {
                    anchorView.removeOnAttachStateChangeListener(detachListener)
                    val pageTrackerApi = ApiRegistry.getPlatformApi(PageTracker::class.java)
                    // Records the same dismiss event as CalloutDismissLambda, which the highlight
                    // path uses.
                    pageTrackerApi.trackViewEvent(
                        config.anchorView,
                        "dismiss",
                        CalloutTrackingLambda(this@CalloutMessage)
                    )
                }
                if (config.autoClosing) {
                    anchorView.addOnAttachStateChangeListener(detachListener)
                }
                callout
            }

            // Highlights get dismiss tracking through CalloutDismissLambda but no detach listener
            // and no accessibility ordering, so autoClosing has no effect on them.
            CalloutType.HIGHLIGHT ->
                Highlight.create(
                    Highlight.NarrowBounce(
                        anchorView = config.anchorView,
                        position = config.position,
                        text = config.calloutText,
                        properties = params,
                        onDismissClick = CalloutDismissLambda(this),
                        iconId = config.iconId
                    )
                )

            CalloutType.CUSTOM_VIEW -> null
        }

        if (calloutOverlay != null) {
            val pageTrackerApi = ApiRegistry.getPlatformApi(PageTracker::class.java)
            val pageContext = pageTrackerApi.getPageContext(config.anchorView)
            val analytics = ApiRegistry.getPlatformApi(
                AnalyticsTracker::class.java
            )

            // module and submodule stay null when the anchor has no page context.
            val module = pageContext?.let { findContextByName(it) }
            val submodule = pageContext?.let { findPageByName(it) }
            // This local params shadows the Bundle above; it only collects the factory's analytics
            // attributes.
            val params = EventParamsBuilder().apply { config.analyticsAttributes(this) }

            // calloutId always comes first. The builder's pairs go through toMap, which keeps one
            // value per key; a calloutId supplied by the factory would still appear in addition to
            // the first one.
            val attrs = listOf("calloutId" to config.calloutId) + params.pairs.toMap().toList()
            analytics.track(
                OverlayViewEvent(
                    module,
                    submodule,
                    "callout",
                    null,
                    *attrs.toTypedArray()
                )
            )

            // Tags the built overlay view with the callout id under a fixed integer key.
            calloutOverlay.setTag(2131363258, config.calloutId)
        } else {
            // Reached only for CUSTOM_VIEW: nothing is shown or tracked, and only a diagnostic is
            // logged.
            val logSink = ApiRegistry.getPlatformApi(LogSink::class.java)
            logSink.logEvent(
                "CustomViewCallout",
                DiagnosticMetaData(
                    EventSource.PLATFORM,
                    "CalloutMessage"
                ),
                "customCalloutMessageFactory reference is null"
            )
        }
    }

    override fun toString(): String = "CalloutMessage(id=$id, enqueuedTimestamp=$enqueuedTimestamp, bucket=$bucket, tag=$tag, factory=$config)"

    companion object {
        @JvmStatic
        fun trackBumped(bumped: Bundle, otherFactoryBundle: Bundle) {
            val logSink = ApiRegistry.getPlatformApi(LogSink::class.java)
            logSink.logEvent(
                "calloutBumped",
                DiagnosticMetaData(
                    EventSource.PLATFORM,
                    "CalloutMessage",
                    mapOf(
                        "bumpedTimestampMs" to Instant.now().toEpochMilli(),
                        "bumpedCallout" to mapOf(
                            "calloutPriority" to CalloutBundles.getPriority(bumped).name,
                            "calloutID" to bumped.getString("glass.platform.inappmessaging.messages.CALLOUT_ID"),
                            "calloutTag" to bumped.getString("glass.platform.inappmessaging.messages.TAG"),
                            "calloutPageId" to bumped.getString("glass.platform.inappmessaging.messages.PAGE_ID")
                        ),
                        "bumpedByCallout" to mapOf(
                            "calloutPriority" to CalloutBundles.getPriority(otherFactoryBundle).name,
                            "calloutID" to otherFactoryBundle.getString("glass.platform.inappmessaging.messages.CALLOUT_ID"),
                            "calloutTag" to otherFactoryBundle.getString("glass.platform.inappmessaging.messages.TAG"),
                            "calloutPageId" to otherFactoryBundle.getString("glass.platform.inappmessaging.messages.PAGE_ID")
                        )
                    )
                ),
                """Optional callout bumped due to launch of required callout"""
            )
        }
    }

    /**
     * Dismisses the callout when the view it is registered on leaves the window. It unregisters
     * itself first, so it fires at most once per registration; attaching does nothing.
     */
    class CalloutDetachListener(private val callout: Callout) : View.OnAttachStateChangeListener {

        override fun onViewAttachedToWindow(v: View) {
        }

        override fun onViewDetachedFromWindow(v: View) {
            v.removeOnAttachStateChangeListener(this)
            callout.dismiss()
        }
    }
}
