package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.miroro.glass.seller.common.pagination.ui.view.PaginatedRecyclerView;

/**
 * View binding pairing a ConstraintLayout root with a PaginatedRecyclerView; getRoot always
 * returns the ConstraintLayout.
 */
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
}
