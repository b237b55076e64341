/*
 * Navigation-icon handler for the reset-options screen. Each tap makes the fragment's hosting
 * NavController navigate up from the current destination, whatever view was clicked.
 */
package forgotpassword;

import android.view.View;

import androidx.navigation.fragment.NavHostFragment;

import com.miroro.glass.auth.ui.fyp.ForgotResetOptionsFragment;

import kotlin.reflect.KProperty;

public final class ResetOptionsNavClickListener implements View.OnClickListener {
    public final ForgotResetOptionsFragment fragment;

    public ResetOptionsNavClickListener(ForgotResetOptionsFragment forgotResetOptionsFragment) {
        this.fragment = forgotResetOptionsFragment;
    }

    @Override
    public final void onClick(View view) {
        KProperty<Object>[] properties = ForgotResetOptionsFragment.bindingProperties;
        NavHostFragment.findNavController(this.fragment).navigateUp();
    }
}
