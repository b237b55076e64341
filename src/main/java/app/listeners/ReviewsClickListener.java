/*
 * Forwards a click to the RatingInfoView's number-of-reviews callback, passing the clicked view.
 */
package app.listeners;

import android.view.View;

import com.miroro.glass.ui.shared.RatingInfoView;

import kotlin.jvm.functions.Function1;

public final class ReviewsClickListener implements View.OnClickListener {
    public final RatingInfoView ratingInfoView;

    public ReviewsClickListener(RatingInfoView ratingInfoView) {
        this.ratingInfoView = ratingInfoView;
    }

    @Override
    public final void onClick(View view) {

        // The callback is read at click time, so one set after construction is used. When none is
        // set, the click is ignored.
        Function1 function1 = ratingInfoView.getOnNumberOfReviewsClick();
        if (function1 != null) {
            function1.invoke(view);
        }
    }
}
