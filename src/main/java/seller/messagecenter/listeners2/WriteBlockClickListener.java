/*
 * Runs the supplied callback, then logs a "template" view event with the reply-template track
 * identity. An exception from the callback skips the logging. Its click behaves like kind 0 of
 * WriteMessageClickListener, with the callback held in a typed field instead of being cast.
 */
package seller.messagecenter.listeners2;

import analytics.pageview.PageTracker;

import android.view.View;

import com.miroro.glass.seller.messagecenter.ui.composeMessage.SellerMessageCenterWriteMessageBlock;

import accessibility2.InboxDetailReplyTemplateTrack;

import kotlin.jvm.functions.Function0;

import app.module3.ApiRegistry;

public final class WriteBlockClickListener implements View.OnClickListener {
    public final SellerMessageCenterWriteMessageBlock block;
    public final Function0 listener;

    public WriteBlockClickListener(SellerMessageCenterWriteMessageBlock sellerMessageCenterWriteMessageBlock, Function0 listener) {
        this.block = sellerMessageCenterWriteMessageBlock;
        this.listener = listener;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = SellerMessageCenterWriteMessageBlock.DEFAULT_FLAG;
        Function0 listener = this.listener;
        listener.invoke();
        PageTracker pageTracker = ApiRegistry.getPlatformApi(PageTracker.class);
        InboxDetailReplyTemplateTrack identity = InboxDetailReplyTemplateTrack.INSTANCE;
        pageTracker.trackViewEvent(view, "template", identity);
    }
}
