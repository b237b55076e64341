package app.listeners;

import android.view.ViewGroup;

public interface ViewBinder {
    /**
     * The listener is passed through so bound views can report results back.
     */
    void bindView(int i, ViewGroup viewGroup, SellerOrderResultListener sellerOrderResultListener);
}
