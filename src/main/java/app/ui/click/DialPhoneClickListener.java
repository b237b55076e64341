package app.ui.click;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.miroro.glass.auth.ui.extra.AuthContactSupportDialogFragment;

/**
 * Opens the phone dialer from the contact-support dialog. The intent only fills in the number and
 * places no call.
 */
public final class DialPhoneClickListener implements View.OnClickListener {
    public final AuthContactSupportDialogFragment fragment;
    public final String phoneNumber;

    public DialPhoneClickListener(AuthContactSupportDialogFragment authContactSupportDialogFragment, String phoneNumber) {
        this.fragment = authContactSupportDialogFragment;
        this.phoneNumber = phoneNumber;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int defaultValue = AuthContactSupportDialogFragment.DEFAULT_VALUE;
        Intent intent = new Intent("android.intent.action.DIAL");
        intent.setData(Uri.parse("tel:" + this.phoneNumber));
        Context activity = this.fragment.getActivity();
        // Does nothing when the fragment has no activity; the dialog stays open.
        if (activity == null || activity.getPackageManager() == null) {
            return;
        }
        try {
            Context context = this.fragment.getContext();
            if (context != null) {
                // With a null context nothing is started, yet the dialog is still dismissed below.
                context.startActivity(intent);
            }
            // Dismissal follows startActivity, so the dialog closes only once a dialer was
            // launched or no launch was tried.
            this.fragment.dismiss();
        } catch (ActivityNotFoundException unused) {
        }
    }
}
