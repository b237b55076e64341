/*
 * Tracks in-app message overlays through activity and fragment lifecycle callbacks and mirrors
 * them into state objects fetched from ApiRegistry. Activity start and stop register or unregister
 * a fragment callback on each AppCompatActivity, and add or remove the message IDs of
 * MessageIdProvider screens in OverlayStateHolder. A paused DialogFragment is routed to
 * onOverlayShown and a resumed one to onOverlayDismissed. The three overlay methods read a message
 * bundle from the component, attach it to ShowStateSource, may launch callout calls and then
 * flush; onOverlayDismissed also updates the per-activity status map. onOverlayShown removes
 * entries from OverlayTracker, and onOverlayDismissed adds the component to it and may start
 * OverlayShownTracker.
 */
package glass.platform.inappmessaging.instrumentation

import android.app.Activity
import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.module3.ApiRegistry
import callout.CalloutHolder
import app.callout2.MessageType
import app.state.pair.ComponentPair
import app.iam.flags.IamFeatureFlagsHolder
import logging.Logger3 as AppLog
import message.MessageIdProvider
import app.inappmessaging.dismissCallout
import app.inappmessaging.showCallout
import app.inappmessaging.ShowStateSource
import app.fendefen.OverlayCallback
import app.fendefen.OverlayLifecycleListener
import app.fendefen.OverlayShownTracker
import app.fendefen.OverlayStateHolder
import app.fendefen.OverlayTracker
import java.lang.ref.WeakReference
import kotlinx.coroutines.launch

/**
 * Shared state lives in objects fetched from ApiRegistry on each call; the only instance state is
 * fragmentCallback, one object registered with every started AppCompatActivity.
 */
class AppMessagingInstrumentationApiImpl : OverlayLifecycleListener {
    override fun onOverlayShown(
        activity: Context,
        component: Any,
    ) {
        // Fragments supply their arguments and ComponentPair its properties; banner, herald, modal
        // and unknown CalloutHolders and any other class give no bundle. A bundle without the
        // message ID key is discarded, so only message components reach ShowStateSource.
        val properties =
            when (component) {
                is Fragment -> component.arguments
                is ComponentPair -> component.properties
                is CalloutHolder -> {
                    when (component.messageType) {
                        CalloutHolder.Type.TOOLTIP -> TODO()
                        CalloutHolder.Type.BANNER -> null
                        CalloutHolder.Type.HERALD -> null
                        CalloutHolder.Type.MODAL -> null
                        CalloutHolder.Type.UNKNOWN -> null
                    }
                }
                else -> null
            }?.takeIf { it.containsKey("glass.platform.inappmessaging.messages.ID") }

        // Both conditions must hold: a plain Context or a component without a bundle skips
        // ShowStateSource, but the tracker cleanup at the end still runs.
        if (activity is AppCompatActivity && properties != null) {
            val showStateSource = ApiRegistry.get(ShowStateSource::class.java)
            showStateSource.attach(activity, properties)
            val calloutId = properties.getString("glass.platform.inappmessaging.messages.CALLOUT_ID")
            val pageId = properties.getString("glass.platform.inappmessaging.messages.PAGE_ID")
            // dismissCallout is launched only when both IDs are present and non-blank; for
            // example, CALLOUT_ID "c1" with PAGE_ID "" launches nothing.
            calloutId?.takeIf { it.isNotBlank() }?.let { cId ->
                pageId?.takeIf { it.isNotBlank() }?.let { pId ->
                    showStateSource.launch(
                        block = {
                            dismissCallout(
                                properties,
                                cId,
                                pId,
                            )
                        },
                    )
                }
            }
            // flush runs whether or not a dismiss call was launched.
            showStateSource.flush()
        }
        val overlayTracker = ApiRegistry.get(OverlayTracker::class.java)
        // Removes each tracked entry for which an OverlayCallback built from this component
        // returns true; this runs for any component, with or without a message bundle.
        overlayTracker.overlays.removeAll { OverlayCallback(component, 0).invoke(it) as Boolean }
    }

