package app.bindings.views;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for a linear layout containing a RecyclerView.
 */
public final class ListBinding implements ViewBinding {

    /**
     * The root layout of the binding.
     */
    public final LinearLayout root;

    /**
     * The RecyclerView inside the root layout.
     */
    public final RecyclerView recyclerView;

    /**
     * Both views are stored unchanged, and getRoot returns the linear layout.
     */
    public ListBinding(LinearLayout linearLayout, RecyclerView recyclerView) {
        this.root = linearLayout;
        this.recyclerView = recyclerView;
    }

    /**
     * Returns the root layout of the binding.
     *
     * @return The root layout of the binding.
     */
    @Override
    public final View getRoot() {
        return this.root;
    }
}
