/*
 * Actions on a seller message, each a nested subclass of MessageAction. Empty and Close carry no
 * data and each exists as one shared instance. Reply and Flag carry the message acted on.
 * OrderDetail carries the order response with its number and subject, and Attachment carries a
 * NavigationEntry.
 */
package app.messages2;

import app.startup4.NavigationEntry;
import com.miroro.glass.seller.messagecenter.ui.messageDetails.model.Message;
import com.miroro.glass.seller.messagecenter.ui.model.SellerMessageOrderDetailResponse;

public abstract class MessageAction {

    public static final class Empty extends MessageAction {
        /**
         * No subclass overrides equals, so Empty and Close are matched by identity and should only
         * be used through INSTANCE.
         */
        public static final Empty INSTANCE = new Empty();
    }
    public static final class Reply extends MessageAction {
        public final Message message;
        public Reply(Message message2) {
            this.message = message2;
        }
    }
    public static final class Flag extends MessageAction {
        public final Message message;
        public Flag(Message message2) {
            this.message = message2;
        }
    }
    public static final class OrderDetail extends MessageAction {
        public final SellerMessageOrderDetailResponse orderDetail;
        public final String orderNumber;
        public final String subject;
        public OrderDetail(SellerMessageOrderDetailResponse response, String orderNumber, String subject) {
            this.orderDetail = response;
            this.orderNumber = orderNumber;
            this.subject = subject;
        }
    }
    public static final class Attachment extends MessageAction {
        public final NavigationEntry attachment;
        public Attachment(NavigationEntry entry) {
            this.attachment = entry;
        }
    }
    public static final class Close extends MessageAction {
        public static final Close INSTANCE = new Close();
    }
}
