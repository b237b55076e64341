/*
 * Click listener that forwards a tap to the ThumbsUpDownView's controller as a thumbs-down vote.
 */
package vote;

import android.view.View;

import com.miroro.glass.ui.shared.vote.ThumbsUpDownView;

public final class ThumbsDownClickListener implements View.OnClickListener {
    public final ThumbsUpDownView view;

    public ThumbsDownClickListener(ThumbsUpDownView thumbsUpDownView) {
        this.view = thumbsUpDownView;
    }

    @Override
    public final void onClick(View view2) {
        ThumbsUpDownView thumbsUpDownView = this.view;
        int i = ThumbsUpDownView.DEFAULT_STATE;
        ThumbsUpDownViewController viewController2 = thumbsUpDownView.getViewController();
        // With no controller attached to the view, the tap is ignored and no vote changes.
        if (viewController2 != null) {
            viewController2.thumbsDown();
        }
    }
}
