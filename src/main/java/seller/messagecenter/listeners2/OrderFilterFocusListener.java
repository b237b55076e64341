/*
 * Focus listener for the compose screen's order filter. On gaining focus it clears the email
 * field's error, logs an "orderFilter" view event and, the first time only, attaches two text
 * watchers to that field. Losing focus does nothing. The watchersAttached flag belongs to this
 * instance, so each new listener would attach its own pair.
 */
package seller.messagecenter.listeners2;

import analytics.pageview.PageTracker;

import android.view.View;

import com.miroro.glass.seller.messagecenter.databinding.SellerMessageCenterComposeMessageBinding;

import com.miroro.glass.seller.messagecenter.ui.composeMessage.SellerMessageComposeFragment;
import com.miroro.glass.seller.messagecenter.ui.composeMessage.SellerMessageComposeFragment.ErrorResetWatcher;
import com.miroro.glass.seller.messagecenter.ui.composeMessage.SellerMessageComposeFragment.ProductSearchWatcher;

import accessibility2.InboxListComposeOrderTrack;

import kotlin.reflect.KProperty;

import living.design.widget.textfield.TextField;

import app.module3.ApiRegistry;

public final class OrderFilterFocusListener implements View.OnFocusChangeListener {
    public final SellerMessageComposeFragment fragment;
    public final SellerMessageCenterComposeMessageBinding state;
    /**
     * Stays false until the first focus gain, then stays true for the life of this listener.
     */
    private boolean watchersAttached;

    public OrderFilterFocusListener(SellerMessageCenterComposeMessageBinding composeBindings, SellerMessageComposeFragment sellerMessageComposeFragment) {
        this.state = composeBindings;
        this.fragment = sellerMessageComposeFragment;
    }

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean hasFocus) {
        KProperty<Object>[] kPropertyArr = SellerMessageComposeFragment.bindingProperties;
        if (hasFocus) {
            SellerMessageCenterComposeMessageBinding state = this.state;
            // The error is cleared on every focus gain, so an error shown earlier disappears as
            // soon as the user returns to the field.
            state.emailField.setError(null);
            PageTracker pageTracker = ApiRegistry.getPlatformApi(PageTracker.class);
            InboxListComposeOrderTrack identity = InboxListComposeOrderTrack.INSTANCE;
            pageTracker.trackViewEvent(view, "orderFilter", identity);
            TextField textField = state.emailField;
            // Watchers are added on the first focus gain only, so repeated focus does not
            // stack duplicate callbacks on one edit.
            if (!this.watchersAttached) {
                this.watchersAttached = true;
                // TextWatchers are called in the order they were added, so on each edit the error
                // reset runs before the product search.
                textField.getEditText().addTextChangedListener(new SellerMessageComposeFragment.ErrorResetWatcher(state));
                textField.getEditText().addTextChangedListener(new SellerMessageComposeFragment.ProductSearchWatcher(state, this.fragment));
            }
        }
    }
}
