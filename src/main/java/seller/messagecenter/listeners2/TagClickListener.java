/*
 * Runs the supplied callback, then records a "tag" view event through the platform PageTracker.
 * Because the callback goes first, an exception it throws skips the event. The tracker is looked
 * up on each click rather than cached.
 */
package seller.messagecenter.listeners2;

import analytics.pageview.PageTracker;

import android.view.View;

import com.miroro.glass.seller.messagecenter.ui.composeMessage.SellerMessageCenterWriteMessageBlock;

import accessibility2.InboxDetailReplyTagTrack;

import kotlin.jvm.functions.Function0;

import app.module3.ApiRegistry;

public final class TagClickListener implements View.OnClickListener {
    public final Function0 listener;

    public TagClickListener(Function0 listener) {
        this.listener = listener;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = SellerMessageCenterWriteMessageBlock.DEFAULT_FLAG;
        Function0 listener = this.listener;
        listener.invoke();
        PageTracker pageTracker = ApiRegistry.getPlatformApi(PageTracker.class);
        InboxDetailReplyTagTrack identity = InboxDetailReplyTagTrack.INSTANCE;
        pageTracker.trackViewEvent(view, "tag", identity);
    }
}
