/*
 * Declares the single step from the risk-based send-code screen to code entry, carrying the chosen
 * reset option.
 */
package app.navigation5;

import com.miroro.glass.auth.domain.ResetOption;

/**
 * Navigation interface for RiskBasedMelleRoSendCodeFragment
 */
public interface RiskStepUpNavigator {
    void navigateToRiskStepUpCode(ResetOption resetOption, String email, String phoneLastFour, String signInOption);
}
