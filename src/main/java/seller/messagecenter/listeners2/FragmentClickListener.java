/*
 * Click listener shared by two fragments and chosen by kind. Kind 0 asks the compose fragment's
 * view model to build the product drop-down. Any other kind starts the reset-pin success flow in a
 * coroutine. The stored BaseFragment is cast to the kind's fragment type only on click, so a
 * mismatch throws ClassCastException then.
 */
package seller.messagecenter.listeners2;

import android.view.View;

import androidx.lifecycle.LifecycleOwnerKt;

import com.miroro.glass.auth.ui.pin.ResetPinSuccessFragment;
import com.miroro.glass.seller.messagecenter.ui.composeMessage.SellerMessageComposeFragment;

import glass.platform.android.components.container.BaseFragment;

import kotlin.reflect.KProperty;

public final class FragmentClickListener implements View.OnClickListener {
    // Selects which of the shared click handlers runs.
    public final int kind;
    public final BaseFragment fragment;

    public FragmentClickListener(BaseFragment baseFragment, int i) {
        this.kind = i;
        this.fragment = baseFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                KProperty<Object>[] kPropertyArr = SellerMessageComposeFragment.bindingProperties;
                ((SellerMessageComposeFragment) this.fragment).getComposeViewModel().buildProductDropDown();
                return;
            default:
                KProperty<Object>[] kPropertyArr2 = ResetPinSuccessFragment.bindingProperties;
                ResetPinSuccessFragment resetFragment = (ResetPinSuccessFragment) this.fragment;
                // Uses the view lifecycle's scope, so the coroutine is cancelled when the
                // fragment's view is destroyed; getViewLifecycleOwner throws IllegalStateException
                // if no view exists at click time.
                kotlinx.coroutines.BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(resetFragment.getViewLifecycleOwner()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ResetPinSuccessFragment.ResetFlowStarter(resetFragment));
                return;
        }
    }
}
