package app.inappmessaging

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.callout2.MessageType
import app.module3.ApiRegistry
import appstate.DisplayStateTracker
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineScope
import logging.Logger3

/**
 * Show state of in-app messages per host activity. The overlay instrumentation records here which
 * messages an activity has requested and which it is showing, and launches its follow-up work in
 * this scope; a message that the rules engine reports dismissed leaves every activity.
 */
class ShowStateSource(scope: CoroutineScope) : CoroutineScope by scope, MessageDismissListener {

    enum class Status { REQUESTED, SHOWING }

    class MessageState(var status: Status, val type: MessageType)

    /** Activities are held weakly, so a destroyed screen is not kept alive by its messages. */
    val activityMessages: MutableMap<WeakReference<AppCompatActivity>, MutableMap<String, MessageState>> =
        mutableMapOf()

    /**
     * Marks the message that [properties] name as requested in [activity], so that the next time
     * it is shown the show is recorded again.
     */
    fun attach(activity: AppCompatActivity, properties: Bundle) {
        val messageId = properties.getString(KEY_ID) ?: return
        val type = properties.getString(KEY_TYPE)?.let { typeName ->
            MessageType.entries.firstOrNull { it.name == typeName }
        } ?: MessageType.UNKNOWN
        val reference = activityMessages.keys.firstOrNull { it.get() === activity } ?: WeakReference(activity)
        activityMessages.getOrPut(reference) { mutableMapOf() }[messageId] = MessageState(Status.REQUESTED, type)
    }

    override fun dismiss(inAppMessage: InAppMessage) {
        activityMessages.values.forEach { it.remove(inAppMessage.id) }
        cleanup()
    }

    /**
     * Drops the entries of collected activities and of activities with no message left, and
     * publishes the kinds of the messages still showing to [DisplayStateTracker].
     */
    fun cleanup() {
        activityMessages.entries.removeAll { it.key.get() == null || it.value.isEmpty() }
        ApiRegistry.getComponent(DisplayStateTracker::class.java).activeTypes.value =
            activityMessages.values.flatMap { messages ->
                messages.values.filter { it.status == Status.SHOWING }.map { it.type }
            }
    }

    /** Ends a round of updates: prunes what is gone and logs the state that remains. */
    fun flush() {
        cleanup()
        activityMessages.forEach { (reference, messages) ->
            Logger3.log(
                "IAM.MessageController",
                "${reference.get()}: " + messages.entries.joinToString { "${it.key}=${it.value.status}" },
                null
            )
        }
    }

    private companion object {
        const val KEY_ID = "glass.platform.inappmessaging.messages.ID"
        const val KEY_TYPE = "glass.platform.inappmessaging.messages.TYPE"
    }
}
