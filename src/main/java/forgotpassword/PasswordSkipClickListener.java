/*
 * Click listener for the skip-or-change password screen that calls setRadioSelection(true) on its
 * fragment, the opposite of PasswordChangeClickListener, which passes false.
 */
package forgotpassword;

import android.view.View;

import com.miroro.glass.auth.ui.fyp.ForgotSkipOrChangePasswordFragment;

import kotlin.reflect.KProperty;

public final class PasswordSkipClickListener implements View.OnClickListener {
    public final ForgotSkipOrChangePasswordFragment fragment;

    public PasswordSkipClickListener(ForgotSkipOrChangePasswordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        KProperty<Object>[] properties = ForgotSkipOrChangePasswordFragment.delegatedProperties;
        fragment.setRadioSelection(true);
    }
}
