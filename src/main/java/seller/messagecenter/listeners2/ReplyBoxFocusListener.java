/*
 * On focus gain, clears any error on the write block's message area and records a "replyBox" view
 * event; on focus loss it returns without doing anything.
 */
package seller.messagecenter.listeners2;

import analytics.pageview.PageTracker;

import android.view.View;

import com.miroro.glass.seller.messagecenter.ui.composeMessage.SellerMessageCenterWriteMessageBlock;

import accessibility2.InboxDetailReplyBoxTrack;

import living.design.widget.textfield.TextArea;

import app.module3.ApiRegistry;

public final class ReplyBoxFocusListener implements View.OnFocusChangeListener {
    public final SellerMessageCenterWriteMessageBlock block;

    public ReplyBoxFocusListener(SellerMessageCenterWriteMessageBlock sellerMessageCenterWriteMessageBlock) {
        this.block = sellerMessageCenterWriteMessageBlock;
    }

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean hasFocus) {
        if (!hasFocus) {
            int i = SellerMessageCenterWriteMessageBlock.DEFAULT_FLAG;
            return;
        }
        TextArea textField = this.block.getBinding().messageArea;
        // Clearing here means an error set earlier disappears as soon as the user comes back to
        // the box.
        textField.setError(null);
        PageTracker pageTracker = ApiRegistry.getPlatformApi(PageTracker.class);
        InboxDetailReplyBoxTrack identity = InboxDetailReplyBoxTrack.INSTANCE;
        // Logged on every focus gain, so moving focus in and out of the box records one event per
        // entry.
        pageTracker.trackViewEvent(view, "replyBox", identity);
    }
}
