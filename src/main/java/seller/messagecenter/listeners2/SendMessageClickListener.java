/*
 * Handles the send button on the compose screen. If the message area is enabled the message is
 * sent. Otherwise the user is pointed at the first input still needed: the product search field
 * when it is enabled, or else the email field when the My Order button is not visible. A
 * "sendMessage" view event is logged afterwards in every case, even when nothing was sent.
 */
package seller.messagecenter.listeners2;

import accessibility.AccessibilityDelegateHelper;

import analytics.pageview.PageTracker;

import android.view.View;

import com.miroro.android.seller.R;
import com.miroro.glass.seller.messagecenter.databinding.SellerMessageCenterComposeMessageBinding;

import com.miroro.glass.seller.messagecenter.ui.composeMessage.SellerMessageCenterWriteMessageBlock;
import com.miroro.glass.seller.messagecenter.ui.composeMessage.SellerMessageComposeFragment;

import app.seller.util.TextFieldAccessibility;

import accessibility2.ErrorAccessibilityDelegate;
import accessibility2.InboxListComposeMessageSendTrack;

import kotlin.reflect.KProperty;

import living.design.widget.textfield.TextArea;
import living.design.widget.textfield.TextField;

import app.module3.ApiRegistry;

import app.styledtext.StringsHelper;

public final class SendMessageClickListener implements View.OnClickListener {
    public final SellerMessageComposeFragment fragment;
    public final SellerMessageCenterComposeMessageBinding state;

    public SendMessageClickListener(SellerMessageCenterComposeMessageBinding composeBindings, SellerMessageComposeFragment sellerMessageComposeFragment) {
        this.state = composeBindings;
        this.fragment = sellerMessageComposeFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        KProperty<Object>[] kPropertyArr = SellerMessageComposeFragment.bindingProperties;
        SellerMessageCenterComposeMessageBinding state = this.state;
        SellerMessageComposeFragment fragment = this.fragment;
        SellerMessageCenterWriteMessageBlock sellerMessageCenterWriteMessageBlock = state.writeMessageBlock;
        TextArea it = sellerMessageCenterWriteMessageBlock.getBinding().messageArea;
        // Whether sending is allowed is read from the write block in the binding passed at
        // construction, while the send itself goes through the fragment's current binding.
        if (it.isEnabled()) {
            fragment.getBinding().writeMessageBlock.sendMessage();
        } else {
            TextField textField = state.productSearchField;
            if (textField.isEnabled()) {
                textField.requestFocus();
                // 64 is AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, which moves
                // screen-reader focus onto the field whose error is set next.
                textField.performAccessibilityAction(64, null);
                textField.setError(StringsHelper.getString(R.string.send_message_click_error_2));
                // The accessibility label joins the two strings directly, with no separator
                // between them.
                TextFieldAccessibility.setAccessibilityLabel(textField,
                        StringsHelper.getString(R.string.send_message_click_text) + StringsHelper.getString(R.string.send_message_click_text_2));
            } else {
                View myOrderButton = fragment.getBinding().buttonMyOrder;
                // When the My Order button is visible neither field is flagged, and only the view
                // event below is logged.
                if (myOrderButton.getVisibility() != View.VISIBLE) {
                    TextField textField2 = state.emailField;
                    textField2.requestFocus();
                    textField2.performAccessibilityAction(64, null);
                    textField2.setError(StringsHelper.getString(R.string.send_message_click_error));
                    String textFieldValue = String.valueOf(textField2.getEditText().getText());
                    String dropdownValue = StringsHelper.getString(R.string.send_message_click_dropdown_value);
                    // The field's text is captured here at click time and passed by value, so the
                    // delegate sees this text, not later edits.
                    AccessibilityDelegateHelper.setDelegate(textField2, new ErrorAccessibilityDelegate(textFieldValue, dropdownValue));
                }
            }
        }
        // Runs after every branch, including when sending was skipped.
        PageTracker pageTracker = ApiRegistry.getPlatformApi(PageTracker.class);
        InboxListComposeMessageSendTrack identity = InboxListComposeMessageSendTrack.INSTANCE;
        pageTracker.trackViewEvent(view, "sendMessage", identity);
    }
}
