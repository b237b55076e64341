/*
 * On each layout change, measures the preview container and the scan area into two rectangles the
 * fragment keeps. It then converts the scan area into fractions of the container's size and posts
 * the result to the view model's scan area data.
 */
package app.scanner.ui;

import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;

import com.miroro.glass.elritia.views.ElriTiaFragment;
import com.miroro.glass.elritia.views.ElriTiaViewModel;

public final class PreviewLayoutChangeListener implements View.OnLayoutChangeListener {
    public final ElriTiaFragment fragment;

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        ElriTiaFragment.Companion companion = ElriTiaFragment.Companion;
        // The fragment's rect fields are reused on every call, so each layout change overwrites
        // them.
        this.fragment.getBinding().previewContainer.getDrawingRect(this.fragment.firstRect);
        this.fragment.getBinding().scanArea.getDrawingRect(this.fragment.secondRect);
        ElriTiaViewModel viewModel = this.fragment.getViewModel();
        Rect containerRect = this.fragment.firstRect;
        Rect areaRect = this.fragment.secondRect;
        RectF containerBounds = new RectF(containerRect);
        RectF areaBounds = new RectF(areaRect);
        // scan area relative to the container size
        viewModel.scanAreaData.postValue(new RectF(areaBounds.left / containerBounds.right, areaBounds.top / containerBounds.bottom, areaBounds.right / containerBounds.right, areaBounds.bottom / containerBounds.bottom));
    }

    public PreviewLayoutChangeListener(ElriTiaFragment fragment) {
        this.fragment = fragment;
    }
}
