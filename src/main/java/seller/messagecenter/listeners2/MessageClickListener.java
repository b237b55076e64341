/*
 * On each click, records a "message" view event with the compose-message-box track identity
 * through the platform PageTracker. It changes no UI state, and the tracker is looked up again on
 * every click.
 */
package seller.messagecenter.listeners2;

import analytics.pageview.PageTracker;

import android.view.View;

import com.miroro.glass.seller.messagecenter.ui.composeMessage.SellerMessageCenterWriteMessageBlock;

import accessibility2.InboxListComposeMessageBoxTrack;

import app.module3.ApiRegistry;

public final class MessageClickListener implements View.OnClickListener {
    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = SellerMessageCenterWriteMessageBlock.DEFAULT_FLAG;
        PageTracker pageTracker = ApiRegistry.getPlatformApi(PageTracker.class);
        InboxListComposeMessageBoxTrack identity = InboxListComposeMessageBoxTrack.INSTANCE;
        pageTracker.trackViewEvent(view, "message", identity);
    }
}
