package app.view.binding;

import android.view.View;

import com.miroro.glass.tempo.shared.component.nudge.ui.view.NudgeV2;

import androidx.viewbinding.ViewBinding;

/**
 * Binding that keeps the root and the nudge view that was passed in.
 */
public final class NudgeBinding implements ViewBinding {
    public final View root;
    public final NudgeV2 nudge;

    public NudgeBinding(View view, NudgeV2 nudgeV2) {
        this.root = view;
        this.nudge = nudgeV2;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
