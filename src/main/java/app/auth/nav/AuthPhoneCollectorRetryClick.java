/*
 * Passes every click to the phone collector fragment's onContinueClicked$seller, ignoring the
 * clicked view and holding no state beyond the fragment reference.
 */
package app.auth.nav;

import android.view.View;

import com.miroro.glass.auth.ui.phonecollector.AuthPhoneCollectorFragment;

public final class AuthPhoneCollectorRetryClick implements View.OnClickListener {
    public final AuthPhoneCollectorFragment fragment;

    public AuthPhoneCollectorRetryClick(AuthPhoneCollectorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        fragment.onContinueClicked$seller();
    }
}
