/*
 * Focus handler that passes each focus change of the view to updateHintGravity on the held
 * fragment, so hint placement follows focus.
 */
package app.pin;

import android.view.View;

import com.miroro.glass.auth.ui.pin.BaseEnterPinFragment;

import kotlin.reflect.KProperty;

public final class PinFocusListener implements View.OnFocusChangeListener {
    public final BaseEnterPinFragment fragment;

    public PinFocusListener(BaseEnterPinFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onFocusChange(View view, boolean z) {
        KProperty<Object>[] kPropertyArr = BaseEnterPinFragment.bindingDelegates;
        // z is true when the view has gained focus.
        fragment.updateHintGravity(z);
    }
}
