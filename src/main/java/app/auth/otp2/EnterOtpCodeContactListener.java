/*
 * Opens a new contact-support dialog on each click. The dialog is shown through the bound
 * code-entry fragment's child fragment manager under the tag AuthContactSupportFragment.
 */
package app.auth.otp2;

import android.view.View;

import com.miroro.glass.auth.ui.extra.AuthContactSupportDialogFragment;
import com.miroro.glass.auth.ui.signIn.EnterOtpCodeFragment;

import kotlin.reflect.KProperty;

public final class EnterOtpCodeContactListener implements View.OnClickListener {
    public final EnterOtpCodeFragment fragment;

    public EnterOtpCodeContactListener(EnterOtpCodeFragment enterOtpCodeFragment) {
        this.fragment = enterOtpCodeFragment;
    }

    @Override
    public final void onClick(View view) {
        KProperty<Object>[] kPropertyArr = EnterOtpCodeFragment.propertyDelegates;
        // Using the child fragment manager ties the dialog to this fragment rather than to its
        // activity.
        new AuthContactSupportDialogFragment().show(this.fragment.getChildFragmentManager(), "AuthContactSupportFragment");
    }
}
