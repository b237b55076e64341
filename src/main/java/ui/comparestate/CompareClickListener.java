/*
 * Forwards each click to the compare view's controller, and ignores clicks while the view has no
 * controller.
 */
package ui.comparestate;

import android.view.View;

import com.miroro.glass.ui.shared.compare.CompareView;

public final class CompareClickListener implements View.OnClickListener {

    public final CompareView compareView;

// Stores the CompareView whose controller handles the clicks.

    public CompareClickListener(CompareView compareView) {
        this.compareView = compareView;
    }

    @Override
    public void onClick(View view) {
        int defaultIntValue = CompareView.DEFAULT_INT;
        // The controller is fetched at click time, so one set after this listener was built is
        // still used.
        final CompareViewController viewController = compareView.getViewController();
        if (viewController != null) {
            viewController.onCompareClick();
        }
    }

}
