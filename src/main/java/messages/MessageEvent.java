/*
 * Abstract event type with one nested subtype, ShowMessage, which carries the Message to display.
 */
package messages;

import com.miroro.glass.seller.messagecenter.ui.messageDetails.model.Message;

public abstract class MessageEvent {
    public static final class ShowMessage extends MessageEvent {
        public final Message message;

        public ShowMessage(Message message) {
            this.message = message;
        }
    }
}
