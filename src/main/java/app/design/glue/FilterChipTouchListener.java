/*
 * Refreshes the chip's appearance with true when a touch with action 0 arrives. It always returns
 * false, so the touch is not consumed and the view's own touch handling still runs.
 */
package app.design.glue;

import android.view.MotionEvent;
import android.view.View;

import glass.platform.design.components.WcpFilterChip;

public final class FilterChipTouchListener implements View.OnTouchListener {
    public final WcpFilterChip chip;

    public FilterChipTouchListener(WcpFilterChip wcpFilterChip) {
        this.chip = wcpFilterChip;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        if (motionEvent.getAction() == 0) {
            this.chip.updateAppearance(true);
        }
        return false;
    }
}
