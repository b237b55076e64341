/*
 * On a click of the reply send control, records a replySend view event through the PageTracker
 * resolved from ApiRegistry, then tells the fragment binding's block to send the message.
 */
package seller.reply;

import accessibility2.InboxDetailReplySendTrack;

import analytics.pageview.PageTracker;

import android.view.View;

import com.miroro.glass.seller.messagecenter.ui.replyMessage.view.SellerMessageReplyFragment;

import kotlin.reflect.KProperty;

import app.module3.ApiRegistry;

public final class ReplySendClickListener implements View.OnClickListener {
    public final SellerMessageReplyFragment fragment;

    public ReplySendClickListener(SellerMessageReplyFragment sellerMessageReplyFragment) {
        this.fragment = sellerMessageReplyFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        KProperty<Object>[] properties = SellerMessageReplyFragment.delegatedProperties;
        SellerMessageReplyFragment sellerMessageReplyFragment = this.fragment;
        // Tracking runs first, so the event is recorded even if sendMessage then throws.
        ApiRegistry.get(PageTracker.class).trackViewEvent(view, "replySend", InboxDetailReplySendTrack.INSTANCE);
        sellerMessageReplyFragment.getBinding().block.sendMessage();
    }
}
