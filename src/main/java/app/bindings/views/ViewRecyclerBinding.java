package app.bindings.views;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Binds to a view containing a RecyclerView.
 */
public final class ViewRecyclerBinding implements ViewBinding {

    /**
     * The root view.
     */
    public final View root;

    /**
     * The RecyclerView.
     */
    public final RecyclerView recyclerView;

    /**
     * The root may be any view type; only the recycler view child is typed.
     */
    public ViewRecyclerBinding(View view, RecyclerView recyclerView) {
        this.root = view;
        this.recyclerView = recyclerView;
    }

    /**
     * Returns the root view.
     *
     * @return The root view.
     */
    @Override
    public final View getRoot() {
        return this.root;
    }
}
