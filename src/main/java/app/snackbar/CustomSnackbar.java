/*
 * A bottom bar built on BaseTransientBottomBar around an inflated layout with a message view and
 * an action button. Its nested callback fades the message, and a visible action, in and out as the
 * bar animates. setAction wires the button to an ActionClickListener that dismisses the bar after
 * the click. SnackbarUtils builds instances and sets the duration that setAction checks.
 */
package app.snackbar;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.material.snackbar.BaseTransientBottomBar;

import app.accessibility2.AccessibilityUtils;

import com.miroro.android.seller.R;
import picker.ThunkClickListener;

public final class CustomSnackbar extends BaseTransientBottomBar<CustomSnackbar> implements SnackbarHandle {
    public static final int MODE_DEFAULT;

    /**
     * Looks both views up once from the content view, so that view must hold both ids; the delay
     * and bar duration passed in are not used.
     */
    public static final class AnimationCallback implements com.google.android.material.snackbar.ContentViewCallback {
        public final View actionView;
        public final View messageView;

        public AnimationCallback(View view) {
            this.actionView = view.findViewById(R.id.action_view);
            this.messageView = view.findViewById(R.id.message_view);
        }

        @Override
        public final void animateContentIn(int delay, int barDuration) {
            // Fade-in goes from alpha 0 to 1 over 180 ms after a 70 ms delay; the action fades the
            // same way only if it is visible, so this code never makes a hidden button opaque.
            View message = this.messageView;
            message.setAlpha(0.0f);
            ViewPropertyAnimator animator = message.animate().alpha(1.0f);
            long duration = 180;
            ViewPropertyAnimator timedAnimator = animator.setDuration(duration);
            long startDelay = 70;
            timedAnimator.setStartDelay(startDelay).start();
            View action = this.actionView;
            if (action.getVisibility() == View.VISIBLE) {
                action.setAlpha(0.0f);
                action.animate().alpha(1.0f).setDuration(duration).setStartDelay(startDelay).start();
            }
        }

        @Override
        public final void animateContentOut(int delay, int barDuration) {
            // Fade-out goes from alpha 1 to 0 over 180 ms with no delay, again skipping an action
            // that is not visible.
            View message = this.messageView;
            message.setAlpha(1.0f);
            ViewPropertyAnimator animator = message.animate().alpha(0.0f);
            long duration = 180;
            ViewPropertyAnimator timedAnimator = animator.setDuration(duration);
            long startDelay = 0;
            timedAnimator.setStartDelay(startDelay).start();
            View action = this.actionView;
            if (action.getVisibility() == View.VISIBLE) {
                action.setAlpha(1.0f);
                action.animate().alpha(0.0f).setDuration(duration).setStartDelay(startDelay).start();
            }
        }
    }

    @Override // app.snackbar.SnackbarHandle
    public final CharSequence getMessage() {
        // Reads the shown text, which SnackbarUtils set from the message passed to make.
        return ((TextView) this.getView().findViewById(R.id.message_view)).getText();
    }

    public CustomSnackbar(ViewGroup viewGroup, View view, com.google.android.material.snackbar.ContentViewCallback contentViewCallback) {
        super(viewGroup, view, contentViewCallback);
    }

    static {
        MODE_DEFAULT = 0;
    }

    @Override // app.snackbar.SnackbarHandle
    public final SnackbarHandle setAction(CharSequence charSequence, ThunkClickListener thunkClickListener) {
        View view = this.getView();
        // The action is shown only when accessibility is off or the duration is -2, matching
        // SnackbarUtils, which turns other durations into 3500 under accessibility; otherwise the
        // text and listener are dropped and this is still returned for chaining.
        if (!AccessibilityUtils.isAccessibilityEnabled(view.getContext()) || this.getDuration() == -2) {
            Button button = (Button) view.findViewById(R.id.action_view);
            button.setText(charSequence);
            button.setVisibility(View.VISIBLE);
            button.setOnClickListener(new ActionClickListener(thunkClickListener, this));
        }
        return this;
    }
}
