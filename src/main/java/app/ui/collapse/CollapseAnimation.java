/*
 * Shrinks a view from its measured height to zero, then hides it with GONE.
 */
package app.ui.collapse;

import android.view.View;

public final class CollapseAnimation extends SizeAnimation {
    public final int fullHeight;

    public CollapseAnimation(View view, CollapseExpandRefresh collapseExpandRefresh) {
        super(view, collapseExpandRefresh);
        // Uses the height from the view's last measure, so the view must already be measured when
        // this is built.
        this.fullHeight = view.getMeasuredHeight();
    }

    @Override // app.ui.collapse.SizeAnimation
    public final float interpolateHeight(float f) {
        // With fullHeight 200 and f 0.25 this gives 150.
        return (1 - f) * this.fullHeight;
    }

    @Override // app.ui.collapse.SizeAnimation
    public final void onFinished() {
        this.view.setVisibility(View.GONE);
    }
}
