package app.ui.click;

import android.view.View;

import com.miroro.glass.auth.ui.extra.SessionTimeoutFragment;

import forgotpassword.ActionVerifyCodeToEnterEmail;

import kotlin.reflect.KProperty;

/**
 * Sends the session-timeout screen to the verify-code flow for entering an email.
 */
public final class SessionTimeoutClickListener implements View.OnClickListener {
    public final SessionTimeoutFragment fragment;

    public SessionTimeoutClickListener(SessionTimeoutFragment sessionTimeoutFragment) {
        this.fragment = sessionTimeoutFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        KProperty<Object>[] delegatedProperties = SessionTimeoutFragment.delegatedProperties;
        // The email is read before the requested email is cleared.
        String pendingValue = this.fragment.getViewModel().getEmailLiveData();
        this.fragment.getViewModel().setRequestedEmail(null);
        // The email just read is the destination's first argument; the six other arguments are
        // passed as null.
        this.fragment.showDialog(new ActionVerifyCodeToEnterEmail(pendingValue, null, null, null, null, null, null));
    }
}
