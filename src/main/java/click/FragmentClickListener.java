/*
 * One listener class serves two different fragments, and the integer mode fixed at construction
 * decides which. In mode 0 the fragment is a password-edit screen: the keyboard is hidden and both
 * password fields are read. Then either an update coroutine starts in the view model's scope, or
 * an error alert is shown. Every other mode treats the fragment as a pin-success screen and calls
 * its encryption-cancelled handler. The fragment is cast inside each branch, so pairing a mode
 * with the wrong fragment type fails with ClassCastException only when the view is clicked.
 */
package click;

import app.password.EditPasswordViewModel;
import app.password.PasswordUpdateLambda;
import app.seller.state2.SellerBaseViewModel;
import app.state5.Severity;
import app.styledtext.StringsHelper;
import auth.ui.handlers.EmailFormatter;
import com.miroro.android.seller.R;
import viewutil.KeyboardHelper;

import android.view.View;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelKt;

import com.miroro.glass.auth.ui.pin.CreatePinSuccessFragment;
import com.miroro.glass.seller.account.ui.editpassword.EditPasswordBaseFragment;

import glass.platform.android.components.container.BaseFragment;

import kotlin.text.StringsKt;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.BuildersKt;

public final class FragmentClickListener implements View.OnClickListener {
    /**
     * Only 0 selects the password branch; any other value, such as 1 or -1, falls to the default
     * branch.
     */
    public final int mode;
    public final BaseFragment fragment;

    public FragmentClickListener(BaseFragment baseFragment, int i) {
        this.mode = i;
        this.fragment = baseFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        BaseFragment baseFragment = this.fragment;
        switch (this.mode) {
            case 0: {
                // The keyboard is hidden before any check, so it closes on both the submit path
                // and the alert path.
                KeyboardHelper.hideKeyboard(view);
                EditPasswordBaseFragment editFragment = (EditPasswordBaseFragment) baseFragment;
                // Both strings are read through EmailFormatter.format before the checks, and these
                // same strings are handed to the update lambda.
                String currentPassword = EmailFormatter.format(editFragment.getBinding().currentPassword);
                String newPassword = EmailFormatter.format(editFragment.getRulesBinding().passwordField);
                // Both fields must be filled in and the new password must meet its rules; otherwise
                // the error message is shown instead of submitting.
                if (editFragment.getCurrentPasswordEntered() && editFragment.getNewPasswordEntered() && editFragment.getPasswordRulesMet()) {
                    // The update starts only when both fields are non-blank; it is skipped when
                    // either is blank.
                    if (!StringsKt.isBlank(currentPassword) && !StringsKt.isBlank(newPassword)) {
                        EditPasswordViewModel viewModel = editFragment.getViewModel();
                        // Loading is switched on before the launch, so the screen shows it while
                        // the coroutine runs; this click handler never switches it off itself.
                        viewModel.onLoading(true);
                        CoroutineScope scope = ViewModelKt.getViewModelScope(viewModel);
                        PasswordUpdateLambda block = new PasswordUpdateLambda(currentPassword, newPassword, viewModel);
                        // The launch returns at once and the click handler does not wait for the
                        // update. Running in the view model's scope ties the work to that view
                        // model's lifetime rather than to the fragment's view.
                        BuildersKt.launch(scope, viewModel.getDispatcher(), kotlinx.coroutines.CoroutineStart.DEFAULT, block);
                    }
                } else {
                    // Password rules not satisfied: show an error message
                    editFragment.getViewModel().showAlert(StringsHelper.getString(R.string.fragment_click_message), null, null, Severity.Error, false);
                }
                return;
            }
            default: {
                // Reached for every mode except 0, so this cast assumes the listener was built for
                // a pin-success fragment.
                CreatePinSuccessFragment pinFragment = (CreatePinSuccessFragment) baseFragment;
                pinFragment.onEncryptionCancelled();
                return;
            }
        }
    }
}
