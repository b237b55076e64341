package app.pin;

import android.view.View;

import com.miroro.glass.auth.ui.pin.CreatePinSuccessFragment;
import com.miroro.glass.auth.ui.pin.PinCreateRequestCoroutine;

import kotlin.reflect.KProperty;

public final class CreatePinSuccessClickListener implements View.OnClickListener {
    public final CreatePinSuccessFragment fragment;

    public CreatePinSuccessClickListener(CreatePinSuccessFragment createPinSuccessFragment) {
        this.fragment = createPinSuccessFragment;
    }

    @Override
    public final void onClick(View view) {
        KProperty<Object>[] kPropertyArr = CreatePinSuccessFragment.bindingProperties;
        CreatePinSuccessFragment fragment2 = this.fragment;
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(fragment2.getViewLifecycleOwner()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new PinCreateRequestCoroutine(fragment2, null));
    }
}
