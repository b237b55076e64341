package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * View binding for a layout whose root is a ConstraintLayout holding one RecyclerView; fields are
 * fixed at construction.
 */
public final class RecyclerLayoutBinding implements androidx.viewbinding.ViewBinding {
    public final ConstraintLayout root;
    public final RecyclerView recyclerView;

    public RecyclerLayoutBinding(ConstraintLayout root, RecyclerView recyclerView) {
        this.root = root;
        this.recyclerView = recyclerView;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
