/*
 * Forwards any click on the attached view to the feedback view's onFeedbackClick callback,
 * ignoring which view was clicked.
 */
package app.listeners;

import android.view.View;

import com.miroro.glass.ui.shared.FeedbackView;

public final class FeedbackViewClickListener implements View.OnClickListener {
    public final FeedbackView view;

    public FeedbackViewClickListener(FeedbackView feedbackView) {
        this.view = feedbackView;
    }

    @Override
    public final void onClick(View view) {
        this.view.onFeedbackClick.invoke();
    }
}
