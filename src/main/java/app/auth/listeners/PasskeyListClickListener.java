/*
 * Click handler that sends every tap to the PasskeyListFragment it was built with, asking that
 * fragment to request passkey access.
 */
package app.auth.listeners;

import android.view.View;

import com.miroro.glass.auth.ui.passkey.PasskeyListFragment;

public final class PasskeyListClickListener implements View.OnClickListener {
    public final PasskeyListFragment fragment;

    public PasskeyListClickListener(PasskeyListFragment passkeyListFragment) {
        this.fragment = passkeyListFragment;
    }

    @Override
    public final void onClick(View view) {
        PasskeyListFragment.Companion companion = PasskeyListFragment.Companion;
        PasskeyListFragment passkeyListFragment = this.fragment;
        // The clicked view is ignored, so the same request fires whichever view this listener is
        // attached to.
        passkeyListFragment.requestPasskeyAccess();
    }
}
