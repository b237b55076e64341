package ui.binding;

import android.view.View;

public final class RootBinding implements androidx.viewbinding.ViewBinding {
    public final View root;

    /**
     * The bottomNav argument is accepted but not stored.
     */
    public RootBinding(View root, LinearBinding  bottomNav) {
        this.root = root;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
