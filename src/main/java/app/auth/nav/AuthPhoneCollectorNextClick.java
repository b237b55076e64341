/*
 * Closes the phone collector flow by calling closeFlow on the fragment it was built with, for
 * every click; the clicked view is not used.
 */
package app.auth.nav;

import android.view.View;

import com.miroro.glass.auth.ui.phonecollector.AuthPhoneCollectorFragment;

public final class AuthPhoneCollectorNextClick implements View.OnClickListener {
    public final AuthPhoneCollectorFragment fragment;

    public AuthPhoneCollectorNextClick(AuthPhoneCollectorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        fragment.closeFlow();
    }
}
