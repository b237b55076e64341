/*
 * Click handler that starts a settings sync in the fragment's lifecycle scope and then navigates
 * with the navigate_3 action.
 */
package seller.notifications.ui;

import android.view.View;

import androidx.lifecycle.LifecycleOwnerKt;

import com.miroro.android.seller.R;
import com.miroro.glass.seller.notifications.ui.settings.view.SellerInAppNotificationsFragment;

import androidx.navigation.fragment.NavHostFragment;

public final class FragmentClickListener implements View.OnClickListener {
    public final SellerInAppNotificationsFragment fragment;

    public FragmentClickListener(SellerInAppNotificationsFragment sellerInAppNotificationsFragment) {
        this.fragment = sellerInAppNotificationsFragment;
    }

    @Override
    public final void onClick(View view) {
        SellerInAppNotificationsFragment fragment = this.fragment;
        kotlinx.coroutines.BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new SettingsSyncSuspendLambda());
        // Navigation does not wait for the sync because launch returns at once; the sync is
        // cancelled if the fragment's lifecycle is destroyed.
        NavHostFragment.findNavController(fragment).navigate(R.id.navigate_3, null, null, null);
    }
}
