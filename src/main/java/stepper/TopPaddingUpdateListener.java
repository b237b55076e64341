package stepper;

import android.animation.ValueAnimator;
import android.view.View;

/**
 * Sets the animated value as the top padding of a view.
 */
public final class TopPaddingUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final View view;

    /**
     * @param view the View that will be animated
     */
    public TopPaddingUpdateListener(View view) {
        super();
        this.view = view;
    }

    /**
     * The animator must be built with ofInt; any other value type makes the Integer cast fail.
     */
    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        // Get the current animated value, which represents the new top padding
        Object value = animation.getAnimatedValue();
        int topPadding = ((Integer) value).intValue();

        // Keep start, end and bottom padding, update the top padding
        this.view.setPaddingRelative(this.view.getPaddingStart(), topPadding, this.view.getPaddingEnd(),
                this.view.getPaddingBottom());

        // Request a layout update to apply the changes
        this.view.requestLayout();
    }
}
