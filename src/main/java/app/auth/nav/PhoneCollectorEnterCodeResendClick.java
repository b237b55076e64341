/*
 * Asks the phone collector code screen to resend the code by calling its resendCode; the clicked
 * view is not used and nothing else is kept.
 */
package app.auth.nav;

import android.view.View;

import com.miroro.glass.auth.ui.phonecollector.PhoneCollectorEnterCodeFragment;

public final class PhoneCollectorEnterCodeResendClick implements View.OnClickListener{
    public final PhoneCollectorEnterCodeFragment fragment;

    public PhoneCollectorEnterCodeResendClick(PhoneCollectorEnterCodeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        fragment.resendCode();
    }
}
