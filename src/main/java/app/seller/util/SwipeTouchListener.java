/*
 * Feeds finger releases into SwipeRevealCallback, which uses them to keep a released row from
 * being swiped away.
 */
package app.seller.util;

import android.view.MotionEvent;
import android.view.View;

/**
 * A touch listener to be registered on RV's onTouchListener to get finger movements.
 */
public final class SwipeTouchListener implements View.OnTouchListener {

    public final SwipeRevealCallback callback;

    public SwipeTouchListener(SwipeRevealCallback swipeRevealCallback) {
        this.callback = swipeRevealCallback;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        boolean released;
        // Actions 1 and 3 are ACTION_UP and ACTION_CANCEL; any other event, including a move,
        // clears the flag.
        if (motionEvent.getAction() == 3 || motionEvent.getAction() == 1) {
            released = true;
        } else {
            released = false;
        }
        this.callback.swipeBack = released;
        // Returning false leaves the event unconsumed, so the RecyclerView and ItemTouchHelper
        // still handle the touch.
        return false;
    }
}
