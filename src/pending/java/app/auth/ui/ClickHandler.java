/*
 * Click listener whose kind picks both the target type and the action. Kind 0 runs onCompareClick
 * on a ComparisonChartView, and kind 1 runs submitOtp on an AuthPhoneCollectorEnterCodeFragment.
 * Any other kind resends an OTP from an OtpVerificationFragment: it updates the fragment's timer,
 * then gathers the identifier, phone detail, optional e-mail id, OTP operation and analytics from
 * the fragment's auth operation. Finally it launches a GenerateOtpAction in the view model's
 * coroutine scope.
 */
package app.auth.ui;

import android.view.View;

import app.analytics.info.AnalyticsInformation;
import app.otpverify.GenerateOtpAction;

import com.miroro.analytics.schema.ContextEnum;

import com.miroro.glass.auth.domain.GraphQlOtpOperation;
import com.miroro.glass.auth.ui.phonecollector.AuthPhoneCollectorEnterCodeFragment;
import com.miroro.glass.auth.ui.mellero.data.AdditionalInfo;
import com.miroro.glass.auth.ui.mellero.data.OtpAuthIdentifier;
import com.miroro.glass.auth.ui.mellero.data.PhoneDetail;
import com.miroro.glass.auth.ui.mellero.otpverify.OtpVerificationFragment;
import com.miroro.glass.auth.ui.mellero.otpverify.OtpVerifyViewModel;
import com.miroro.glass.ui.product.tile.comparisonchart.ComparisonChartView;

import kotlin.collections.CollectionsKt;
import kotlin.reflect.KProperty;

public final class ClickHandler implements View.OnClickListener {
    /**
     * Its runtime type must match kind, otherwise the cast in onClick throws a ClassCastException.
     */
    public final Object target;
    public final int kind;

    @Override
    public final void onClick(View view) {
        switch(this.kind) {
            case 0: {
                int classInitMarker = ComparisonChartView.classInitMarker;
                ((ComparisonChartView)this.target).onCompareClick();
                break;
            }
            case 1: {
                KProperty<Object>[] properties = AuthPhoneCollectorEnterCodeFragment.bindingProperties;
                ((AuthPhoneCollectorEnterCodeFragment)this.target).submitOtp();
                break;
            }
            default: {
                Object fragment = this.target;
                KProperty<Object>[] properties = OtpVerificationFragment.delegatedProperties;
                ((OtpVerificationFragment)fragment).updateTimer();
                // The timer update has already run synchronously by this point, so it takes effect
                // even if the launched request later fails.
                OtpVerifyViewModel viewModel = ((OtpVerificationFragment)fragment).getViewModel();
                OtpAuthIdentifier identifier = ((OtpVerificationFragment)fragment).getAuthOperation().getOtpAuthIdentifier();
                PhoneDetail phoneDetail = ((OtpVerificationFragment)fragment).getAuthOperation().getNonProfilePhoneNumber();
                // Stays null when the auth operation has no additional info, and the check below
                // can also clear it.
                String emailId = null;
                AdditionalInfo additionalInfo = ((OtpVerificationFragment)fragment).getAuthOperation().getAdditionalInfo();
                if(additionalInfo != null) {
                    emailId = additionalInfo.getEmailId();
                }

                // the e-mail id is only sent along with a phone number identifier
                if(!(((OtpVerificationFragment)fragment).getAuthOperation().getOtpAuthIdentifier() instanceof OtpAuthIdentifier.PhoneNumber)) {
                    emailId = null;
                }

                GraphQlOtpOperation operation = ((OtpVerificationFragment)fragment).getAuthOperation().getAuthenticationMethod().getOtpOperation();
                // Analytics carry the fragment's page type and custom params with the account
                // context. The three nulls and two empty lists leave the remaining fields without
                // data.
                AnalyticsInformation analyticsInformation = new AnalyticsInformation(((OtpVerificationFragment)fragment).getPageType(), ContextEnum.account, null, null, null, ((OtpVerificationFragment)fragment).getCustomParams(), CollectionsKt.emptyList(), CollectionsKt.emptyList());
                GenerateOtpAction action = new GenerateOtpAction(identifier, phoneDetail, emailId, operation, analyticsInformation, viewModel);
                // launch with CoroutineStart.DEFAULT schedules action.run on the view model's
                // context and returns at once, so onClick does not wait for the request.
                kotlinx.coroutines.BuildersKt.launch(viewModel.getScope(), viewModel.getContext(), kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> action.run(continuation));
            }
        }
    }

    /**
     * Stores the target and the kind that later decides which cast and action onClick applies.
     */
    public ClickHandler(Object object, int kind) {
        this.kind = kind;
        this.target = object;
    }
}
