/*
 * Click listener whose target type depends on mode. With 0, the target is the skip-or-change
 * password fragment and a click calls its submit. With any other value, the target is a thumbs
 * up/down view and a click calls thumbsUp on that view's controller. A target of the wrong type
 * for its mode throws ClassCastException.
 */
package forgotpassword;

import android.view.View;

import com.miroro.glass.auth.ui.fyp.ForgotSkipOrChangePasswordFragment;
import com.miroro.glass.ui.shared.vote.ThumbsUpDownView;
import vote.ThumbsUpDownViewController;

import kotlin.reflect.KProperty;

public final class ThumbsClickListener implements View.OnClickListener {
    public final Object target;

    public final int mode;

    public ThumbsClickListener(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        Object target = this.target;
        switch (mode) {
            case 0: {
                KProperty<Object>[] properties = ForgotSkipOrChangePasswordFragment.delegatedProperties;
                ((ForgotSkipOrChangePasswordFragment) target).submit();
                return;
            }
            default: {
                int defaultState = ThumbsUpDownView.DEFAULT_STATE;
                ThumbsUpDownViewController viewController = ((ThumbsUpDownView) target).getViewController();
                // When the view has no controller, the click does nothing.
                if (viewController != null) {
                    viewController.thumbsUp();
                }
                return;
            }
        }
    }
}
