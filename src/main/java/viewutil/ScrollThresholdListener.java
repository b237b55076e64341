/*
 * Scroll listener that ViewVisibilityTracker puts on a ScrollView parent. On each scroll change it
 * tests whether the tracked view meets the visible fractions and, if it does, runs the tracker's
 * onVisible action.
 */
package viewutil;

import android.view.View;

public final class ScrollThresholdListener implements View.OnScrollChangeListener {
    public final ViewVisibilityTracker owner;
    public final View view;
    public final float thresholdX;
    public final float thresholdY;

    public ScrollThresholdListener(ViewVisibilityTracker viewVisibilityTracker, View targetView, float thresholdX, float thresholdY) {
        this.owner = viewVisibilityTracker;
        this.view = targetView;
        this.thresholdX = thresholdX;
        this.thresholdY = thresholdY;
    }

    @Override
    public void onScrollChange(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        float fractionX = this.thresholdX;
        float fractionY = this.thresholdY;
        // This check runs on every scroll event, and the listener keeps no flag of its own.
        if (KeyboardHelper.isMostlyVisible(this.view, fractionX, fractionY)) {
            this.owner.onVisible.invoke();
        }
    }
}
