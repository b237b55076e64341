/*
 * Shares one click listener between two targets, chosen by kind. Kind 0 switches a password
 * component to its create-password state and reports the option tagged on its lead button
 * description. Any other kind runs a loading-state view holder's retry callback.
 */
package app.auth.views;

import android.view.View;

import app.ui.productgrid.LoadingStateViewHolder;

import com.miroro.glass.auth.R;
import com.miroro.glass.auth.ui.views.component.PasswordViewComponent;
import com.miroro.glass.auth.ui.views.component.models.PasswordOption;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PasswordTagClickListener implements View.OnClickListener {
    /**
     * Must be a PasswordViewComponent for kind 0 and a LoadingStateViewHolder for every other
     * kind.
     */
    public final Object target;
    // Selects which kind of object the target is.
    public final int kind;

    public PasswordTagClickListener(Object object, int n) {
        this.kind = n;
        this.target = object;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                PasswordViewComponent component = (PasswordViewComponent)target;
                // The option comes from the tag under R.id.leadButtonDescription; a missing tag
                // gives null.
                Object tag = component.getBinding().leadButtonDescription.getTag(R.id.leadButtonDescription);
                PasswordOption option = (PasswordOption)tag;
                // The state is shown first, so the change listener runs against the updated
                // component.
                component.showCreatePasswordState(option);
                Function1<? super PasswordOption, Unit> listener = component.getOnChoiceChangeListener();
                if (listener != null) {
                    listener.invoke(option);
                    return;
                }
                return;
            }
            // Every kind other than 0 runs the holder's onRetry.
            default: {
                LoadingStateViewHolder holder = (LoadingStateViewHolder)target;
                holder.onRetry.invoke();
                return;
            }
        }
    }
}
