/*
 * On click, takes the phone collector screen out of input mode and then moves focus to its phone
 * field after a delay.
 */
package app.auth.nav;

import android.view.View;

import com.miroro.glass.auth.ui.phonecollector.AuthPhoneCollectorFragment;

import app.ui2.AccessibilityHelpers;

public final class AuthPhoneCollectorBackClick implements View.OnClickListener {
    public final AuthPhoneCollectorFragment fragment;

    public AuthPhoneCollectorBackClick(AuthPhoneCollectorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        fragment.setInputMode$seller(false);
        // Runs after setInputMode$seller(false), so focus is requested only once the mode has
        // changed.
        AccessibilityHelpers.focusDelayed(fragment.phoneInputField$seller());
    }
}
