/*
 * Callback that reacts to a customer-replied flag on the conversation list by notifying the seller
 * and reloading.
 */
package seller.conversation.callback;

import app.styledtext.StringsHelper;

import com.miroro.android.seller.R;
import com.miroro.glass.seller.messagecenter.ui.conversationList.view.SellerConversationListFragment;

import result.ValueCallback;

import seller.feedback4.LoadTrigger;

import seller.messages.conversations.ConversationListViewModel;

import kotlin.reflect.KProperty;

public final class CustomerRepliedListener implements ValueCallback {
    public final SellerConversationListFragment fragment;

    public CustomerRepliedListener(SellerConversationListFragment sellerConversationListFragment) {
        this.fragment = sellerConversationListFragment;
    }

    @Override // result.ValueCallback
    public final void onValue(Object obj) {
        // The value must be a non-null Boolean; the cast and the unboxing throw otherwise.
        boolean booleanValue = ((Boolean) obj).booleanValue();
        KProperty<Object>[] kPropertyArr = SellerConversationListFragment.properties;
        // Only true acts: it shows the customer-replied toast, then reloads the session tagged
        // with the CUSTOMER_REPLIED trigger. False does nothing.
        if (booleanValue) {
            ConversationListViewModel viewModel = this.fragment.getListViewModel();
            viewModel.getClass();
            viewModel.showToast(StringsHelper.getString(R.string.customer_replied_toast));
            viewModel.loadSession(LoadTrigger.CUSTOMER_REPLIED);
        }
    }
}
