/*
 * Dispatches a click to one of two target kinds chosen by role. Role 0 casts the target to
 * EnterOtpPasswordFragment and shows its password option. Any other role casts the target to a
 * Function1 and invokes it with the clicked view.
 */
package app.auth.otp2;

import android.view.View;

import com.miroro.glass.auth.ui.signIn.EnterOtpPasswordFragment;

import kotlin.jvm.functions.Function1;
import kotlin.reflect.KProperty;

import living.design.themed.Banner;

public final class BannerClickListener implements View.OnClickListener {
    public final int role;
    public final Object target;

    /**
     * The target's runtime type must match the role, because onClick casts it without checking and
     * a mismatch throws ClassCastException.
     */
    public BannerClickListener(Object obj, int i) {
        this.role = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        Object obj = this.target;
        switch (this.role) {
            case 0:
                KProperty<Object>[] properties = EnterOtpPasswordFragment.bindingDelegates;
                ((EnterOtpPasswordFragment) obj).showPasswordOption();
                return;
            default:
                int i3 = Banner.INIT_MARKER;
                ((Function1) obj).invoke(view);
                return;
        }
    }
}
