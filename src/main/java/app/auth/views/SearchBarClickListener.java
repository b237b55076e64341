/*
 * Shares one click listener between two constraint layouts, chosen by kind. Kind 0 switches a
 * password component to its existing-password state and reports the option tagged on its footer
 * container. Any other kind runs a search bar's cancel callback.
 */
package app.auth.views;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.miroro.glass.auth.ui.views.component.PasswordViewComponent;
import com.miroro.glass.auth.ui.views.component.models.PasswordOption;
import com.miroro.glass.ui.shared.SearchBar;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SearchBarClickListener implements View.OnClickListener {
    /**
     * Must be a PasswordViewComponent for kind 0 and a SearchBar for every other kind.
     */
    public final ConstraintLayout layout;
    // Selects which kind of layout this listener is attached to.
    public final int kind;

    public SearchBarClickListener(ConstraintLayout constraintLayout, int n) {
        this.kind = n;
        this.layout = constraintLayout;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                PasswordViewComponent component = (PasswordViewComponent)layout;
                // The option comes from the footer container's tag under that id; a missing tag
                // gives null.
                Object tag = component.getBinding().footerContainer.getTag(com.miroro.glass.auth.R.id.footerContainer);
                PasswordOption option = (PasswordOption)tag;
                // The existing-password state is shown before the listener runs, and it is shown
                // even when no listener is set.
                component.showExistingPasswordState(option);
                Function1<? super PasswordOption, Unit> listener = component.getOnChoiceChangeListener();
                if (listener != null) {
                    listener.invoke(option);
                    return;
                }
                return;
            }
            // Every kind other than 0 runs the search bar's cancel callback.
            default: {
                SearchBar searchBar = (SearchBar)layout;
                searchBar.getOnCancelClickListener().invoke();
                return;
            }
        }
    }
}
