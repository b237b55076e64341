package app.util.lambdas;

import drawable.Animator2;

import com.miroro.glass.ui.shared.keyhole.KeyholeCollapsingSpinnerView;

public final class KeyholeSpinnerCompleteRunnable implements Runnable {
    public final KeyholeCollapsingSpinnerView view;

    public KeyholeSpinnerCompleteRunnable(KeyholeCollapsingSpinnerView keyholeCollapsingSpinnerView) {
        this.view = keyholeCollapsingSpinnerView;
    }

    @Override // java.lang.Runnable
    public final void run() {
        KeyholeCollapsingSpinnerView keyholeCollapsingSpinnerView = this.view;
        // When completion is requested, the collapse drawable replaces the spinner and plays once;
        // otherwise the infinite drawable keeps spinning.
        if (keyholeCollapsingSpinnerView.getShouldComplete$feature_ui_shared_release()) {
            keyholeCollapsingSpinnerView.setImageDrawable(keyholeCollapsingSpinnerView.getCollapseDrawable$feature_ui_shared_release());
            Animator2 collapseDrawable$feature_ui_shared_release = keyholeCollapsingSpinnerView.getCollapseDrawable$feature_ui_shared_release();
            // A missing collapse drawable leaves the image set but runs no animation.
            if (collapseDrawable$feature_ui_shared_release != null) {
                collapseDrawable$feature_ui_shared_release.start();
                return;
            }
            return;
        }
        keyholeCollapsingSpinnerView.getInfiniteDrawable$feature_ui_shared_release().start();
    }
}
