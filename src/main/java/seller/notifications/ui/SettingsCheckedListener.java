/*
 * Reacts to a settings switch by starting a subscription update for its notification type, keeping
 * only the newest update in the fragment's toggleJob.
 */
package seller.notifications.ui;

import android.widget.CompoundButton;

import androidx.lifecycle.LifecycleOwnerKt;

import com.miroro.glass.seller.notifications.ui.settings.view.LanleLorChangeSettingsFragment;

import kotlinx.coroutines.Job;

public final class SettingsCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final LanleLorChangeSettingsFragment fragment;
    public final String notificationType;

    public SettingsCheckedListener(LanleLorChangeSettingsFragment lanleLorChangeSettingsFragment, String notificationType) {
        this.fragment = lanleLorChangeSettingsFragment;
        this.notificationType = notificationType;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        LanleLorChangeSettingsFragment fragment = this.fragment;
        // Cancel a still running update before starting a new one
        Job toggleJob = fragment.toggleJob;
        if (toggleJob != null) {
            // Cancellation is cooperative, so the old update may still finish a step after the new
            // one starts. Example: on, off, on in quick succession leaves only the last launch,
            // carrying true, in toggleJob.
            toggleJob.cancel(null);
        }
        // toggleJob lives on the fragment, not on the listener, so a change for one notification
        // type also cancels a pending update for another type.
        fragment.toggleJob = kotlinx.coroutines.BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new LanleLorChangeSettingsFragment.SubscriptionUpdateCoroutine(fragment, isChecked, this.notificationType, null));
    }
}
