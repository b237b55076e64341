/*
 * Click listener for the skip-or-change password screen that calls setRadioSelection(false) on its
 * fragment; PasswordSkipClickListener is its counterpart and passes true.
 */
package forgotpassword;

import android.view.View;

import com.miroro.glass.auth.ui.fyp.ForgotSkipOrChangePasswordFragment;

import kotlin.reflect.KProperty;

public final class PasswordChangeClickListener implements View.OnClickListener {
    public final ForgotSkipOrChangePasswordFragment fragment;

    public PasswordChangeClickListener(ForgotSkipOrChangePasswordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        KProperty<Object>[] properties = ForgotSkipOrChangePasswordFragment.delegatedProperties;
        fragment.setRadioSelection(false);
    }
}
