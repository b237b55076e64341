package messagedetails;

import app.styledtext.StringsHelper;

import app.seller.state2.SellerBaseViewModel;

import app.messages3.MessageDetailViewModel;

import com.miroro.glass.seller.messagecenter.R;
import com.miroro.glass.seller.messagecenter.ui.messageDetails.model.Message;
import com.miroro.glass.seller.messagecenter.ui.messageDetails.model.MessageInfo;
import com.miroro.glass.seller.messagecenter.ui.messageDetails.view.SellerMessageDetailsFragment;

import callback.ResultHandler;

import seller.feedback4.LoadTrigger;

import java.util.ArrayList;

import kotlin.reflect.KProperty;

/**
 * Adds a replied message to the message list of the details screen and reloads the session.
 */
public final class MessageReplyListener implements ResultHandler {
    // This is a reference to the fragment that is calling this listener.
    public final SellerMessageDetailsFragment fragment;

    /**
     * @param fragment This is the fragment that instantiated this listener
     */
    public MessageReplyListener(SellerMessageDetailsFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Called with the replied message, or null.
     *
     * @param result the replied message or null
     */
    @Override
    public final void onResult(Object result) {
        // A null or non-Message result still falls through to the session reload below; a result
        // of any other type throws ClassCastException here.
        Message message = (Message) result;
        KProperty<Object>[] kPropertyArr = SellerMessageDetailsFragment.delegatedProperties;

        // Get a reference to the ViewModel
        MessageDetailViewModel messageDetailViewModel = this.fragment.getViewModel();

        // If the replied message has text, add it to the messageList
        MessageInfo messageInfo;
        // Only a reply with text is appended; a null message, null info or null text skips the
        // list update, toast and feedback.
        if (!(message == null || (messageInfo = message.getMessage()) == null || messageInfo.getTextMessage() == null)) {
            Object[] objArr = new Object[1];
            // The list is mutated in place, so the same instance passed to onDataChanged already
            // holds the new reply.
            ArrayList<Message> arrayList = messageDetailViewModel.getMessages();
            objArr[0] = arrayList;
            arrayList.add(message);
            messageDetailViewModel.showToast(StringsHelper.getString(R.string.seller_msg_center_thank_you_msg));

            // Set the loading flag to false
            messageDetailViewModel.onLoading(false);

            // Feedback is posted after the loading flag is cleared and before observers are told
            // the list changed.
            messageDetailViewModel.postFeedback();

            messageDetailViewModel.onDataChanged(objArr);
        }
        // Runs for every result, including null, so the session is always refreshed after a reply
        // attempt.
        messageDetailViewModel.loadSession(LoadTrigger.CUSTOMER_REPLIED);
    }
}
