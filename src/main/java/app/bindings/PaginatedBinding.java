/*
 * Binds a ConstraintLayout root to a paginated recycler view; getRoot hands back the layout, and
 * callers read the list from the public paginatedList field.
 */
package app.bindings;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.miroro.glass.seller.common.pagination.ui.view.PaginatedRecyclerView;

import androidx.viewbinding.ViewBinding;

public final class PaginatedBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final PaginatedRecyclerView paginatedList;

    public PaginatedBinding(ConstraintLayout constraintLayout, PaginatedRecyclerView paginatedRecyclerView) {
        this.root = constraintLayout;
        this.paginatedList = paginatedRecyclerView;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }

}
