package ui.binding;

import android.view.View;

public final class RootBinding implements X0.a_2 {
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
