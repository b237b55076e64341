/*
 * ViewBinding pairing a ConstraintLayout, which getRoot returns, with a FilterView. Both are final
 * fields, set once by the constructor.
 */
package app.seller.holders;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.miroro.glass.ui.shared.FilterView;

public final class FilterHolder implements androidx.viewbinding.ViewBinding {

    public final ConstraintLayout container;

    public final FilterView filterView;

    public FilterHolder(ConstraintLayout constraintLayout, FilterView filterView) {
        this.container = constraintLayout;
        this.filterView = filterView;
    }

    @Override
    public final View getRoot() {
        return container;
    }
}
