package app.orders;

import androidx.lifecycle.MutableLiveData;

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
    public final MutableLiveData<SellerOrderCancelState> state = new MutableLiveData<>();
    /**
     * Refers to the same object as state; the same holds for observableCancelResult and
     * cancelResult.
     */
    public final MutableLiveData observableState = state;
    public final MutableLiveData<Boolean> cancelResult = new MutableLiveData<>();
    public final MutableLiveData observableCancelResult = cancelResult;
    public final ArrayList items = new ArrayList();
    public final LinkedHashMap selections = new LinkedHashMap();

    public SellerOrderCancelViewModel() {
        super("SellerOrderCancelViewModel");
    }
}
