/*
 * Handles the confirm tap on the passkey removal screen. With a trusted session, removal proceeds
 * at once through handleRemoveConfirmed(true). Otherwise the fragment's previous collector job is
 * cancelled. A reauthentication flow is then started through the registered PhoneCollectorState
 * with a title and description from string resources. A new job that waits for the removal
 * confirmation is stored back on the fragment.
 */
package app.auth.listeners;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.miroro.android.seller.R;
import com.miroro.glass.auth.ui.passkey.PasskeyBaseFragment;
import com.miroro.glass.auth.ui.passkey.PasskeyRemoveConfirmationFragment;

import java.util.concurrent.CancellationException;

import kotlin.reflect.KProperty;

import kotlinx.coroutines.Job;

import app.auth.nav.PhoneCollectorState;
import app.module3.ApiRegistry;
import app.styledtext.StringsHelper;
import home.DismissMode;

public final class PasskeyRemoveClickListener implements View.OnClickListener {
    public final PasskeyRemoveConfirmationFragment fragment;

    public PasskeyRemoveClickListener(PasskeyRemoveConfirmationFragment passkeyRemoveConfirmationFragment) {
        this.fragment = passkeyRemoveConfirmationFragment;
    }

    @Override
    public final void onClick(View view) {
        KProperty<Object>[] kPropertyArr = PasskeyRemoveConfirmationFragment.bindingProperties;
        PasskeyRemoveConfirmationFragment passkeyRemoveConfirmationFragment = this.fragment;

        if (PasskeyBaseFragment.isSessionTrusted()) {
            passkeyRemoveConfirmationFragment.handleRemoveConfirmed(true);
        } else {
            Job job = passkeyRemoveConfirmationFragment.coroutineScope;

            if (job != null) {
                // Cancelling first means that repeated taps leave only one confirmation collector
                // running, because the job field is overwritten below.
                job.cancel((CancellationException) null);
            }

            String title = StringsHelper.getString(R.string.passkey_remove_click_text);
            PhoneCollectorState phoneCollectorState = ApiRegistry.requireApi(PhoneCollectorState.class);
            // The child fragment manager is passed so that the reauthentication UI is hosted
            // inside this fragment.
            FragmentManager fragmentManager = passkeyRemoveConfirmationFragment.getChildFragmentManager();

            String description = StringsHelper.getString(R.string.passkey_remove_click_text_2);
            DismissMode dismissMode = DismissMode.FIRST_SCREEN_ONLY;

            phoneCollectorState.startReauth(title, fragmentManager, description, dismissMode);
            // The returned job is kept on the fragment so that the next untrusted tap can cancel
            // it.
            passkeyRemoveConfirmationFragment.coroutineScope = RemoveConfirmationCollectorKt.launchRemoveConfirmation(passkeyRemoveConfirmationFragment);
        }
    }
}
