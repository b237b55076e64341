package app.bindings.views;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Binds to a layout containing a ConstraintLayout and a RecyclerView.
 */
public final class ConstraintRecyclerBinding implements ViewBinding {

    /**
     * The root ConstraintLayout.
     */
    public final ConstraintLayout root;

    /**
     * The RecyclerView.
     */
    public final RecyclerView recyclerView;

    /**
     * The constraint layout is the root, and the recycler view is exposed for setup.
     */
    public ConstraintRecyclerBinding(ConstraintLayout constraintLayout, RecyclerView recyclerView) {
        this.root = constraintLayout;
        this.recyclerView = recyclerView;
    }

    /**
     * Returns the root view of the binding.
     *
     * @return The root view.
     */
    @Override
    public final View getRoot() {
        return this.root;
    }
}
