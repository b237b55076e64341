/*
 * Shows, updates and dismisses in-app messages on coroutines bound to a host lifecycle scope.
 * displayMessage picks a message class from the request's factory type, then hands the message to
 * the rules engine or, with that engine off, posts a ShowMessageTask to the top activity's UI
 * thread. dismissMessage and updateHighlight look up live overlays through OverlayTracker, match
 * the given string against the id or tag in each overlay's CalloutBundles bundle, and then dismiss
 * or reconfigure what they find.
 */
package app.inappmessaging

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.LifecycleCoroutineScope
import app.callout2.BaseMessage
import app.callout2.BottomSheetMessage
import app.callout2.CalloutBundles
import app.callout2.CalloutDismissLambda
import app.callout2.CalloutMessage
import app.callout2.DialogMessage
import app.callout2.MarketingMessage
import app.callout2.MessageType
import app.callout2.ModalMessage
import app.callout2.SnackbarMessage
import events.EventSource
import app.iam.flags.IamFeatureFlagsHolder
import app.message.BottomSheet2MessageFactory
import app.message.BottomSheetMessageFactory
import app.message.CalloutMessageFactory
import app.message.DialogMessageFactory
import app.message.FeatureType
import app.message.HighlightRequest
import app.message.HighlightService
import app.message.MarketingMessageFactory
import app.message.SnackbarMessageFactory
import app.module3.ApiRegistry
import app.fendefen.OverlayTracker
import app.rules2.RuleMarker
import app.snackbar.SnackbarHandle
import app.state.pair.ComponentPair
import app.state.pair.ThemeCallbacksHolder
import diagnostics2.DiagnosticMetaData
import diagnostics2.Diagnostics
import glass.platform.ui.components.view.highlight.Highlight
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import living.design.widget.Callout
import kotlinx.coroutines.plus

/**
 * Work started here runs in the owner's lifecycle scope, so it is cancelled along with that
 * lifecycle.
 */
internal class InAppMessagingManager(owner: LifecycleCoroutineScope) : HighlightService, CoroutineScope {
    companion object {
        /**
         * Diagnostics tag that is attached to the coroutine context and passed to assertions in
         * showMessage.
         */
        @JvmField
        internal val log = DiagnosticMetaData(
            EventSource.PLATFORM,
            "InAppMessagingApi",
        )
    }

    var parentScope: CoroutineScope? = null

    /**
     * The owner scope plus a Diagnostics.wrap element; every launch in this class inherits both.
     */
    private val scope = owner.plus(Diagnostics.wrap(log))
    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext


    /**
     * Returns the live overlays, in tracker order, whose bundle ID or TAG equals messageId; an
     * overlay that carries a bundle without an ID throws IllegalArgumentException from
     * requireNotNull.
     */
    private fun findMessagesById(messageId: String): ArrayList<Any> {
        return ArrayList<Any>().apply {
            // toList copies the tracker's list before iterating, and weak references whose overlay
            // has been collected give null here and are skipped.
            ApiRegistry.requireApi(OverlayTracker::class.java).overlays.toList().forEach { wrRef ->
                val overlay = wrRef.get()
                val matches = overlay?.let { it ->
                    val bundle = CalloutBundles.getBundle(it)
                    // a present bundle must carry the message id
                    val messageId2 = bundle?.let { b ->
                        requireNotNull(b.getString("glass.platform.inappmessaging.messages.ID")) {
                            "Bundle is missing messageId"
                        }
                    }
                    // An overlay without a bundle never matches, because both compared values are
                    // then null and messageId is non-null.
                    if (messageId == messageId2 || messageId == bundle?.getString("glass.platform.inappmessaging.messages.TAG")) {
                        it
                    } else null
                }

                if (matches != null) {
                    add(matches)
                }
            }
        }
    }

    /**
     * Returns at once; the lookup and the dismissals run later in a coroutine.
     */
    override fun dismissMessage(messageId: String) {
        launch {
            findMessagesById(messageId).forEach { message ->
                when (message) {
                    is DialogFragment -> message.dismiss()
                    is ComponentPair ->
                        when (val component = message.component) {
                            is Callout -> component.apply {
                                // Callout and Highlight components pass through the default theme
                                // callbacks with their pair before dismiss; a snackbar is
                                // dismissed directly, and any other component is left alone.
                                ThemeCallbacksHolder.defaultCallbacks
                                    ?.onAttach(context, message)
                                dismiss()
                            }
                            is Highlight -> component.apply {
                                ThemeCallbacksHolder.defaultCallbacks
                                    ?.onAttach(context, message)
                                dismiss()
                            }
                            is SnackbarHandle -> component.dismiss()
                            else -> {}
                        }
                }
            }
            // The explicit receiver launches on the manager's scope, not as a child of the
            // enclosing coroutine, so these rule-engine reports are separate jobs that start after
            // the dismiss loop has run.
            this@InAppMessagingManager.launch {
                ApiRegistry.requireApi(MessageRulesEngineWrapper::class.java).onRuleRejected(messageId)
            }
            this@InAppMessagingManager.launch {
                ApiRegistry.requireApi(MessageRulesEngineWrapper::class.java).onRuleFailed(messageId)
            }
        }
    }

