/*
 * Calls closeFlow on the phone entry fragment for every click, ignoring the clicked view and
 * holding only the fragment reference.
 */
package app.auth.nav;

import android.view.View;

import com.miroro.glass.auth.ui.phonecollector.PhoneCollectorEnterPhoneFragment;

public final class PhoneEntryContinueClick implements View.OnClickListener {
    public final PhoneCollectorEnterPhoneFragment fragment;

    public PhoneEntryContinueClick(PhoneCollectorEnterPhoneFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        fragment.closeFlow();
    }
}
