/*
 * Handles a click on the sign-in control of the OTP/password screen by branching on which radio
 * button is checked, tested in the order password, phone, email. The password branch validates the
 * field and either signs in through the login view model or records an authError event and focuses
 * the field. The phone and email branches each start the performance tracker, call the view
 * model's sendOtp with the matching ResetOption and GraphQlOtpOperation, and report a
 * requestVerificationCode page event through PageTracker.
 */
package app.auth.otp2;

import android.view.View;

import com.miroro.analytics.schema.PageEnum;
import com.miroro.glass.auth.domain.GraphQlOtpOperation;
import com.miroro.glass.auth.domain.ResetOption;
import com.miroro.glass.auth.ui.AuthBaseFragment;
import com.miroro.glass.auth.ui.signIn.EnterOtpPasswordFragment;
import com.miroro.glass.auth.ui.signIn.LoginBaseFragment;

import java.util.ArrayList;

import kotlin.Pair;
import kotlin.reflect.KProperty;

import app.auth.otp2.OtpPasswordAnalyticsBuilder;
import app.auth.util.PageNames;
import analytics.pageview.PageTracker;
import app.module3.ApiRegistry;

public final class EnterOtpFragmentSignInOnClick implements View.OnClickListener {
    public final EnterOtpPasswordFragment fragment;

    public EnterOtpFragmentSignInOnClick(EnterOtpPasswordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        KProperty<Object>[] properties = EnterOtpPasswordFragment.bindingDelegates;
        EnterOtpPasswordFragment fragment = this.fragment;
        // Password mode. The signIn page event after the if/else is tracked whether or not
        // validation passes.
        if (fragment.getBinding$seller().passwordRadio.isChecked()) {
            fragment.hideKeyboard();
            if (fragment.getPasswordTypes().validate(fragment.getBinding$seller().passwordField)) {
                fragment.getPerformanceTracker().start();
                // One-tap tracking is switched off before the credentials go out, and the password
                // sent is the field's current text.
                LoginBaseFragment.Companion.setOneTapTrackingEnabled(false);
                fragment.getLoginViewModel().signInUser(fragment.getUserLoginId(), AuthBaseFragment.Companion.getFieldText(fragment.getBinding$seller().passwordField));
            } else {
                // String.valueOf turns a null error into the text "null", so the tracked message
                // is never null.
                String text = String.valueOf(fragment.getBinding$seller().passwordField.getError());
                ArrayList list = new ArrayList<>();
                list.add(new Pair("flowType", AuthBaseFragment.Companion.getFlowType()));
                list.add(new Pair("signInOption", fragment.getSignInOption()));
                PageEnum page = PageNames.verificationCodePhonePage;
                // The page name reported is the literal otpPassword, not the PageEnum value read
                // just above.
                list.add(new Pair("pageName", "otpPassword"));
                fragment.trackEvent(text, "authError", list);
                AuthBaseFragment.Companion.focusFieldWithError(fragment.getBinding$seller().passwordField);
            }
            ApiRegistry.getPlatformApi(PageTracker.class).trackFragmentEvent(fragment, "signIn", new OtpPasswordAnalyticsBuilder(fragment));
        } else {
            // Phone is tested before email, so only the phone branch runs if both report checked.
            // With no radio checked, the click does nothing.
            if (fragment.getBinding$seller().phoneRadio.isChecked()) {
                fragment.getPerformanceTracker().start();
                fragment.getLoginViewModel().sendOtp(fragment.getUserLoginId(), ResetOption.Phone, GraphQlOtpOperation.SIGN_IN_PHONE);
                ApiRegistry.getPlatformApi(PageTracker.class).trackFragmentEvent(fragment, "requestVerificationCode", new OtpPasswordAnalyticsBuilder(fragment));
                // Returning here stops the email check from also running after a phone request.
                return;
            }
            if (fragment.getBinding$seller().emailRadio.isChecked()) {
                fragment.getPerformanceTracker().start();
                fragment.getLoginViewModel().sendOtp(fragment.getUserLoginId(), ResetOption.Email, GraphQlOtpOperation.SIGN_IN_EMAIL);
                ApiRegistry.getPlatformApi(PageTracker.class).trackFragmentEvent(fragment, "requestVerificationCode", new OtpPasswordAnalyticsBuilder(fragment));
            }
        }
    }
}
