package app.auth.nav;

import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.miroro.glass.auth.domain.GraphQlOtpOperation;
import com.miroro.glass.auth.domain.ResetOption;
import com.miroro.glass.auth.ui.AuthBaseFragment;
import com.miroro.glass.auth.ui.phonecollector.AuthPhoneCollectorEnterCodeFragment;
import com.miroro.glass.auth.ui.signIn.riskengine.RiskBasedMelleRoSendCodeFragment;

import app.auth.riskstepup.ResetOptionFlowCoroutine;
import app.auth.riskstepup.StepUpViewModel;

/**
 * The kind field selects the screen. Each branch casts the fragment to that screen's type and
 * starts its tracker before sending.
 */
public final class AuthSendCodeClick implements View.OnClickListener {
    public final AuthBaseFragment fragment;
    // 0 for the phone collector code screen, anything else for the risk-based step-up screen
    public final int kind;

    public AuthSendCodeClick(AuthBaseFragment fragment, int index) {
        this.kind = index;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        if (this.kind != 0) {
            RiskBasedMelleRoSendCodeFragment frag = (RiskBasedMelleRoSendCodeFragment) this.fragment;
            // Timing starts before the view model is resolved and the flow is launched.
            frag.getConcurrentTracker$seller().start();
            // Resolving the activity-scoped view model here (as the fragment's activityViewModels
            // delegate does) creates the step-up view model on first click if it does not exist yet.
            StepUpViewModel vm = new ViewModelProvider(frag.requireActivity()).get(StepUpViewModel.class);
            String email = frag.getViewModel().getEmail();
            // The radio state is read at click time, so the most recent selection is the one sent.
            boolean isChecked = frag.getBinding$seller().phoneRadio.isChecked();
            ResetOption resetOption;
            // Phone only when its option is both selected and shown
            if (isChecked && frag.getBinding$seller().phoneGroup.getVisibility() == View.VISIBLE) {
                resetOption = ResetOption.Phone;
            } else {
                resetOption = ResetOption.Email;
            }
            // The reset flow runs as a coroutine on the view model's scope, so it is tied to the
            // view model's lifetime rather than the view's.
            kotlinx.coroutines.BuildersKt.launch(vm.getScope(), kotlinx.coroutines.Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, new ResetOptionFlowCoroutine(email, resetOption, vm, null));
            return;
        } else {
            AuthPhoneCollectorEnterCodeFragment frag = (AuthPhoneCollectorEnterCodeFragment) this.fragment;
            // The phone collector always sends with the OTP_PHONE_COLLECT operation, using the
            // email and number from the navigation arguments.
            frag.getConcurrentTracker$seller().start();
            frag.getViewModel$seller().sendOtp(GraphQlOtpOperation.OTP_PHONE_COLLECT, frag.getNavArgs$seller().getEmail(), frag.getNavArgs$seller().getPhoneNumber());
        }
    }
}