    /**
     * Reconfigures matching Highlight overlays in place rather than dismissing and showing them
     * again; matches of any other kind are ignored.
     */
    override fun updateHighlight(messageId: String, newRequest: HighlightRequest) {
        launch {
            findMessagesById(messageId)
                .forEach {
                    val overlay = (it as? ComponentPair)?.component as? Highlight
                    if (overlay is Highlight) {
                        // The cast requires newRequest.factory to be a CalloutMessageFactory and
                        // throws ClassCastException otherwise.
                        val m1 = CalloutMessage(
                            newRequest,
                            newRequest.factory as CalloutMessageFactory,
                        )
                        val config = m1.config
                        // Anchor, position and text come from the new request, while the overlay's
                        // existing bundle is reused when present, so the ID and TAG used for
                        // lookups stay as before; a new bundle is built from the new message only
                        // when none exists.
                        overlay.onConfigured(
                            Highlight.NarrowBounce(
                                anchorView = config.anchorView,
                                position = config.position,
                                text = config.calloutText,
                                properties =
                                CalloutBundles.getBundle(overlay)
                                    ?: CalloutBundles.createBundle(
                                        m1.calloutId,
                                        MessageType.CALLOUT,
                                        m1.tag,
                                        config.calloutId,
                                        config.pageId,
                                    ),
                                onDismissClick = CalloutDismissLambda(m1),
                                iconId = null,
                            ),
                        )
                    }
                }
        }
    }

    /**
     * Placeholder returned when callouts are turned off; it has the id "n/a" and showIn does
     * nothing.
     */
    class NoOpMessage : InAppMessage {
        val kind = MessageType.UNKNOWN
        /**
         * Captured once at construction and reported as the enqueued time.
         */
        val timestamp = System.currentTimeMillis()
        val type = FeatureType.FEATURE
        val buttons: List<RuleMarker> = emptyList()

        override val attributes: Map<String, Any> get() = emptyMap()

        override fun getCategory() = type

        override fun showIn(activity: AppCompatActivity) {
        }

        override fun getDisplayType() = kind

        override val enqueuedTimestamp get() = timestamp
        override val id get() = "n/a"

        override val tag: String? get() = null

        override val rules: List<RuleMarker> get() = buttons
    }

    /**
     * Returns the new message's id synchronously, before any display work has run.
     */
    override fun displayMessage(request: HighlightRequest): String {
        val newMessage = when (val factory = request.factory) {
            is BottomSheetMessageFactory ->
                ModalMessage(
                    request,
                    factory,
                ).also(::showMessage)

            is BottomSheet2MessageFactory ->
                BottomSheetMessage(
                    request,
                    factory,
                ).also(::showMessage)

            is DialogMessageFactory ->
                DialogMessage(
                    request,
                    factory,
                ).also(::showMessage)

            is SnackbarMessageFactory ->
                SnackbarMessage(
                    request,
                    factory,
                ).also(::showMessage)
            is CalloutMessageFactory ->
                if (IamFeatureFlagsHolder.getConfig().isCalloutEnabled()) {
                    // Callouts skip showMessage and go straight to the rules engine whatever the
                    // rules-engine flag says.
                    CalloutMessage(
                        request,
                        factory,
                    ).also { m ->
                        launch {
                            ApiRegistry.requireApi(MessageRulesEngineWrapper::class.java).engine.process(m)
                        }
                    }
                } else {
                    // With callouts disabled, the caller receives "n/a" as the id and nothing is
                    // shown.
                    NoOpMessage()
                }
            is MarketingMessageFactory -> MarketingMessage(
                request,
                factory,
            )
                .also(::showMessage)
        }
        return newMessage.id
    }

    /**
     * The flag is read on each call, so a change takes effect for the next message.
     */
    private fun showMessage(message: BaseMessage) {
        val iamFeatureFlags = IamFeatureFlagsHolder.getConfig()

        if (iamFeatureFlags.isRulesEngineEnabled()) {
            launch {
                ApiRegistry.requireApi(MessageRulesEngineWrapper::class.java).engine.process(message)
            }
        } else {
            // Without the rules engine, the message is shown on the current top activity; if that
            // is not an AppCompatActivity, the assertion logs it and the message is dropped.
            ApiRegistry.requireApi(InAppState::class.java).getTopActivity().let {
                Diagnostics.assertTrue(
                    it is AppCompatActivity,
                    log,
                    "Can't access current activity, ignoring showMessage",
                )
                if (it is AppCompatActivity) {
                    // runOnUiThread is used because this method may be called off the main thread.
                    it.runOnUiThread(ShowMessageTask(message, it))
                }
            }
        }
    }
}
