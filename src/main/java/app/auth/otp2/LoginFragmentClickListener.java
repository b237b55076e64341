/*
 * On each click, asks the held login fragment for its login identifier, passing null, and hands
 * the result to that fragment's sign-in navigator to open identity login.
 */
package app.auth.otp2;

import android.view.View;

import app.navigation5.SignInActions;
import com.miroro.glass.auth.ui.signIn.LoginFragment;

public final class LoginFragmentClickListener implements View.OnClickListener {
    public final LoginFragment fragment;

    public LoginFragmentClickListener(LoginFragment loginFragment) {
        this.fragment = loginFragment;
    }

    @Override
    public final void onClick(View view) {
        LoginFragment loginFragment = this.fragment;
        SignInActions navigator = loginFragment.authNavigator;
        navigator.openIdentityLogin(loginFragment.resolveLoginIdentifier(null));
    }
}
