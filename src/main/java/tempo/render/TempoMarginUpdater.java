package tempo.render;

import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.paging.TempoRenderEngineBinding;

import glass.platform.tempo.components.widget.ui.view.TempoRenderEngine;

/**
 * Runnable that sets the render engine's content top margin to the header's measured height, so
 * the content starts right under the header. The height is read when the runnable runs, so it
 * reflects the header's latest measure.
 */
public final class TempoMarginUpdater implements Runnable {

    public final TempoRenderEngine renderEngine;

    public TempoMarginUpdater(TempoRenderEngine tempoRenderEngine) {
        this.renderEngine = tempoRenderEngine;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int noOffset = TempoRenderEngine.NO_OFFSET;
        TempoRenderEngineBinding binding = this.renderEngine.binding;
        // The cast requires the content view to sit in a ConstraintLayout; its params object is
        // changed in place.
        ViewGroup.MarginLayoutParams layoutParams = (ConstraintLayout.LayoutParams) binding.contentLayout.getLayoutParams();
        // Push the content below the header by the header's measured height.
        int measuredHeight = binding.headerLayout.getMeasuredHeight();
        // setLayoutParams runs only on a real change, which saves a layout pass. For example, a
        // margin of 0 with a 120 px header is set to 120, while a second run at 120 does nothing.
        if (layoutParams.topMargin != measuredHeight) {
            layoutParams.topMargin = measuredHeight;
            binding.contentLayout.setLayoutParams(layoutParams);
        }
    }
}