    override fun onOverlayHidden(
        activity: Context,
        component: Any,
    ) {
        val properties =
            when (component) {
                is Fragment -> component.arguments
                is ComponentPair -> component.properties
                is CalloutHolder -> {
                    when (component.messageType) {
                        CalloutHolder.Type.TOOLTIP -> TODO()
                        CalloutHolder.Type.BANNER -> null

                        CalloutHolder.Type.HERALD -> null
                        CalloutHolder.Type.MODAL -> null
                        CalloutHolder.Type.UNKNOWN -> null
                    }
                }
                else -> null
            }?.takeIf { it.containsKey("glass.platform.inappmessaging.messages.ID") }
        // Only attaches and flushes: this path changes no message status, launches no callout call
        // and leaves OverlayTracker alone.
        if (activity is AppCompatActivity && properties != null) {
            val showStateSource = ApiRegistry.get(ShowStateSource::class.java)
            showStateSource.attach(activity, properties)
            showStateSource.flush()
        }
    }

    override fun onOverlayDismissed(
        activity: Context,
        component: Any,
    ) {
        val properties =
            when (component) {
                is Fragment -> component.arguments
                is ComponentPair -> component.properties
                is CalloutHolder -> {
                    when (component.messageType) {
                        CalloutHolder.Type.TOOLTIP -> TODO()
                        CalloutHolder.Type.BANNER -> null

                        CalloutHolder.Type.HERALD -> null
                        CalloutHolder.Type.MODAL -> null
                        CalloutHolder.Type.UNKNOWN -> null
                    }
                }
                else -> null
            }?.takeIf { it.containsKey("glass.platform.inappmessaging.messages.ID") }
        if (activity is AppCompatActivity && properties != null) {
            val showStateSource = ApiRegistry.get(ShowStateSource::class.java)
            // containsKey above only proves the key exists; a null value stored under it makes
            // requireNotNull throw IllegalArgumentException.
            val messageId =
                requireNotNull(properties.getString("glass.platform.inappmessaging.messages.ID")) {
                    "Bundle is missing messageId"
                }
            val tag = properties.getString("glass.platform.inappmessaging.messages.TAG")
            // Unrecognised or missing type names fall back to UNKNOWN
            val type =
                properties.getString("glass.platform.inappmessaging.messages.TYPE")?.let { typeName ->
                    MessageType.entries.firstOrNull { it.name == typeName } ?: MessageType.UNKNOWN
                } ?: MessageType.UNKNOWN
            AppLog.log("IAM.MessageController", "onMessageShown id: $messageId, tag: $tag, type: $type")
            val activityMessages = showStateSource.activityMessages
            // WeakReference does not override equals, so a lookup with a fresh reference would
            // miss; the keys are scanned for one whose referent is this activity, and null means
            // no entry yet.
            val reference = activityMessages.keys.firstOrNull { it.get() == activity }
            val messages = activityMessages[reference]
            if (messages != null) {
                // A message seen for the first time starts as SHOWING, so it never takes the
                // REQUESTED branch.
                val state =
                    messages[messageId]
                        ?: ShowStateSource.MessageState(ShowStateSource.Status.SHOWING, type)
                // Only a REQUESTED message launches showCallout, and only with non-blank callout
                // and page IDs. It is then marked SHOWING, so a repeat call for the same ID
                // launches nothing.
                if (state.status == ShowStateSource.Status.REQUESTED) {
                    val calloutId = properties.getString("glass.platform.inappmessaging.messages.CALLOUT_ID")
                    val pageId = properties.getString("glass.platform.inappmessaging.messages.PAGE_ID")
                    calloutId?.takeIf { it.isNotBlank() }?.let { cId ->
                        pageId?.takeIf { it.isNotBlank() }?.let { pId ->
                            showStateSource.launch(
                                block = {
                                    showCallout(
                                        properties,
                                        cId,
                                        pId,
                                    )
                                },
                            )
                        }
                    }
                }
                state.status = ShowStateSource.Status.SHOWING
                messages[messageId] = state
            } else {
                // The first message for this activity gets a new inner map, stored under a new
                // WeakReference when no existing key pointed at the activity.
                activityMessages[reference ?: WeakReference(activity)] =
                    mutableMapOf(messageId to ShowStateSource.MessageState(ShowStateSource.Status.SHOWING, type))
            }
            showStateSource.flush()
        }
        val overlayTracker = ApiRegistry.get(OverlayTracker::class.java)
        // Added for every component, even one without a message bundle; onOverlayShown later
        // filters this list.
        overlayTracker.overlays.add(WeakReference(component))
        // OverlayShownTracker starts only when the flag reports the overlay tracker enabled; the
        // add above happens regardless.
        if (IamFeatureFlagsHolder.getConfig().isOverlayTrackerEnabled()) {
            overlayTracker.launch(
                block = {
                    OverlayShownTracker(
                        component,
                        overlayTracker,
                    ).invoke()
                },
            )
        }
    }

