package app.bindings.views;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.miroro.glass.seller.common.search.view.SubFilterSearchView;

/**
 * Binds the subfilter search view to the root view.
 */
public final class SubFilterSearchBinding implements ViewBinding {

    /**
     * The root view.
     */
    public final ConstraintLayout root;

    /**
     * The subfilter search view.
     */
    public final SubFilterSearchView searchView;

    /**
     * @param constraintLayout The root view.
     * @param subFilterSearchView The subfilter search view.
     */
    public SubFilterSearchBinding(ConstraintLayout constraintLayout, SubFilterSearchView subFilterSearchView) {
        // The root is the constraint layout; the search view is exposed so callers can configure
        // it.
        this.root = constraintLayout;
        this.searchView = subFilterSearchView;
    }

    /**
     * @return The root view.
     */
    @Override
    public final View getRoot() {
        return this.root;
    }
}
