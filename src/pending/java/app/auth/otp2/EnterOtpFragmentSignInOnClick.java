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

import forgotpassword.AuthBaseFragmentLambda;
import app.auth.util.PageNames;
import analytics.pageview.PageTracker;
import app.module3.ApiRegistry;
import validation.input.TextInputLayoutValidator;

public final class EnterOtpFragmentSignInOnClick implements View.OnClickListener {
    public final EnterOtpPasswordFragment fragment;

    public EnterOtpFragmentSignInOnClick(EnterOtpPasswordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        KProperty<Object>[] properties = EnterOtpPasswordFragment.bindingDelegates;
        EnterOtpPasswordFragment fragment = this.fragment;
        if (fragment.getBinding().passwordOption.isChecked()) {
            AuthBaseFragment.hideKeyboard(fragment);
            if (((TextInputLayoutValidator) fragment.passwordTypes.getValue()).validate(fragment.getBinding().passwordInput)) {
                fragment.performanceTracker.start();
                LoginBaseFragment.Companion.setOneTapTrackingEnabled(false);
                fragment.getLoginViewModel().signInWithPassword(fragment.getViewModel12().login, AuthBaseFragment.getFieldText(fragment.getBinding().passwordInput));
            } else {
                String text = String.valueOf(fragment.getBinding().passwordInput.getError());
                ArrayList list = new ArrayList<>();
                list.add(new Pair("flowType", AuthBaseFragment.Companion.getFlowType()));
                list.add(new Pair("signInOption", fragment.getSignInOption()));
                PageEnum page = PageNames.verificationCodePhonePage;
                list.add(new Pair("pageName", "otpPassword"));
                fragment.trackEvent(text, "authError", list);
                AuthBaseFragment.focusFieldWithError(fragment.getBinding().passwordInput);
            }
            ApiRegistry.getPlatformApi(PageTracker.class).trackFragmentEvent(fragment, "signIn", new AuthBaseFragmentLambda(fragment, 1));
        } else {
            if (fragment.getBinding().phoneOption.isChecked()) {
                fragment.performanceTracker.start();
                fragment.getLoginViewModel().requestOtp(fragment.getViewModel12().login, ResetOption.Phone, GraphQlOtpOperation.SIGN_IN_PHONE);
                ApiRegistry.getPlatformApi(PageTracker.class).trackFragmentEvent(fragment, "requestVerificationCode", new AuthBaseFragmentLambda(fragment, 1));
                return;
            }
            if (fragment.getBinding().emailOption.isChecked()) {
                fragment.performanceTracker.start();
                fragment.getLoginViewModel().requestOtp(fragment.getViewModel12().login, ResetOption.Email, GraphQlOtpOperation.SIGN_IN_EMAIL);
                ApiRegistry.getPlatformApi(PageTracker.class).trackFragmentEvent(fragment, "requestVerificationCode", new AuthBaseFragmentLambda(fragment, 1));
            }
        }
    }
}
