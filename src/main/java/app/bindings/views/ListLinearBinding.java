package app.bindings.views;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for a linear layout containing a {@link RecyclerView}.
 */
public final class ListLinearBinding implements ViewBinding {

    /**
     * The root {@link LinearLayout} for the binding.
     */
    public final LinearLayout root;

    /**
     * The {@link RecyclerView} contained within the {@link #root} {@link LinearLayout}.
     */
    public final RecyclerView recyclerView;

    /**
     * The linear layout is the root, and the recycler view is exposed for setup.
     */
    public ListLinearBinding(LinearLayout linearLayout, RecyclerView recyclerView) {
        this.root = linearLayout;
        this.recyclerView = recyclerView;
    }

    /**
     * Returns the root {@link LinearLayout} for the binding.
     *
     * @return The root {@link LinearLayout} for the binding.
     */
    @Override
    public final View getRoot() {
        return this.root;
    }
}
