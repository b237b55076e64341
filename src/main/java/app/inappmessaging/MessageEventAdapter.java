package app.inappmessaging;

import app.rules2.ItemStateListener;
import app.rules2.QueueItem;

/**
 * Forwards only dismissals (the rules engine rejecting a message) to the dismiss listener;
 * processed (shown) and queued (held back) events are ignored.
 */
public final class MessageEventAdapter implements ItemStateListener {
    public final MessageDismissListener dismissListener;

    public MessageEventAdapter(MessageDismissListener messageDismissListener) {
        this.dismissListener = messageDismissListener;
    }

    @Override
    public final void onProcessed(QueueItem queueItem) {
    }

    @Override
    public final void onQueued(QueueItem queueItem) {
    }

    @Override
    public final void onRejected(QueueItem queueItem) {
        // The item must be an InAppMessage, or the cast throws.
        this.dismissListener.dismiss((InAppMessage) queueItem);
    }
}
