/*
 * Holds two paging footer views as a ViewBinding. The first footer is reported as the root view,
 * and the second is reachable only through its field.
 */
package app.ui.paging;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import glass.platform.tempo.components.widget.paging.view.PagingFooterView;

public final class PagingFooterViewHolder implements ViewBinding {

    @NonNull
    public final PagingFooterView firstFooter;

    @NonNull
    public final PagingFooterView secondFooter;

    public PagingFooterViewHolder(@NonNull PagingFooterView firstFooter, @NonNull PagingFooterView secondFooter) {
        this.firstFooter = firstFooter;
        this.secondFooter = secondFooter;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return firstFooter;
    }
}
