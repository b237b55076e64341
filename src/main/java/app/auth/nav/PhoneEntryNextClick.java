/*
 * Calls the phone entry fragment's submitPhone$seller on every click; the clicked view is ignored
 * and no other state is kept.
 */
package app.auth.nav;

import android.view.View;

import com.miroro.glass.auth.ui.phonecollector.PhoneCollectorEnterPhoneFragment;

public final class PhoneEntryNextClick implements View.OnClickListener {
    public final PhoneCollectorEnterPhoneFragment fragment;

    public PhoneEntryNextClick(PhoneCollectorEnterPhoneFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        fragment.submitPhone$seller();
    }
}
