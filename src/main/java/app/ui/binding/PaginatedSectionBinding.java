/*
 * Pairs a ConstraintLayout root with its paginated list for a section layout; there is no lookup
 * here, so both views must be found first and passed in.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.miroro.glass.seller.common.pagination.ui.view.PaginatedRecyclerView;

public final class PaginatedSectionBinding implements androidx.viewbinding.ViewBinding {
    public final ConstraintLayout root;
    public final PaginatedRecyclerView paginatedList;

    public PaginatedSectionBinding(ConstraintLayout root, PaginatedRecyclerView paginatedList) {
        this.root = root;
        this.paginatedList = paginatedList;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
