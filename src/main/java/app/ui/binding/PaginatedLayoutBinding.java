/*
 * Holds the root ConstraintLayout and paginated list of a layout; with no inflate or bind of its
 * own, callers build it by passing both views to the constructor.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.miroro.glass.seller.common.pagination.ui.view.PaginatedRecyclerView;

public final class PaginatedLayoutBinding implements androidx.viewbinding.ViewBinding {
    public final ConstraintLayout root;
    public final PaginatedRecyclerView paginatedList;

    public PaginatedLayoutBinding(ConstraintLayout root, PaginatedRecyclerView paginatedList) {
        this.root = root;
        this.paginatedList = paginatedList;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
