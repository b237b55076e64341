package analytics.pageview;

import androidx.lifecycle.U_2;

import app.viewmodel.ScopedViewModel;

/**
 * Holds the saved-state handle passed in.
 */
public final class StartActivityViewModel extends ScopedViewModel {
    public final U_2 savedState;

    public StartActivityViewModel(U_2 savedState) {
        // The scope name differs from the class name; keep it if anything looks it up.
        super("StartActivityActivityViewModel");
        this.savedState = savedState;
    }
}
