/*
 * Click handler that forwards each tap to onEncryptionSuccess on the CreatePinSuccessFragment it
 * holds.
 */
package app.pin;

import android.view.View;

import com.miroro.glass.auth.ui.pin.CreatePinSuccessFragment;

import kotlin.reflect.KProperty;

public final class CreatePinSuccessClickListener implements View.OnClickListener {
    public final CreatePinSuccessFragment fragment;

    public CreatePinSuccessClickListener(CreatePinSuccessFragment createPinSuccessFragment) {
        // The fragment is fixed at construction, so every click acts on that same instance;
        // nothing is read from the clicked view.
        this.fragment = createPinSuccessFragment;
    }

    @Override
    public final void onClick(View view) {
        KProperty<Object>[] kPropertyArr = CreatePinSuccessFragment.bindingProperties;
        CreatePinSuccessFragment fragment2 = this.fragment;
        // Launches the PIN submission in the view lifecycle scope.
        fragment2.onEncryptionSuccess();
    }
}
