/*
 * Click listener holding a LoginFragment. onClick ignores the clicked view and calls the
 * fragment's submitSignIn, leaving all sign-in handling to that fragment.
 */
package app.auth.otp2;

import android.view.View;

import com.miroro.glass.auth.ui.signIn.LoginFragment;

import kotlin.reflect.KProperty;

public final class LoginFragmentAltOnClick implements View.OnClickListener {
    public final LoginFragment fragment;

    public LoginFragmentAltOnClick(LoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        KProperty<Object>[] properties = LoginFragment.bindingDelegates;
        fragment.submitSignIn();
    }
}
