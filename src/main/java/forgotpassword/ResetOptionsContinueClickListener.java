/*
 * Continue handler on the reset-options screen. It starts the fragment's performance tracker, then
 * launches a ForgotPasswordCollectJob in the view model's coroutine scope on the IO dispatcher.
 * The reset option comes from the radio buttons. The click returns at once and the job runs
 * asynchronously.
 */
package forgotpassword;

import android.view.View;

import com.miroro.glass.auth.domain.ResetOption;
import com.miroro.glass.auth.ui.fyp.ForgotResetOptionsFragment;

import auth.password.ForgotPasswordCollectJob;
import auth.password.ForgotResetOptionsViewModel;

public final class ResetOptionsContinueClickListener implements View.OnClickListener {
    public final ForgotResetOptionsFragment fragment;

    public ResetOptionsContinueClickListener(ForgotResetOptionsFragment forgotResetOptionsFragment) {
        this.fragment = forgotResetOptionsFragment;
    }

    @Override
    public final void onClick(View view) {
        ForgotResetOptionsFragment forgotResetOptionsFragment = this.fragment;
        forgotResetOptionsFragment.performanceTracker.start();
        // An unchecked first radio selects Email and a checked one selects Phone. Both paths pass
        // the reset view model's getEmail value as the identifier.
        if (!forgotResetOptionsFragment.getBinding().firstOptionRadio.isChecked()) {
            ForgotResetOptionsViewModel viewModel = forgotResetOptionsFragment.getViewModel();
            String identifier = forgotResetOptionsFragment.getResetViewModel().getEmail();
            kotlinx.coroutines.BuildersKt.launch(viewModel.getCoroutineScope(), kotlinx.coroutines.Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, new ForgotPasswordCollectJob(identifier, ResetOption.Email, viewModel));
            return;
        }
        ForgotResetOptionsViewModel phoneViewModel = forgotResetOptionsFragment.getViewModel();
        String phoneIdentifier = forgotResetOptionsFragment.getResetViewModel().getEmail();
        kotlinx.coroutines.BuildersKt.launch(phoneViewModel.getCoroutineScope(), kotlinx.coroutines.Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, new ForgotPasswordCollectJob(phoneIdentifier, ResetOption.Phone, phoneViewModel));
    }
}
