/*
 * Click listener for the enter-email screen that calls submitEmail on its fragment for every
 * click, whatever view was clicked.
 */
package forgotpassword;

import android.view.View;

import com.miroro.glass.auth.ui.fyp.ForgotEnterEmailFragment;

import kotlin.reflect.KProperty;

public final class ForgotEmailClickListener implements View.OnClickListener {
    public final ForgotEnterEmailFragment fragment;

    public ForgotEmailClickListener(ForgotEnterEmailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        KProperty<Object>[] properties = ForgotEnterEmailFragment.delegatedProperties;
        fragment.submitEmail();
    }
}
