/*
 * Grows a hidden view from zero to its natural height, then lets it size to its content.
 */
package app.ui.collapse;

import android.view.View;

public final class ExpandAnimation extends SizeAnimation {
    public final int fullHeight;

    public ExpandAnimation(View view, CollapseExpandDispatch collapseExpandDispatch) {
        super(view, collapseExpandDispatch);
        // Measures at exactly the parent's width (1073741824 is EXACTLY) with an unspecified
        // height, so the parent must already have a width.
        view.measure(View.MeasureSpec.makeMeasureSpec(((View) view.getParent()).getWidth(), 1073741824), View.MeasureSpec.makeMeasureSpec(0, 0));
        this.fullHeight = view.getMeasuredHeight();
        // Starts at zero height and visible, so the first frame shows nothing.
        view.getLayoutParams().height = 0;
        view.setVisibility(View.VISIBLE);
    }

    @Override // app.ui.collapse.SizeAnimation
    public final float interpolateHeight(float f) {
        return this.fullHeight * f;
    }

    @Override // app.ui.collapse.SizeAnimation
    public final void onFinished() {
        View view = this.view;
        // -2 is WRAP_CONTENT, so after the animation the view follows later content changes
        // instead of keeping the fixed height.
        view.getLayoutParams().height = -2;
        view.requestLayout();
    }
}
