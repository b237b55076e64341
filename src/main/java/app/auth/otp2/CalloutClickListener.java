/*
 * Dispatches a click to one of two target kinds chosen by role. Role 0 casts the target to
 * EnterOtpPasswordFragment and shows its email option. Any other role treats the target as a
 * Callout, runs its onClose callback and then closes it.
 */
package app.auth.otp2;

import android.view.View;

import com.miroro.glass.auth.ui.signIn.EnterOtpPasswordFragment;

import kotlin.reflect.KProperty;

import living.design.themed.Callout;

public final class CalloutClickListener implements View.OnClickListener {
    public final int role;
    public final Object target;

    /**
     * The target's runtime type must match the role, because onClick casts it without checking and
     * a mismatch throws ClassCastException.
     */
    public CalloutClickListener(Object obj, int i) {
        this.role = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        Object obj = this.target;
        switch (this.role) {
            case 0:
                KProperty<Object>[] properties = EnterOtpPasswordFragment.bindingDelegates;
                ((EnterOtpPasswordFragment) obj).showEmailOption();
                return;
            default:
                Callout callout = (Callout) obj;
                callout.onClose.invoke();
                callout.close();
                return;
        }
    }
}
