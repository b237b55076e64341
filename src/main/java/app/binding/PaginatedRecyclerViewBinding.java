/*
 * Pairs a ConstraintLayout root with the PaginatedRecyclerView inside it, so callers reach both
 * views through public fields and the root through getRoot.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.miroro.glass.seller.common.pagination.ui.view.PaginatedRecyclerView;

import androidx.viewbinding.ViewBinding;

public final class PaginatedRecyclerViewBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final PaginatedRecyclerView recyclerView;

    public PaginatedRecyclerViewBinding(ConstraintLayout constraintLayout, PaginatedRecyclerView paginatedRecyclerView) {
        this.rootView = constraintLayout;
        this.recyclerView = paginatedRecyclerView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        // Returns the same root passed to the constructor, never the recycler view.
        return this.rootView;
    }
}
