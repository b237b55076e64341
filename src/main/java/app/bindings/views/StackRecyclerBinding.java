package app.bindings.views;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.miroro.android.seller.R;

/**
 * Binds to a linear layout that contains a recycler view.
 */
public final class StackRecyclerBinding implements ViewBinding {

    /**
     * The root view of the layout.
     */
    public final LinearLayout root;

    /**
     * The recycler view of the layout.
     */
    public final RecyclerView recyclerView;

    /**
     * Constructor for the binding.
     *
     * @param linearLayout The root view of the layout.
     * @param recyclerView The recycler view of the layout.
     */
    public StackRecyclerBinding(LinearLayout linearLayout, RecyclerView recyclerView) {
        // The recycler view child is exposed beside the linear layout root.
        this.root = linearLayout;
        this.recyclerView = recyclerView;
    }

    /**
     * Gets the root view of the layout.
     *
     * @return The root view of the layout.
     */
    @Override
    public final View getRoot() {
        return this.root;
    }

    /**
     * Binds an inflated stack_recycler layout.
     *
     * @param view The root of the layout.
     * @return The binding of its views.
     */
    public static StackRecyclerBinding bind(View view) {
        RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
        if (recyclerView == null) {
            throw new NullPointerException("Missing required view with ID: recycler_view");
        }
        return new StackRecyclerBinding((LinearLayout) view, recyclerView);
    }
}
