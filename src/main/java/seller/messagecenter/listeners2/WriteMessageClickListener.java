/*
 * Two click behaviours chosen by kind. Kind 0 runs the Function0 stored in action and logs a
 * "template" view event. Any other kind passes null to the ActionHandler of the ActionHolder
 * stored in block. Each object is cast on click, so an object of the wrong type for its kind
 * throws ClassCastException then.
 */
package seller.messagecenter.listeners2;

import actions.ActionHandler;
import actions.ActionHolder;

import analytics.pageview.PageTracker;

import android.view.View;

import com.miroro.glass.seller.messagecenter.ui.composeMessage.SellerMessageCenterWriteMessageBlock;

import accessibility2.InboxDetailReplyTemplateTrack;

import kotlin.jvm.functions.Function0;

import app.module3.ApiRegistry;

public final class WriteMessageClickListener implements View.OnClickListener {
    // Selects which of the shared click handlers runs.
    public final int kind;
    public final Object block;
    public final Object action;

    /**
     * Unlike the other kind-based listeners here, kind is the first constructor argument.
     */
    public WriteMessageClickListener(int i, Object block, Object action) {
        this.kind = i;
        this.block = block;
        this.action = action;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                int i = SellerMessageCenterWriteMessageBlock.DEFAULT_FLAG;
                Function0 listener = (Function0) this.action;
                listener.invoke();
                PageTracker pageTracker = ApiRegistry.getPlatformApi(PageTracker.class);
                InboxDetailReplyTemplateTrack identity = InboxDetailReplyTemplateTrack.INSTANCE;
                pageTracker.trackViewEvent(view, "template", identity);
                return;
            default:
                // Only block is used in this branch; action is ignored.
                ActionHandler actionHandler = ((ActionHolder) this.block).actionHandler;
                actionHandler.handle(null);
                return;
        }
    }
}
