/*
 * Two shapes of a message list. Partial holds only the candidate items. Loaded adds a cursor
 * string, a MessageViewConfig and the MessageData.
 */
package app.messages2;

import com.miroro.glass.seller.messagecenter.ui.messageDetails.model.MessageData;

import java.util.List;

import candidate.Candidate;

public abstract class MessageListState {

    public static final class Partial extends MessageListState {
        public final List<Candidate> items;
        public Partial(List<? extends Candidate> list) {
            // The given list is stored as is, not copied. The unchecked cast only changes its
            // declared element type, so later changes by the caller show through here.
            this.items = (List) list;
        }

    }

    public static final class Loaded extends MessageListState {
        public final List<Candidate> items;
        public final String cursor;
        public final MessageViewConfig config;
        public final MessageData messageData;

        public Loaded(List<? extends Candidate> list, String str, MessageViewConfig messageViewConfig, MessageData messageData) {
            this.items = (List) list;
            this.cursor = str;
            this.config = messageViewConfig;
            this.messageData = messageData;
        }

    }
}
