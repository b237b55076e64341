/*
 * Sends the code-entry screen on to the new-password screen. It builds one navigation action and
 * runs it through SafeNavigation from the fragment stored at construction.
 */
package app.navigation5;

import app.auth.otp2.ActionEnterOtpCodeToEnterNewPassword;
import app.navigation2.SafeNavigation;
import com.miroro.glass.auth.domain.ResetOption;
import com.miroro.glass.auth.ui.signIn.EnterOtpCodeFragment;

/**
 * Implementation of ResetCodeNavigator
 */
public class ResetCodeNavigatorImpl implements ResetCodeNavigator {
    public final EnterOtpCodeFragment fragment;

    public ResetCodeNavigatorImpl(EnterOtpCodeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void navigateToResetCode(String email, String phoneLastFour, String otpSignInOption, boolean isTyping) {
        ResetOption resetOption = ResetOption.Email;
        // The action receives null in its fourth slot, and isTyping goes last. The other three
        // values keep the caller's order.
        ActionEnterOtpCodeToEnterNewPassword action = new ActionEnterOtpCodeToEnterNewPassword(
                email, phoneLastFour, otpSignInOption, null, isTyping);
        SafeNavigation.INSTANCE.navigateSafe(fragment, action, null);
    }
}
