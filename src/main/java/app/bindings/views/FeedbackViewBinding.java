package app.bindings.views;

import android.view.View;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miroro.glass.ui.shared.FeedbackView;

public final class FeedbackViewBinding implements ViewBinding {

    /**
     * The root view.
     */
    public final View root;

    /**
     * The feedback view.
     */
    public final FeedbackView feedbackView;

    /**
     * Create a new instance of this class.
     *
     * @param view The root view.
     * @param feedbackView The feedback view.
     */
    public FeedbackViewBinding(View view, FeedbackView feedbackView) {
        // The root is a plain view, and the feedback view is exposed for setup.
        this.root = view;
        this.feedbackView = feedbackView;
    }

    /**
     * Get the root view.
     *
     * @return The root view.
     */
    @Override
    public final View getRoot() {
        return this.root;
    }

    /**
     * Binds an inflated seller_feedback_view layout.
     *
     * @param rootView The root the layout was inflated into.
     * @return The binding of its feedback view.
     */
    public static FeedbackViewBinding bind(View rootView) {
        FeedbackView feedbackView = ViewBindings.findChildViewById(rootView, R.id.feedbackView);
        if (feedbackView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(R.id.feedbackView)));
        }
        return new FeedbackViewBinding(rootView, feedbackView);
    }
}
