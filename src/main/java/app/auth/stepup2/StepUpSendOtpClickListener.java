/*
 * Starts a one-time-password request for the step-up flow when the user taps send. Each click
 * takes the fragment's view model and builds a verify-screen analytics record. The auth config's
 * send-OTP flag then picks one of two coroutines, both launched on the view model's scope on the
 * IO dispatcher. With the flag on, only the phone number and analytics go out. With it off, a
 * generate-OTP request is built from the client context's customer info and reference id. Both
 * coroutines get the view model, which they report back through.
 */
package app.auth.stepup2;

import android.view.View;

import app.analytics.info.AnalyticsInformation;
import app.di.service.ServiceLocatorKt;

import auth.otp.GenerateOtpCoroutine;
import auth.otp.SendOtpCoroutine;
import auth.otp.StepUpRequestOtpViewModel;

import com.miroro.analytics.schema.ContextEnum;
import com.miroro.analytics.schema.PageEnum;
import com.miroro.glass.auth.service.wire.GenerateOtpRequest;
import com.miroro.glass.auth.service.wire.IdentityPayload;
import com.miroro.glass.auth.service.wire.MetaData;
import com.miroro.glass.auth.ui.stepup.otpauth.StepUpRequestOtpFragment;

import glass.platform.auth.api.ClientContext;
import glass.platform.auth.api.CustomerInfo;
import glass.platform.auth.api.PersonName;
import glass.platform.auth.api.PostalAddress;

import java.util.List;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;

import kotlinx.coroutines.Dispatchers;

/**
 * Holds the fragment, phone number and client context from construction and reads them again on
 * every click, so a later click sees the same inputs.
 */
public final class StepUpSendOtpClickListener implements View.OnClickListener {

    public final StepUpRequestOtpFragment fragment;

    /**
     * The number the code is sent to; both branches pass it, and in the generate branch it stands
     * apart from the customer info's own phone, which goes into the identity payload.
     */
    public final String phoneNumber;

    public final ClientContext clientContext;

    public StepUpSendOtpClickListener(StepUpRequestOtpFragment fragment, String str, ClientContext clientContext) {
        this.fragment = fragment;
        this.phoneNumber = str;
        this.clientContext = clientContext;
    }

    @Override
    public final void onClick(View view) {
        StepUpRequestOtpFragment.Companion companion = StepUpRequestOtpFragment.Companion;
        // Taken fresh from the fragment on each click, so the coroutine is tied to the view
        // model's current scope.
        StepUpRequestOtpViewModel viewModel = this.fragment.getViewModel();
        PageEnum verifyScreen = PageEnum.verifyScreen;
        ContextEnum account = ContextEnum.account;
        // Four custom dimensions in a fixed order; only the referrer varies, the other three are
        // constant for this use case.
        Pair[] pairs = new Pair[4];
        ClientContext context = this.clientContext;
        pairs[0] = TuplesKt.to("referrer", context.getReferrer());
        pairs[1] = TuplesKt.to("phoneNumberAutoPopulated", "yes");
        pairs[2] = TuplesKt.to("verificationMethod", "phone");
        pairs[3] = TuplesKt.to("useCase", "kbaStepUp");
        List list = CollectionsKt.listOf(pairs);
        // Only the page, context and attributes are given; the other fields keep their defaults.
        AnalyticsInformation analyticsInformation = new AnalyticsInformation(verifyScreen, account, null, null, null, list, CollectionsKt.emptyList(), CollectionsKt.emptyList());
        String phoneNumber = this.phoneNumber;
        // Either sends the OTP directly or builds a full generate-OTP request from the customer info
        if (ServiceLocatorKt.getAuthConfig().isSendOtpEnabled()) {
            // Launched with the default start, so it is scheduled at once on the IO dispatcher,
            // and it ends with the view model's scope.
            kotlinx.coroutines.BuildersKt.launch(viewModel.getScope(), Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, new SendOtpCoroutine(phoneNumber, analyticsInformation, viewModel, null));
        } else {
            // Every identity field comes from the client context's customer info except the
            // operation, which comes from the context itself.
            CustomerInfo info = context.getCustomerInfo();
            PersonName name = info.getPersonName();
            String phone = info.getPhoneNumber();
            PostalAddress address = info.getPostalAddress();
            String operation = context.getOperation();
            String dateOfBirth = info.getDateOfBirth();
            // Constructor order is operation, name, date of birth, phone, address, which is not
            // the order the values were read in.
            IdentityPayload payload = new IdentityPayload(operation, name, dateOfBirth, phone, address);
            // The request meta carries the client context's reference id.
            String referenceId = context.getMeta().getReferenceId().toString();
            MetaData metaData = new MetaData(referenceId);
            GenerateOtpRequest request = new GenerateOtpRequest("", phoneNumber, payload, metaData);
            // Unlike the send branch, this coroutine gets no analytics information.
            kotlinx.coroutines.BuildersKt.launch(viewModel.getScope(), Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, new GenerateOtpCoroutine(request, viewModel, null));
        }
    }
}
