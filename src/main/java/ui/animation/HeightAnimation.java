/*
 * Base for animations that set a view's layout height on every frame. Subclasses map progress to a
 * height and decide what happens on the final frame.
 */
package ui.animation;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Transformation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public abstract class HeightAnimation extends Animation {
    public final Function0<Unit> onEnd;
    public final View view;

    public abstract float interpolateHeight(float f);

    public abstract void onHeightSettled();

    public HeightAnimation(View view) {
        this.view = view;
        this.onEnd = null;
        // The duration is the platform's short animation time, and progress decelerates toward the
        // end.
        setDuration(view.getResources().getInteger(android.R.integer.config_shortAnimTime));
        setInterpolator(new DecelerateInterpolator());
    }

    @Override // android.view.animation.Animation
    public final void applyTransformation(float f, Transformation transformation) {
        this.view.getLayoutParams().height = (int) interpolateHeight(f);
        this.view.requestLayout();
        // The settle hook runs only when progress reaches exactly 1.0, after that frame's height
        // has been applied.
        if (f == 1.0f) {
            onHeightSettled();
            Function0<Unit> function0 = this.onEnd;
            if (function0 != null) {
                function0.invoke();
            }
        }
    }

    @Override // android.view.animation.Animation
    public final boolean willChangeBounds() {
        return true;
    }
}
