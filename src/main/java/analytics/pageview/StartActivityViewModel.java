/*
 * View model that keeps the SavedStateHandle it is built with and gives the base class a fixed
 * name.
 */
package analytics.pageview;

import androidx.lifecycle.SavedStateHandle;

import app.viewmodel.ScopedViewModel;

public final class StartActivityViewModel extends ScopedViewModel {
    public final SavedStateHandle savedState;

    public StartActivityViewModel(SavedStateHandle savedState) {
        super("StartActivityActivityViewModel");
        this.savedState = savedState;
    }
}
