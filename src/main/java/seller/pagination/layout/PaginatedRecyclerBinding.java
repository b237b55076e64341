/*
 * Holds the views of a layout whose root is a ConstraintLayout containing a PaginatedRecyclerView.
 */
package seller.pagination.layout;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import com.miroro.glass.seller.common.pagination.ui.view.PaginatedRecyclerView;

public final class PaginatedRecyclerBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final PaginatedRecyclerView recyclerView;

    public PaginatedRecyclerBinding(ConstraintLayout constraintLayout, PaginatedRecyclerView paginatedRecyclerView) {
        this.rootView = constraintLayout;
        this.recyclerView = paginatedRecyclerView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }
}
