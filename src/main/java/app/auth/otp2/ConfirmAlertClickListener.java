/*
 * Dispatches a click to one of two target kinds chosen by role. Role 0 casts the target to
 * EnterOtpPasswordFragment and shows its phone option. Any other role casts the target to a
 * no-argument Function0 and invokes it, so the clicked view is not passed on.
 */
package app.auth.otp2;

import android.view.View;

import com.miroro.glass.auth.ui.signIn.EnterOtpPasswordFragment;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.KProperty;

import living.design.themed.Alert;

public final class ConfirmAlertClickListener implements View.OnClickListener {
    public final int role;
    public final Object target;

    /**
     * The target's runtime type must match the role, because onClick casts it without checking and
     * a mismatch throws ClassCastException.
     */
    public ConfirmAlertClickListener(Object obj, int i) {
        this.role = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        Object obj = this.target;
        switch (this.role) {
            case 0:
                KProperty<Object>[] properties = EnterOtpPasswordFragment.bindingDelegates;
                ((EnterOtpPasswordFragment) obj).showPhoneOption();
                return;
            default:
                int i = Alert.INIT_MARKER;
                ((Function0) obj).invoke();
                return;
        }
    }
}
