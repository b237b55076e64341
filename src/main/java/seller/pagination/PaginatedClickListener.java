/*
 * Click handler tied to a PaginatedRecyclerView. It runs the supplied action first, then hands the
 * clicked view to the recycler view's sort-by selector analytics callback.
 */
package seller.pagination;

import android.view.View;

import com.miroro.glass.seller.common.pagination.ui.view.PaginatedRecyclerView;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class PaginatedClickListener implements View.OnClickListener {
    public final Function0 onClickAction;
    public final PaginatedRecyclerView recyclerView;

    public PaginatedClickListener(Function0 onClickAction, PaginatedRecyclerView paginatedRecyclerView) {
        this.onClickAction = onClickAction;
        this.recyclerView = paginatedRecyclerView;
    }

    @Override
    public final void onClick(View view) {
        this.onClickAction.invoke();
        // The callback is read at click time, so one set after construction is still used; a null
        // callback just skips analytics.
        Function1 clickHandler = this.recyclerView.getSortBySelectorAnalytics();
        if (clickHandler != null) {
            clickHandler.invoke(view);
        }
    }
}
