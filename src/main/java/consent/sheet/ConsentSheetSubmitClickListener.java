/*
 * Click listener shared by two screens and switched on kind. For 0 it launches the Endpoints
 * coroutine block on the consent view model's scope with an empty context and default start. For
 * any other value it pops the OTP entry fragment's navigation back stack. A fragment of the wrong
 * class for its kind fails the cast only at click time.
 */
package consent.sheet;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.miroro.glass.auth.ui.signIn.EnterOtpCodeFragment;

import glass.platform.consent.views.need.ConsentNeededBottomSheet2Impl;

import kotlin.reflect.KProperty;

public final class ConsentSheetSubmitClickListener implements View.OnClickListener {

    // 0 handles the consent sheet, any other value the OTP entry screen.
    public final int kind;
    public final Fragment fragment;

    public ConsentSheetSubmitClickListener(Fragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        Fragment fragment = this.fragment;
        switch (kind) {
            case 0:
                ConsentNeededBottomSheet2Impl consentNeededBottomSheet2Impl = (ConsentNeededBottomSheet2Impl) fragment;
                ConsentNeededBottomSheet2Impl.Companion companion = ConsentNeededBottomSheet2Impl.Companion;
                ConsentViewModel consentViewModel = consentNeededBottomSheet2Impl.viewModelDelegate.getValue();
                // launch returns at once; the submit work runs later in the view model's scope,
                // not inside the click handler.
                kotlinx.coroutines.BuildersKt.launch(consentViewModel.getScope(), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new Endpoints(consentViewModel, null));
                break;
            default:
                KProperty<Object>[] properties = EnterOtpCodeFragment.propertyDelegates;
                androidx.navigation.fragment.NavHostFragment.findNavController((EnterOtpCodeFragment) fragment).popBackStack();
                break;
        }
    }
}
