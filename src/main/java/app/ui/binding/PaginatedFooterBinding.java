/*
 * Binds the paginated footer layout: inflate creates the view tree, bind finds the required
 * paginated list in it, and the binding exposes the root and the list.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.miroro.android.seller.R;
import com.miroro.glass.seller.common.pagination.ui.view.PaginatedRecyclerView;

public final class PaginatedFooterBinding implements androidx.viewbinding.ViewBinding {
    public final ConstraintLayout root;
    public final PaginatedRecyclerView paginatedList;

    public PaginatedFooterBinding(ConstraintLayout root, PaginatedRecyclerView paginatedList) {
        this.root = root;
        this.paginatedList = paginatedList;
    }

    @Override
    public final View getRoot() {
        return root;
    }

    /**
     * Inflates the paginated_footer layout into [parent], attaching it when attachToParent is set.
     */
    public static PaginatedFooterBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false returns the new root instead of the parent and still takes
        // layout parameters from parent, so the root is added by hand only when asked.
        View root = inflater.inflate(R.layout.paginated_footer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static PaginatedFooterBinding bind(View root) {
        PaginatedRecyclerView paginatedList = root.findViewById(R.id.paginated_list);
        // A missing list fails at once with an exception naming its ID, so no binding is ever
        // handed out with a null list.
        if (paginatedList == null) {
            throw new NullPointerException("Missing required view with ID: paginated_list");
        }
        // The root must be a ConstraintLayout, or this cast throws.
        return new PaginatedFooterBinding((ConstraintLayout) root, paginatedList);
    }
}
