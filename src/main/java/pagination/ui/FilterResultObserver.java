/*
 * When a Unit result arrives, hands any filters waiting in the static DorleRelContract.filters to
 * the fragment's view model, then clears the static field. That static field is shared state
 * written elsewhere and consumed here.
 */
package pagination.ui;

import com.miroro.glass.seller.common.filter.DorleRelData;
import com.miroro.glass.seller.common.pagination.ui.PaginatedFragment;

import app.seller.filter.DorleRelContract;

import callback.ResultHandler;

import java.util.ArrayList;

import kotlin.Unit;

public final class FilterResultObserver implements ResultHandler {
    public final PaginatedFragment fragment;

    public FilterResultObserver(PaginatedFragment paginatedFragment) {
        this.fragment = paginatedFragment;
    }

    @Override
    public final void onResult(Object result) {
        // A null result skips the whole update, leaving any pending filters in place.
        if (((Unit) result) != null) {
            ArrayList<DorleRelData> arrayList = DorleRelContract.filters;
            if (arrayList != null) {
                PaginatedFragment paginatedFragment = this.fragment;
                paginatedFragment.getViewModel().setFilterData(arrayList);
                // Clearing after use means each saved filter list is applied once; later results
                // do nothing until new filters are stored.
                DorleRelContract.filters = null;
            }
        }
    }
}
