/*
 * Works like FeedbackClickListener, with the same mode switch. Mode 0 calls
 * setSelectedOption(true) on the reset options screen. Any other mode logs a crossClose event for
 * the clicked view, then closes the feedback prompt through its dismissSheet method. The fragment
 * must match its mode, or the cast throws ClassCastException.
 */
package forgotpassword;

import android.view.View;

import androidx.fragment.app.Fragment;

import analytics.pageview.PageTracker;
import com.miroro.glass.auth.ui.fyp.ForgotResetOptionsFragment;
import com.miroro.glass.seller.feedback.SellerFeedbackShareYourThoughtsPrompt;
import tracking.CloseEventFunction;
import app.module3.ApiRegistry;

import kotlin.reflect.KProperty;

public final class FragmentClickListener implements View.OnClickListener {
    public final Fragment fragment;

    public final int mode;

    public FragmentClickListener(Fragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        Fragment fragment = this.fragment;
        switch (mode) {
            case 0: {
                KProperty<Object>[] properties = ForgotResetOptionsFragment.bindingProperties;
                ((ForgotResetOptionsFragment) fragment).setSelectedOption(true);
                return;
            }
            default: {
                KProperty<Object>[] properties = SellerFeedbackShareYourThoughtsPrompt.bindingProperties;
                // The close event is tracked before the prompt is dismissed, using the shared
                // CloseEventFunction.INSTANCE rather than an event built per click.
                ApiRegistry.getApi(PageTracker.class).trackViewEvent(view, "crossClose", CloseEventFunction.INSTANCE);
                ((SellerFeedbackShareYourThoughtsPrompt) fragment).dismissSheet();
                return;
            }
        }
    }
}
