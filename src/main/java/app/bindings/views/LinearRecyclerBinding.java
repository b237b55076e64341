package app.bindings.views;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for a linear layout containing a RecyclerView.
 */
public final class LinearRecyclerBinding implements ViewBinding {

    /**
     * The root view.
     */
    public final LinearLayout root;

    /**
     * The RecyclerView.
     */
    public final RecyclerView recyclerView;

    /**
     * The recycler view is expected to sit inside the linear layout root.
     */
    public LinearRecyclerBinding(LinearLayout linearLayout, RecyclerView recyclerView) {
        this.root = linearLayout;
        this.recyclerView = recyclerView;
    }

    /**
     * Returns the root view of the layout.
     *
     * @return The root view of the layout.
     */
    @Override
    public final View getRoot() {
        return this.root;
    }
}
