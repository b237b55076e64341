/*
 * Grows a view from zero to the height it measures at its parent's width, then sets its layout
 * height to -2.
 */
package ui.animation;

import android.view.View;

public final class ExpandAnimation extends HeightAnimation {
    public final int targetHeight;

    public ExpandAnimation(View view) {
        super(view);
        // Measuring here fixes targetHeight before the view is shown; this needs a parent, because
        // getParent is cast to View and its width is read.
        view.measure(View.MeasureSpec.makeMeasureSpec(((View) view.getParent()).getWidth(), 1073741824), View.MeasureSpec.makeMeasureSpec(0, 0));
        this.targetHeight = view.getMeasuredHeight();
        view.getLayoutParams().height = 0;
        view.setVisibility(View.VISIBLE);
    }

    @Override // ui.animation.HeightAnimation
    public void onHeightSettled() {
        this.view.getLayoutParams().height = -2;
        this.view.requestLayout();
    }

    @Override // ui.animation.HeightAnimation
    public float interpolateHeight(float f) {
        // For example, targetHeight 200 with f 0.5 gives 100.
        return this.targetHeight * f;
    }
}
