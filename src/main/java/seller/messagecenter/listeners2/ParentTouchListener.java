/*
 * Stops the parent from intercepting touch events while this view is being touched, and lets it
 * intercept again when the finger lifts.
 */
package seller.messagecenter.listeners2;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

import com.miroro.glass.seller.messagecenter.ui.composeMessage.SellerMessageCenterWriteMessageBlock;

public final class ParentTouchListener implements View.OnTouchListener {
    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        int i = SellerMessageCenterWriteMessageBlock.DEFAULT_FLAG;
        ViewParent parent = view.getParent();
        // Requested on every event, including ACTION_DOWN, so the parent cannot take over the
        // gesture partway through.
        parent.requestDisallowInterceptTouchEvent(true);
        // Action 1 is ACTION_UP: hand touch handling back to the parent.
        if ((motionEvent.getAction() & 255) == 1) {
            ViewParent parent2 = view.getParent();
            parent2.requestDisallowInterceptTouchEvent(false);
            // Both paths return false, so the view's own touch handling still receives every
            // event.
            return false;
        }
        return false;
    }
}
