package app.orders;

import androidx.lifecycle.I_2;
import androidx.lifecycle.J_2;

import com.miroro.glass.seller.orders.service.SellerUpdateOrderStatusRequest;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import orderstate.SellerOrderCancelState;

import app.seller.state2.SellerBaseViewModel;

/**
 * Cancel flow state: the request and order fields stay null until set, and selections keeps
 * insertion order.
 */
public final class SellerOrderCancelViewModel extends SellerBaseViewModel {
    public SellerUpdateOrderStatusRequest cancelRequest;
    public String orderId;
    public String cancelReason;
    public final I_2<SellerOrderCancelState> state = new I_2<>();
    /**
     * Refers to the same object as state; the same holds for observableCancelResult and
     * cancelResult.
     */
    public final I_2 observableState = state;
    public final J_2<Boolean> cancelResult = new J_2<>();
    public final J_2 observableCancelResult = cancelResult;
    public final ArrayList items = new ArrayList();
    public final LinkedHashMap selections = new LinkedHashMap();

    public SellerOrderCancelViewModel() {
        super("SellerOrderCancelViewModel");
    }
}
