/*
 * Dispatches a click by role between two fragments that share the BaseFragment type. Role 0
 * launches EnterPasswordPageViewCoroutine on the EnterPasswordFragment's scope. Any other role
 * treats the fragment as a CalviTraVerifierFragment, records the seller login status as Launched
 * through the registered CalviTraService, and then starts the view model's auth flow.
 */
package app.auth.otp2;

import android.view.View;

import com.miroro.glass.auth.ui.signIn.EnterPasswordFragment;
import com.miroro.glass.seller.auth.api.model.SellerLoginStatus;
import com.miroro.glass.seller.auth.ui.validate.CalviTraVerifierFragment;

import glass.platform.android.components.container.BaseFragment;

import kotlin.reflect.KProperty;

import app.module3.ApiRegistry;
import app.seller.auth.CalviTraService;

import app.login.CalviTraVerifierViewModel;

public final class EnterPasswordSellerListener implements View.OnClickListener {
    public final int role;
    public final BaseFragment target;

    public EnterPasswordSellerListener(BaseFragment baseFragment, int i) {
        this.role = i;
        this.target = baseFragment;
    }

    @Override
    public final void onClick(View view) {
        BaseFragment baseFragment = this.target;
        switch (this.role) {
            case 0:
                KProperty<Object>[] kPropertyArr = EnterPasswordFragment.bindingDelegates;
                EnterPasswordFragment enterPasswordFragment = (EnterPasswordFragment) baseFragment;
                // With an empty context the coroutine inherits the scope's dispatcher, and DEFAULT
                // schedules it at once. The click returns without waiting for the coroutine.
                kotlinx.coroutines.BuildersKt.launch(enterPasswordFragment.getScope(), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new EnterPasswordPageViewCoroutine(enterPasswordFragment, null));
                return;
            default:
                KProperty<Object>[] kPropertyArr2 = CalviTraVerifierFragment.delegatedProperties;
                CalviTraVerifierViewModel viewModel = ((CalviTraVerifierFragment) baseFragment).getViewModel();
                viewModel.getClass();
                // The status is recorded before startAuthFlow, so Launched is already set when the
                // flow begins.
                ApiRegistry.requireApi(CalviTraService.class).setLoginStatus(SellerLoginStatus.Launched.INSTANCE);
                viewModel.startAuthFlow();
                return;
        }
    }
}
