/*
 * Binds a layout containing one NudgeV2 view: bind finds it among rootView's children and wraps
 * both in the binding, or throws with the nudge ID's resource name. There is no inflate, so the
 * caller inflates first.
 */
package app.view.binding;

import android.view.View;

import androidx.viewbinding.ViewBindings;

import com.miroro.android.seller.R;

import com.miroro.glass.tempo.shared.component.nudge.ui.view.NudgeV2;

import androidx.viewbinding.ViewBinding;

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

    /** Binds layout/view_nudge.xml once it has been inflated into rootView. */
    public static NudgeBinding bind(View rootView) {
        // Null here means no descendant of rootView carries R.id.nudge.
        NudgeV2 nudge = ViewBindings.findChildViewById(rootView, R.id.nudge);
        if (nudge == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(R.id.nudge)));
        }
        return new NudgeBinding(rootView, nudge);
    }
}
