package app.auth.nav;

import android.view.View;

import com.miroro.glass.auth.ui.phonecollector.PhoneCollectorEnterPhoneFragment;

import app.ui2.AccessibilityHelpers;

/**
 * Reopens phone input so the user can try another number.
 */
public final class PhoneEntryRetryClick implements View.OnClickListener {
    public final PhoneCollectorEnterPhoneFragment fragment;

    public PhoneEntryRetryClick(PhoneCollectorEnterPhoneFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        fragment.updatePhoneInputVisibility$seller(true);
        // Focus is requested with a delay, after the input has been made visible.
        AccessibilityHelpers.focusDelayed(fragment.getActivePhoneField$seller());
        // The flow is marked as a modification last, after the UI has been updated.
        fragment.getViewModel$seller().isModify = true;
    }
}
