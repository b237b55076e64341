/*
 * One click listener shared by two screens, chosen by kind. Kind 0 closes a hardware-unavailable
 * permissions sheet and reports a cancel. Any other kind re-sends an OTP from an OTP-generate
 * fragment, building the request from that fragment's auth operation and launching it on the view
 * model's coroutine scope. The kind and the fragment must match, because each branch casts the
 * fragment to a fixed type.
 */
package permissions.ui;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.miroro.glass.auth.domain.GraphQlOtpOperation;
import com.miroro.glass.auth.domain.IdentityLoginIdentifier;
import com.miroro.glass.auth.ui.mellero.data.OtpAuthIdentifiers;
import com.miroro.glass.auth.ui.mellero.data.PhoneDetail;
import com.miroro.glass.auth.ui.mellero.data.SingleAuthOperation;
import com.miroro.glass.auth.ui.mellero.otpgenerate.OtpGenerateFragment;

import glass.platform.permissions.api.PermissionsSettingsBottomSheet2;
import glass.platform.permissions.views.PermissionsHardwareUnavailableBottomSheet;

import app.analytics.info.AnalyticsInformation;
import auth.otp2.OtpGenerateViewModel;
import auth.otp2.SendOtpAction;

import kotlin.Lazy;
import kotlin.reflect.KProperty;

public final class PermissionsClickListener implements View.OnClickListener {
    /**
     * Selects the branch: 0 for the hardware-unavailable sheet, any other value for the OTP flow.
     */
    public final int kind;
    public final Fragment fragment;

    public PermissionsClickListener(Fragment $receiver, int kind) {
        this.kind = kind;
        this.fragment = $receiver;
    }

    @Override
    public final void onClick(View view) {
        Fragment fragment = this.fragment;
        switch (kind) {
            case 0:
                {
                    PermissionsHardwareUnavailableBottomSheet.Companion companion = PermissionsHardwareUnavailableBottomSheet.Companion;
                    // Throws ClassCastException if kind 0 is paired with any other fragment type.
                    PermissionsHardwareUnavailableBottomSheet sheet = (PermissionsHardwareUnavailableBottomSheet) fragment;
                    // Unlike the info-sheet listeners, this branch dismisses before it notifies
                    // the listener.
                    sheet.dismiss();
                    PermissionsSettingsBottomSheet2.PermissionsSettingsBottomSheetListener permissionsSettingsBottomSheetListener = sheet.listener;
                    // The cancel callback is skipped when no listener is attached.
                    if (permissionsSettingsBottomSheetListener != null) {
                        permissionsSettingsBottomSheetListener.onCancelButtonClick();
                    }
                    return;
                }
            default:
                {
                    KProperty<Object>[] delegatedProperties = OtpGenerateFragment.PROPERTIES;
                    // Throws ClassCastException if a non-zero kind is paired with a fragment that
                    // is not an OTP-generate fragment.
                    OtpGenerateFragment otpFragment = (OtpGenerateFragment) fragment;
                    OtpGenerateViewModel viewModel = otpFragment.getViewModel();
                    Lazy lazy = otpFragment.getAuthOperationLazy();
                    // Each lazy.getValue() call returns the same cached operation, so the
                    // identifier, phone detail and OTP operation all come from one object.
                    IdentityLoginIdentifier identifier = OtpAuthIdentifiers.toLoginIdentifier(((SingleAuthOperation) lazy.getValue()).getOtpAuthIdentifier());
                    PhoneDetail phoneDetail = ((SingleAuthOperation) lazy.getValue()).getNonProfilePhoneNumber();
                    GraphQlOtpOperation operation = ((SingleAuthOperation) lazy.getValue()).getAuthenticationMethod().getOtpOperation();
                    // The analytics record uses the fragment's page type and custom params, the
                    // account context, three null fields and two empty lists.
                    AnalyticsInformation analytics = new AnalyticsInformation(otpFragment.getPageType(), com.miroro.analytics.schema.ContextEnum.account, null, null, null, otpFragment.getCustomParams(), kotlin.collections.CollectionsKt.emptyList(), kotlin.collections.CollectionsKt.emptyList());
                    SendOtpAction sendOtp = new SendOtpAction(identifier, phoneDetail, operation, analytics, viewModel);
                    // The send runs on the view model's own scope and dispatcher with default
                    // start, so it is not tied to this click.
                    kotlinx.coroutines.BuildersKt.launch(viewModel.getScope(), viewModel.dispatcher, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> sendOtp.invoke(continuation));
                    return;
                }
        }
    }
}
