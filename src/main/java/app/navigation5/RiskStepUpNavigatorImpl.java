/*
 * Moves the risk-based send-code screen to the enter-code screen. It wraps the caller's values in
 * one action and runs that action through SafeNavigation.
 */
package app.navigation5;

import app.auth.riskstepup.SendCodeToEnterCodeAction;
import app.navigation2.SafeNavigation;
import com.miroro.glass.auth.domain.ResetOption;
import com.miroro.glass.auth.ui.signIn.riskengine.RiskBasedMelleRoSendCodeFragment;

/**
 * Implementation of RiskStepUpNavigator
 */
public class RiskStepUpNavigatorImpl implements RiskStepUpNavigator {
    /**
     * Set once at construction. Every navigation call starts from this fragment.
     */
    public final RiskBasedMelleRoSendCodeFragment fragment;

    public RiskStepUpNavigatorImpl(RiskBasedMelleRoSendCodeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void navigateToRiskStepUpCode(ResetOption resetOption, String email, String phoneLastFour, String signInOption) {
        // Forwards all four values unchanged; the enter-code screen gets no password entry from here.
        SendCodeToEnterCodeAction action = new SendCodeToEnterCodeAction(
                email, phoneLastFour, signInOption, null, resetOption);
        // A navigation request goes through SafeNavigation rather than straight to a controller,
        // using the fragment held since construction.
        SafeNavigation.INSTANCE.navigateSafe(fragment, action, null);
    }
}
