/*
 * Dispatches a click by role. Role 0 casts the target to EnterOtpCodeFragment and shows a fresh
 * contact-support dialog in that fragment's child fragment manager, under the tag
 * AuthContactSupportFragment. Any other role treats the target as an optional Function0 callback.
 */
package app.auth.otp2;

import android.view.View;

import com.miroro.glass.auth.ui.extra.AuthContactSupportDialogFragment;
import com.miroro.glass.auth.ui.signIn.EnterOtpCodeFragment;
import com.miroro.glass.seller.common.shared.ui.listItem.SwipeableListItemCardView;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.KProperty;

public final class EnterOtpCodeContactSupportListener implements View.OnClickListener {
    public final int role;
    public final Object target;

    /**
     * The target's type must match the role. Only a non-zero role tolerates a null target.
     */
    public EnterOtpCodeContactSupportListener(Object obj, int i) {
        this.role = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        Object obj = this.target;
        switch (this.role) {
            case 0:
                KProperty<Object>[] kPropertyArr = EnterOtpCodeFragment.propertyDelegates;
                new AuthContactSupportDialogFragment().show(((EnterOtpCodeFragment) obj).getChildFragmentManager(), "AuthContactSupportFragment");
                return;
            default:
                int i = SwipeableListItemCardView.INITIAL_ZERO;
                Function0 function0 = (Function0) obj;
                // For a non-zero role a null callback is allowed, and the click then does nothing
                // instead of throwing.
                if (function0 != null) {
                    function0.invoke();
                    return;
                }
                return;
        }
    }
}
