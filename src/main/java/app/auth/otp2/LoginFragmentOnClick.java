/*
 * Click listener holding a LoginFragment. onClick ignores the clicked view and calls the
 * fragment's onLoginReset, so the reset behaviour lives entirely in that fragment.
 */
package app.auth.otp2;

import android.view.View;

import com.miroro.glass.auth.ui.signIn.LoginFragment;

import kotlin.reflect.KProperty;

public final class LoginFragmentOnClick implements View.OnClickListener {
    public final LoginFragment fragment;

    public LoginFragmentOnClick(LoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        KProperty<Object>[] properties = LoginFragment.bindingDelegates;
        fragment.onLoginReset();
    }
}
