/*
 * The constructor's int chooses how target is cast on click, so the pair must match, or the click
 * throws ClassCastException. showAlert builds type 0 with a callback that may be null, in which
 * case the click does nothing. Any other type navigates up from the fragment's NavController.
 */
package app.ui2;

import android.view.View;

import com.miroro.glass.auth.ui.fyp.ForgotPasswordFragment;

import androidx.navigation.fragment.NavHostFragment;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.KProperty;

/** Type 0 runs an optional callback; any other type acts on a ForgotPasswordFragment. */
public final class SwitchClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;

    public SwitchClickListener(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                Function0 function0 = (Function0) this.target;
                if (function0 != null) {
                    function0.invoke();
                    break;
                }
                break;
            default:
                KProperty<Object>[] properties = ForgotPasswordFragment.delegatedProperties;
                NavHostFragment.findNavController((ForgotPasswordFragment) this.target).navigateUp();
                break;
        }
    }
}
