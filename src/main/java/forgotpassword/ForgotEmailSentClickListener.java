/*
 * Click handler for the email-sent screen. It asks its fragment to show a dialog, passing a
 * ResourceMessage that wraps the navigation action id for going from the email-sent screen to sign
 * in. The clicked view is not used.
 */
package forgotpassword;

import android.view.View;

import app.navigation10.ResourceMessage;

import com.miroro.android.seller.R;
import com.miroro.glass.auth.ui.fyp.ForgotEmailSentFragment;

import kotlin.reflect.KProperty;

public final class ForgotEmailSentClickListener implements View.OnClickListener {
    public final ForgotEmailSentFragment fragment;

    public ForgotEmailSentClickListener(ForgotEmailSentFragment forgotEmailSentFragment) {
        this.fragment = forgotEmailSentFragment;
    }

    @Override
    public final void onClick(View view) {
        KProperty<Object>[] properties = ForgotEmailSentFragment.delegatedProperties;
        this.fragment.showDialog(new ResourceMessage(R.id.action_emailSent_to_signIn));
    }
}
