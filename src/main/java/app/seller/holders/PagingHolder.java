/*
 * ViewBinding holding two paging footers. The first constructor argument becomes topPaging and is
 * also the root from getRoot, and the second becomes bottomPaging, so argument order matters.
 */
package app.seller.holders;

import android.view.View;

import com.miroro.glass.ui.shared.paging.PagingFooterView;

public final class PagingHolder implements androidx.viewbinding.ViewBinding {

    public final PagingFooterView bottomPaging;
    public final PagingFooterView topPaging;

    public PagingHolder(PagingFooterView  pagingFooterView, PagingFooterView  pagingFooterView2) {
        this.topPaging = pagingFooterView;
        this.bottomPaging = pagingFooterView2;
    }

    @Override
    public final View getRoot() {
        return topPaging;
    }
}
