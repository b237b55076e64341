package app.bindings.views;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

/**
 * A binding for a frame layout.
 */
public final class FrameBinding implements ViewBinding {

    /**
     * The root FrameLayout.
     */
    public final FrameLayout root;

    /**
     * @param frameLayout The root FrameLayout.
     */
    public FrameBinding(FrameLayout frameLayout) {
        // The frame layout is both the only view stored and the root.
        this.root = frameLayout;
    }

    /**
     * Returns the root view of the binding.
     *
     * @return The root view of the binding.
     */
    @Override
    public final View getRoot() {
        return this.root;
    }
}
