/*
 * One click listener shared by two screens, with mode choosing the behaviour. Mode 0 treats the
 * fragment as a PasskeyListFragment and requests passkey access. Any other mode treats it as a
 * StepUpEnterOtpFragment and starts OTP verification. That path reads the phone number and client
 * context from the auth view model and builds analytics info for a phone verification-code page. A
 * trusted session launches an IdentityStateCollector. Otherwise a GenerateOtpRequest is built from
 * the customer info and a GenerateOtpCollector is launched. Both coroutines run on the IO
 * dispatcher in the view model's scope.
 */
package app.auth.listeners;

import android.view.View;

import com.miroro.analytics.schema.ContextEnum;
import com.miroro.analytics.schema.PageEnum;
import com.miroro.glass.auth.service.wire.GenerateOtpRequest;
import com.miroro.glass.auth.service.wire.IdentityPayload;
import com.miroro.glass.auth.service.wire.MetaData;
import com.miroro.glass.auth.ui.passkey.PasskeyListFragment;
import com.miroro.glass.auth.ui.stepup.otpauth.StepUpEnterOtpFragment;

import glass.platform.android.components.container.BaseFragment;
import glass.platform.auth.api.ClientContext;
import glass.platform.auth.api.CustomerInfo;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.reflect.KProperty;

import kotlinx.coroutines.Dispatchers;

import app.analytics.info.AnalyticsInformation;
import app.di.service.ServiceLocatorKt;
import auth.otp.GenerateOtpCollector;
import auth.otp.IdentityStateCollector;
import auth.otp.StepUpEnterOtpViewModel;

public final class StepUpOtpClickListener implements View.OnClickListener {
    /**
     * Must match the fragment's real type: mode 0 needs a PasskeyListFragment and any other value
     * needs a StepUpEnterOtpFragment, or the cast in onClick throws ClassCastException.
     */
    public final int mode;
    public final BaseFragment fragment;

    public StepUpOtpClickListener(BaseFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        BaseFragment baseFragment = this.fragment;
        switch (this.mode) {
            case 0:
                PasskeyListFragment.Companion companion = PasskeyListFragment.Companion;
                PasskeyListFragment passkeyListFragment = (PasskeyListFragment) baseFragment;

                passkeyListFragment.requestPasskeyAccess();
                return;
            default:
                KProperty<Object>[] kPropertyArr2 = StepUpEnterOtpFragment.bindingProperties;
                StepUpEnterOtpFragment stepUpEnterOtpFragment = (StepUpEnterOtpFragment) baseFragment;
                StepUpEnterOtpViewModel stepUpEnterOtpViewModel = stepUpEnterOtpFragment.getCodeViewModel();
                String phoneNumber = stepUpEnterOtpFragment.getAuthViewModel().getPhoneNumber();
                // Tags the event as a phone verification for the kbaStepUp use case, with the two
                // trailing lists left empty.
                AnalyticsInformation analyticsInfo = new AnalyticsInformation(PageEnum.verificationCodePhone, ContextEnum.account, null, null, null, CollectionsKt.listOf(TuplesKt.to("verificationMethod", "phone"), TuplesKt.to("useCase", "kbaStepUp")), CollectionsKt.emptyList(), CollectionsKt.emptyList());
                ClientContext clientContext = stepUpEnterOtpFragment.getAuthViewModel().getClientContext();
                // Trusted sessions skip building an OTP request and give the phone number and
                // analytics straight to the identity collector.
                if (ServiceLocatorKt.provide().isSessionTrusted()) {
                    kotlinx.coroutines.BuildersKt.launch(stepUpEnterOtpViewModel.getScope(), Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, new IdentityStateCollector(phoneNumber, analyticsInfo, stepUpEnterOtpViewModel, null));
                    return;
                }
                CustomerInfo customerInfo = clientContext.getCustomerInfo();
                // The first request field is an empty string. The identity payload copies the
                // operation, name, birth date, phone and address from the customer info, and the
                // meta reference id is sent as a string.
                GenerateOtpRequest generateOtpRequest = new GenerateOtpRequest("", phoneNumber, new IdentityPayload(clientContext.getOperation(), customerInfo.getPersonName(), customerInfo.getDateOfBirth(), customerInfo.getPhoneNumber(), customerInfo.getPostalAddress()), new MetaData(clientContext.getMeta().getReferenceId().toString()));
                kotlinx.coroutines.BuildersKt.launch(stepUpEnterOtpViewModel.getScope(), Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, new GenerateOtpCollector(generateOtpRequest, stepUpEnterOtpViewModel, null));
                return;
        }
    }
}
