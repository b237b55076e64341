/*
 * On click, starts the fragment's tracker and then submits the code to its view model. The phone
 * number, OTP code and flow name all come from the navigation arguments.
 */
package app.auth.nav;

import android.view.View;

import com.miroro.glass.auth.ui.phonecollector.PhoneCollectorEnterCodeFragment;

public final class PhoneCollectorEnterCodeSubmitClick implements View.OnClickListener {
    public final PhoneCollectorEnterCodeFragment fragment;

    public PhoneCollectorEnterCodeSubmitClick(PhoneCollectorEnterCodeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        // Started before submitCode, so the tracker is already running when the submit call is
        // made.
        fragment.getConcurrentTracker$seller().start();
        fragment.getViewModel().submitCode(fragment.getNavArgs().getPhoneNumber(), fragment.getNavArgs().otpCode, fragment.getNavArgs().flowName);
    }
}
