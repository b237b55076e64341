/*
 * Click handler for the forgot-password screen's navigation control. It looks up the NavController
 * that hosts the fragment and navigates up from the current destination, ignoring the clicked
 * view.
 */
package forgotpassword;

import android.view.View;

import androidx.navigation.fragment.NavHostFragment;

import com.miroro.glass.auth.ui.fyp.ForgotPasswordFragment;

import kotlin.reflect.KProperty;

public final class ForgotPasswordNavClickListener implements View.OnClickListener {
    public final ForgotPasswordFragment fragment;

    public ForgotPasswordNavClickListener(ForgotPasswordFragment forgotPasswordFragment) {
        this.fragment = forgotPasswordFragment;
    }

    @Override
    public final void onClick(View view) {
        KProperty<Object>[] properties = ForgotPasswordFragment.delegatedProperties;
        NavHostFragment.findNavController(this.fragment).navigateUp();
    }
}
