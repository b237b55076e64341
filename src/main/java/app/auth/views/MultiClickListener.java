/*
 * Shares one click listener between two view groups, chosen by kind. Kind 0 switches a password
 * component to its create-password state and reports the option tagged on its lead button
 * description. Any other kind resets a progress button through its view controller.
 */
package app.auth.views;

import android.view.View;
import android.view.ViewGroup;

import app.progress.ProgressButtonBinder;

import com.miroro.glass.auth.R;
import com.miroro.glass.auth.ui.views.component.PasswordViewComponent;
import com.miroro.glass.auth.ui.views.component.models.PasswordOption;

import glass.platform.design.components.WcpProgressButton;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MultiClickListener implements View.OnClickListener {
    /**
     * Must be a PasswordViewComponent for kind 0 and a WcpProgressButton for every other kind.
     */
    public final ViewGroup target;
    // Selects which kind of view the target is.
    public final int kind;

    public MultiClickListener(ViewGroup viewGroup, int n) {
        this.kind = n;
        this.target = viewGroup;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                PasswordViewComponent component = (PasswordViewComponent)target;
                // The option is stored as a tag under R.id.leadButtonDescription; no tag gives a
                // null option.
                Object tag = component.getBinding().leadButtonDescription.getTag(R.id.leadButtonDescription);
                PasswordOption option = (PasswordOption)tag;
                // The create-password state is shown before the change listener is told, and it is
                // shown even when no listener exists.
                component.showCreatePasswordState(option);
                Function1<? super PasswordOption, Unit> listener = component.getOnChoiceChangeListener();
                if (listener != null) {
                    listener.invoke(option);
                    return;
                }
                return;
            }
            // Every kind other than 0 resets the progress button.
            default: {
                int n = WcpProgressButton.DEFAULT_VALUE;
                WcpProgressButton button = (WcpProgressButton)target;
                ProgressButtonBinder progressButtonBinder = button.getViewController();
                // A button without a view controller ignores the click.
                if (progressButtonBinder != null) {
                    progressButtonBinder.reset();
                    return;
                }
                return;
            }
        }
    }
}
