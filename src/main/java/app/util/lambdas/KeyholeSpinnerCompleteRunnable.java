/*
 * Runnable that chooses the spinner's next animation: the collapse animation once the view is
 * flagged to complete, otherwise another run of the infinite spinner.
 */
package app.util.lambdas;

import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat;

import com.miroro.glass.ui.shared.keyhole.KeyholeCollapsingSpinnerView;

public final class KeyholeSpinnerCompleteRunnable implements Runnable {
    public final KeyholeCollapsingSpinnerView view;

    public KeyholeSpinnerCompleteRunnable(KeyholeCollapsingSpinnerView keyholeCollapsingSpinnerView) {
        this.view = keyholeCollapsingSpinnerView;
    }

    @Override // java.lang.Runnable
    public final void run() {
        KeyholeCollapsingSpinnerView keyholeCollapsingSpinnerView = this.view;
        if (keyholeCollapsingSpinnerView.getShouldComplete$seller()) {
            // If the collapse drawable is null, the image is cleared and no animation starts.
            keyholeCollapsingSpinnerView.setImageDrawable(keyholeCollapsingSpinnerView.getCollapseDrawable$seller());
            AnimatedVectorDrawableCompat collapseDrawable$feature_ui_shared_release = keyholeCollapsingSpinnerView.getCollapseDrawable$seller();
            if (collapseDrawable$feature_ui_shared_release != null) {
                collapseDrawable$feature_ui_shared_release.start();
                return;
            }
            return;
        }
        // Without the completion flag the infinite drawable is started again; it must not be null
        // here.
        keyholeCollapsingSpinnerView.getInfiniteDrawable$seller().start();
    }
}
