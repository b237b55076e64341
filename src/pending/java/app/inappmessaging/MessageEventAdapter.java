package app.inappmessaging;

import app.rules2.ItemStateListener;
import app.rules2.QueueItem;

/**
 * Forwards only dismissals to the dismiss listener; displayed and failed events are ignored.
 */
public final class MessageEventAdapter implements ItemStateListener {
    public final MessageDismissListener dismissListener;

    public MessageEventAdapter(MessageDismissListener messageDismissListener) {
        this.dismissListener = messageDismissListener;
    }

    @Override
    public final void onMessageDisplayed(QueueItem queueItem) {
    }

    @Override
    public final void onMessageFailed(QueueItem queueItem) {
    }

    @Override
    public final void onMessageDismissed(QueueItem queueItem) {
        // The item must be an InAppMessage, or the cast throws.
        this.dismissListener.dismiss((InAppMessage) queueItem);
    }
}
