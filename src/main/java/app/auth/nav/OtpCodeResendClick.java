package app.auth.nav;

import android.view.View;

import com.miroro.glass.auth.domain.GraphQlOtpOperation;
import com.miroro.glass.auth.domain.ResetOption;
import com.miroro.glass.auth.ui.AuthBaseFragment;
import com.miroro.glass.auth.ui.phonecollector.PhoneCollectorEnterCodeFragment;
import com.miroro.glass.auth.ui.signIn.EnterOtpCodeFragment;

import auth.mapper.ResetOptionMapper;

/**
 * Shared listener: on the sign-in OTP screen it resends a code, and on the phone collector screen
 * it closes the flow.
 */
public final class OtpCodeResendClick implements View.OnClickListener {
    public final AuthBaseFragment fragment;
    // 0 for the phone collector code screen, anything else for the sign-in OTP screen
    public final int kind;

    public OtpCodeResendClick(AuthBaseFragment fragment, int index) {
        this.kind = index;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        int currentId = this.kind;
        if (currentId != 0) {
            EnterOtpCodeFragment frag = (EnterOtpCodeFragment) this.fragment;
            ResetOption option;
            // In the forgot-password flow (reset options), the channel follows the verification type: Email for
            // email verification, Phone otherwise.
            if(frag.getViewModel().isFromFyp()) {
                if(frag.isEmailVerification()) {
                    option = ResetOption.Email;
                } else {
                    option = ResetOption.Phone;
                }
            } else {
                // Outside the forgot-password flow, the fragment's current reset option is used unchanged.
                option = frag.getResetOption();
            }
            GraphQlOtpOperation gqlOp;
            // Reset options go through the mapper. Otherwise Phone and Email map to the sign-in
            // operations, and any other value, null included, falls to the MFA phone operation.
            if(frag.getViewModel().isFromFyp()) {
                gqlOp = ResetOptionMapper.toOtpOperation(option);
            } else {
                if(option == ResetOption.Phone) {
                    gqlOp = GraphQlOtpOperation.SIGN_IN_PHONE;
                } else if(option == ResetOption.Email) {
                    gqlOp = GraphQlOtpOperation.SIGN_IN_EMAIL;
                } else {
                    gqlOp = GraphQlOtpOperation.OTP_PHONE_SIGN_IN_MFA;
                }
            }
            // The tracker starts before submission, so the timing covers the request.
            frag.getPerformanceTracker().start();
            frag.getLoginViewModel().sendOtp(frag.getViewModel().getEmail(), option, gqlOp);
            return;
        } else {
            ((PhoneCollectorEnterCodeFragment) this.fragment).closeFlow();
        }
    }
}
