package stepper;

import android.animation.ValueAnimator;
import android.view.View;

/**
 * Sets the animated value as the bottom padding of a view.
 */
public final class BottomPaddingUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final View view;

    /**
     * @param view The View to update with the new padding values
     */
    public BottomPaddingUpdateListener(View view) {
        super();
        this.view = view;
    }

    /**
     * The animator must be built with ofInt; any other value type makes the Integer cast fail.
     */
    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        // Get the current animated padding value
        Object value = animation.getAnimatedValue();

        // Extract the integer value from the animation
        int bottomPadding = ((Integer) value).intValue();

        // Keep start, top and end padding, update the bottom padding
        this.view.setPaddingRelative(this.view.getPaddingStart(), this.view.getPaddingTop(),
                this.view.getPaddingEnd(), bottomPadding);

        // Request a layout pass to ensure the view is updated
        this.view.requestLayout();
    }
}
