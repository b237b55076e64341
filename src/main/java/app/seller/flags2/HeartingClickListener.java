/*
 * Handles a click on a HeartingView by first asking the view's controller, if any, to toggle. It
 * then forwards the click, with the HeartingView as source, to the view's own listener if one is
 * set, so that listener always runs after the toggle.
 */
package app.seller.flags2;

import android.view.View;

import com.miroro.glass.ui.shared.hearting.HeartingView;

public final class HeartingClickListener implements View.OnClickListener {
    public final HeartingView view;

    public HeartingClickListener(HeartingView heartingView) {
        this.view = heartingView;
    }

    @Override
    public final void onClick(View view) {
        HeartingView heartingView = this.view;
        HeartingViewController viewController = heartingView.getViewController();
        if (viewController != null) {
            viewController.toggle();
        }
        View.OnClickListener clickListener = heartingView.clickListener;
        if (clickListener != null) {
            clickListener.onClick(heartingView);
        }
    }
}
