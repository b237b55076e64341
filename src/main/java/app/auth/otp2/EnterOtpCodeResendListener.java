/*
 * Dispatches a click by role. Role 0 casts the target to EnterOtpCodeFragment and navigates up
 * through that fragment's NavController, which returns the user to the previous destination. Any
 * other role invokes the target as a Function0, but only when it is non-null.
 */
package app.auth.otp2;

import android.view.View;

import com.miroro.glass.auth.ui.signIn.EnterOtpCodeFragment;
import com.miroro.glass.seller.common.shared.ui.listItem.SwipeableListItemCardView;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.KProperty;

import androidx.navigation.fragment.NavHostFragment;

public final class EnterOtpCodeResendListener implements View.OnClickListener {
    public final int role;
    public final Object target;

    public EnterOtpCodeResendListener(Object obj, int i) {
        this.role = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        Object obj = this.target;
        switch (this.role) {
            case 0:
                KProperty<Object>[] kPropertyArr = EnterOtpCodeFragment.propertyDelegates;
                NavHostFragment.findNavController((EnterOtpCodeFragment) obj).navigateUp();
                return;
            default:
                int i = SwipeableListItemCardView.INITIAL_ZERO;
                Function0 function0 = (Function0) obj;
                // A null callback makes the click a no-op rather than a NullPointerException.
                if (function0 != null) {
                    function0.invoke();
                    return;
                }
                return;
        }
    }
}
