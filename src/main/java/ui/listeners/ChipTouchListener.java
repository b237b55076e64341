/*
 * On a press-down touch, refreshes the chip's state with true; all other touch actions leave the
 * chip untouched.
 */
package ui.listeners;

import android.view.MotionEvent;
import android.view.View;

import living.design.themed.Chip;

public final class ChipTouchListener implements View.OnTouchListener {
    public final Chip chip;

    public ChipTouchListener(Chip chip) {
        this.chip = chip;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        int i = Chip.DEFAULT_STYLE;
        // ACTION_DOWN
        if (motionEvent.getAction() == 0) {
            this.chip.refreshState(true);
        }
        // Returning false leaves the event unconsumed, so the chip still receives it and handles
        // its own click and check.
        return false;
    }
}
