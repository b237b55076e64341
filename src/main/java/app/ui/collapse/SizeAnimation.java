/*
 * Base animation that sets a view's layout height on each frame. The height comes from the
 * subclass's interpolateHeight, and the subclass's onFinished runs on the final frame. It uses the
 * platform's short animation duration with deceleration.
 */
package app.ui.collapse;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Transformation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public abstract class SizeAnimation extends Animation {
    public final View view;
    public final Function0<Unit> onEnd;

    public SizeAnimation(View view, Function0<Unit> onEnd) {
        this.view = view;
        this.onEnd = onEnd;
        // Reading this resource needs the view's resources, so a null view fails here.
        setDuration(view.getResources().getInteger(android.R.integer.config_shortAnimTime));
        setInterpolator(new DecelerateInterpolator());
    }

    @Override // android.view.animation.Animation
    public final void applyTransformation(float f, Transformation transformation) {
        View view = this.view;
        // The height is cast to int, which drops the fraction, and requestLayout makes the new
        // height take effect.
        view.getLayoutParams().height = (int) interpolateHeight(f);
        view.requestLayout();
        // Only the exact final value 1.0 triggers completion. The subclass's onFinished runs
        // before the optional onEnd callback.
        if (f == 1.0f) {
            onFinished();
            Function0<Unit> onEnd = this.onEnd;
            if (onEnd != null) {
                onEnd.invoke();
            }
        }
    }

    public abstract float interpolateHeight(float f);

    public abstract void onFinished();

    @Override // android.view.animation.Animation
    public final boolean willChangeBounds() {
        // Reports that bounds change, since each frame resizes the view.
        return true;
    }
}
