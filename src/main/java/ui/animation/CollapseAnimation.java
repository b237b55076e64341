/*
 * Shrinks a view from its measured height to zero, then hides it with GONE.
 */
package ui.animation;

import android.view.View;

public final class CollapseAnimation extends HeightAnimation {
    public final int targetHeight;

    public CollapseAnimation(View view) {
        super(view);
        this.targetHeight = view.getMeasuredHeight();
    }

    @Override // ui.animation.HeightAnimation
    public void onHeightSettled() {
        this.view.setVisibility(View.GONE);
    }

    @Override // ui.animation.HeightAnimation
    public float interpolateHeight(float f) {
        // For example, targetHeight 200 with f 0.25 gives 150, and f 1 gives 0.
        return (1 - f) * this.targetHeight;
    }
}
