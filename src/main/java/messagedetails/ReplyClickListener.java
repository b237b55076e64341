package messagedetails;

import analytics.pageview.PageTracker;

import android.view.View;

import com.miroro.glass.auth.ui.signIn.EnterPasswordFragment;
import com.miroro.glass.seller.messagecenter.ui.messageDetails.view.SellerMessageDetailsFragment;

import glass.platform.android.components.container.BaseFragment;

import accessibility2.InboxDetailReplyStartTrack;

import app.messages2.MessageAction;

import app.messages3.MessageDetailViewModel;

import app.module3.ApiRegistry;

import androidx.navigation.fragment.NavHostFragment;

import java.util.LinkedHashMap;

import kotlin.reflect.KProperty;

/**
 * Click listener for the reply button of the message details screen (type 0) and for the
 * back navigation of the password screen (other types).
 */
public final class ReplyClickListener implements View.OnClickListener {
    /**
     * 0 selects the reply button of the message details screen; any other value selects the
     * password screen back action.
     */
    public final int type;
    // The fragment that this click listener is part of
    public final BaseFragment fragment;

    /**
     * @param fragment This is the fragment that instantiated this listener
     * @param i        the kind of click to handle
     */
    public ReplyClickListener(BaseFragment fragment, int i) {
        this.type = i;
        this.fragment = fragment;
    }

    /**
     * For the reply button, tracks the click and emits an order detail action; otherwise
     * navigates back from the password screen.
     *
     * @param view The view that was clicked.
     */
    @Override
    public final void onClick(View view) {
        BaseFragment baseFragment = this.fragment;
        // Each branch casts the fragment to a different type, so the type must match the fragment
        // passed in or the cast throws.
        switch (this.type) {
            case 0:
                KProperty<Object>[] kPropertyArr = SellerMessageDetailsFragment.delegatedProperties;
                SellerMessageDetailsFragment sellerMessageDetailsFragment = (SellerMessageDetailsFragment) baseFragment;
                LinkedHashMap<String, String> linkedHashMap = sellerMessageDetailsFragment.getExtras();

                // Tracking the click event.
                ApiRegistry.getPlatformApi(PageTracker.class).trackViewEvent(view, "reply", new InboxDetailReplyStartTrack(linkedHashMap));

                // Get a reference to the ViewModel
                MessageDetailViewModel messageDetailViewModel = sellerMessageDetailsFragment.getViewModel();
                // The order number comes from the fragment's request attributes, not from the view
                // model.
                String orderNumber = sellerMessageDetailsFragment.getRequestAttributes().getPurchaseOrderNo();

                // The action carries the already loaded order detail response, which may not be
                // loaded yet if the reply is tapped early.
                messageDetailViewModel.getActionEvent().postValue(new MessageAction.OrderDetail(messageDetailViewModel.orderDetailResponse, orderNumber, messageDetailViewModel.currentMessageData.getCustomerSubject()));
                return;
            default:
                KProperty<Object>[] kPropertyArr2 = EnterPasswordFragment.bindingDelegates;
                // Any non-zero type takes this path and requires an EnterPasswordFragment.
                NavHostFragment.findNavController((EnterPasswordFragment) baseFragment).navigateUp();
                return;
        }
    }
}
