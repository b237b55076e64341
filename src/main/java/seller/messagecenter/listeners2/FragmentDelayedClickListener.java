/*
 * Same two-way click dispatch as FragmentClickListener. Kind 0 builds the compose screen's product
 * drop-down. Any other kind launches the retry starter, not the first-run starter, for the
 * reset-pin success fragment. The fragment is cast on click, so a kind that does not match it
 * throws ClassCastException there.
 */
package seller.messagecenter.listeners2;

import android.view.View;

import androidx.lifecycle.LifecycleOwnerKt;

import com.miroro.glass.auth.ui.pin.ResetPinSuccessFragment;
import com.miroro.glass.seller.messagecenter.ui.composeMessage.SellerMessageComposeFragment;

import glass.platform.android.components.container.BaseFragment;

import kotlin.reflect.KProperty;

public final class FragmentDelayedClickListener implements View.OnClickListener {
    // Selects which of the shared click handlers runs.
    public final int kind;
    public final BaseFragment fragment;

    public FragmentDelayedClickListener(BaseFragment baseFragment, int i) {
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
                // Uses the view lifecycle's scope, so the retry coroutine is cancelled with the
                // fragment's view; getViewLifecycleOwner throws IllegalStateException if no view
                // exists when clicked.
                kotlinx.coroutines.BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(resetFragment.getViewLifecycleOwner()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ResetPinSuccessFragment.ResetFlowRetryStarter(resetFragment));
                return;
        }
    }
}
