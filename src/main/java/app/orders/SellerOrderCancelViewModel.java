package app.orders;

import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;

import com.miroro.glass.seller.orders.service.PoLineItem;
import com.miroro.glass.seller.orders.service.SellerUpdateOrderStatusRequest;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import orderstate.SellerOrderCancelState;

import app.seller.state2.SellerBaseViewModel;

/**
 * Cancel flow state: the request and order fields stay null until set, and selections keeps
 * insertion order.
 */
public final class SellerOrderCancelViewModel extends SellerBaseViewModel {
    public SellerUpdateOrderStatusRequest cancelRequest;
    public String orderId;
    @Nullable public String cancelReason;
    public final MutableLiveData<SellerOrderCancelState> state = new MutableLiveData<>();
    /**
     * Refers to the same object as state; the same holds for observableCancelResult and
     * cancelResult.
     */
    public final MutableLiveData observableState = state;
    public final MutableLiveData<Boolean> cancelResult = new MutableLiveData<>();
    public final MutableLiveData observableCancelResult = cancelResult;
    public final ArrayList<PoLineItem> items = new ArrayList<>();
    public final LinkedHashMap<String, Integer> selections = new LinkedHashMap<>();

    public SellerOrderCancelViewModel() {
        super("SellerOrderCancelViewModel");
    }

    /**
     * Starts the flow for one order with its lines; selections are kept only for lines whose
     * quantity has been chosen since.
     */
    public final void initialize(String orderId, List<PoLineItem> poLines) {
        this.orderId = orderId;
        items.clear();
        items.addAll(poLines);
        selections.clear();
    }

    /** Records the quantity chosen for a line, under the line's item id. */
    public final void setSelected(int quantity, PoLineItem item) {
        selections.put(item.getItemId(), quantity);
    }
}
