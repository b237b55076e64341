package messagedetails;

import analytics.pageview.PageTracker;

import android.view.View;

import com.miroro.glass.auth.ui.signIn.EnterPasswordFragment;
import com.miroro.glass.seller.messagecenter.ui.messageDetails.view.SellerMessageDetailsFragment;

import glass.platform.android.components.container.BaseFragment;

import accessibility2.InboxDetailNoResponseSubmitTrack;
import tags.TagAction;

import app.module3.ApiRegistry;

import java.util.LinkedHashMap;

import kotlin.reflect.KProperty;

/**
 * Click listener for the "No Response" button in the SellerMessageDetailsFragment (type 0)
 * and for the password screen (other types).
 */
public final class NoResponseClickListener implements View.OnClickListener {
    /**
     * 0 selects the "No Response" button; any other value resets the password screen login.
     */
    public final int type;
    // This is the fragment that the listener is attached to
    public final BaseFragment fragment;

    /**
     * @param fragment This is the fragment that instantiated this listener
     * @param i        the kind of click to handle
     */
    public NoResponseClickListener(BaseFragment fragment, int i) {
        this.type = i;
        this.fragment = fragment;
    }

    /**
     * For the "No Response" button, tracks the click and selects TagAction.NO_RESPONSE;
     * otherwise resets the login of the password screen.
     *
     * @param view The view that was clicked.
     */
    @Override
    public final void onClick(View view) {
        BaseFragment baseFragment = this.fragment;
        switch (this.type) {
            case 0:
                KProperty<Object>[] kPropertyArr = SellerMessageDetailsFragment.delegatedProperties;
                // Getting a reference to the fragment that the listener is attached to.
                SellerMessageDetailsFragment sellerMessageDetailsFragment = (SellerMessageDetailsFragment) baseFragment;
                // The same analytics parameters map of the fragment is handed to the tracking
                // event.
                LinkedHashMap<String, String> linkedHashMap = sellerMessageDetailsFragment.getExtras();

                // Tracking the click event.
                ApiRegistry.getPlatformApi(PageTracker.class).trackViewEvent(view, "noResponse", new InboxDetailNoResponseSubmitTrack(linkedHashMap));
                // Tracking is sent before the action is emitted, so the event is recorded even if
                // handling the action fails.
                sellerMessageDetailsFragment.getViewModel().onTagActionSelected(TagAction.NO_RESPONSE);
                return;
            default:
                KProperty<Object>[] kPropertyArr2 = EnterPasswordFragment.bindingDelegates;
                ((EnterPasswordFragment) baseFragment).onLoginReset();
                return;
        }
    }
}