    /**
     * Only DialogFragments are routed to the overlay methods: pausing maps to onOverlayShown and
     * resuming to onOverlayDismissed.
     */
    val fragmentCallback =
        object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentPaused(
                fm: FragmentManager,
                f: Fragment,
            ) {
                if (f is DialogFragment) {
                    onOverlayShown(
                        activity = f.requireContext(),
                        component = f,
                    )
                }
                // Pausing removes the fragment's message ID from OverlayStateHolder's value and
                // resuming adds it back, so the value follows the fragments that are currently
                // resumed.
                if (f is MessageIdProvider) {
                    val overlayStateHolder = ApiRegistry.get(OverlayStateHolder::class.java)
                    val messageId = f.messageId()
                    val messageIds = overlayStateHolder.state
                    messageIds.value = messageIds.value - messageId
                }
            }

            override fun onFragmentResumed(
                fm: FragmentManager,
                f: Fragment,
            ) {
                if (f is DialogFragment) {
                    onOverlayDismissed(
                        activity = f.requireContext(),
                        component = f,
                    )
                }

                if (f is MessageIdProvider) {
                    val overlayStateHolder = ApiRegistry.get(OverlayStateHolder::class.java)
                    val messageId = f.messageId()
                    val messageIds = overlayStateHolder.state
                    messageIds.value = messageIds.value + messageId
                }
            }
        }

    /**
     * With recursive set to false, only fragments held directly by the activity's
     * supportFragmentManager are observed, not child fragments.
     */
    override fun onActivityStarted(activity: Activity) {
        if (activity is AppCompatActivity) {
            activity.supportFragmentManager
                .registerFragmentLifecycleCallbacks(
                    fragmentCallback,
                    /* recursive = */ false,
                )
        }

        // Activity message IDs are added on start and removed on stop, the same pairing the
        // fragment callback uses for resume and pause.
        if (activity is MessageIdProvider) {
            val overlayStateHolder = ApiRegistry.get(OverlayStateHolder::class.java)
            val messageId = activity.messageId()
            val messageIds = overlayStateHolder.state
            messageIds.value = messageIds.value + messageId
        }
    }

    /**
     * Unregistering the same fragmentCallback instance undoes the registration made in
     * onActivityStarted.
     */
    override fun onActivityStopped(activity: Activity) {
        if (activity is AppCompatActivity) {
            activity.supportFragmentManager
                .unregisterFragmentLifecycleCallbacks(
                    fragmentCallback,
                )
        }
        if (activity is MessageIdProvider) {
            val overlayStateHolder = ApiRegistry.get(OverlayStateHolder::class.java)
            val messageId = activity.messageId()
            val messageIds = overlayStateHolder.state
            messageIds.value = messageIds.value - messageId
        }
    }
}
