/*
 * On click, hides the nudge and starts a coroutine that clears settings in the fragment's
 * lifecycle scope.
 */
package seller.notifications.ui;

import android.view.View;

import androidx.lifecycle.LifecycleOwnerKt;

import com.miroro.glass.seller.notifications.ui.settings.view.SellerInAppNotificationsFragment;

import living.design.widget.Nudge;

public final class NudgeDismissClickListener implements View.OnClickListener {
    public final SellerInAppNotificationsFragment fragment;
    public final Nudge nudge;

    public NudgeDismissClickListener(Nudge nudge, SellerInAppNotificationsFragment sellerInAppNotificationsFragment) {
        this.nudge = nudge;
        this.fragment = sellerInAppNotificationsFragment;
    }

    @Override
    public final void onClick(View view) {
        // GONE rather than INVISIBLE, so the nudge stops taking layout space; it is hidden at once
        // even if the clear later fails or is cancelled.
        this.nudge.setVisibility(View.GONE);
        kotlinx.coroutines.BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this.fragment), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new SettingsClearSuspendLambda());
    }
}
