/*
 * Navigates up from the bound EnterOtpPasswordFragment on each click, using the NavController
 * found for that fragment, which returns the user to the previous destination. No input is read or
 * submitted.
 */
package app.auth.otp2;

import android.view.View;

import com.miroro.glass.auth.ui.signIn.EnterOtpPasswordFragment;

import kotlin.reflect.KProperty;

import androidx.navigation.fragment.NavHostFragment;

public final class EnterOtpPasswordSubmitListener implements View.OnClickListener {
    public final EnterOtpPasswordFragment fragment;

    public EnterOtpPasswordSubmitListener(EnterOtpPasswordFragment enterOtpPasswordFragment) {
        this.fragment = enterOtpPasswordFragment;
    }

    @Override
    public final void onClick(View view) {
        KProperty<Object>[] properties = EnterOtpPasswordFragment.bindingDelegates;
        NavHostFragment.findNavController(this.fragment).navigateUp();
    }
}
