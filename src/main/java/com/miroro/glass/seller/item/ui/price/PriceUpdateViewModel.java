/*
 * Exposes price updates from a seller item screen. priceUpdate is wrapped as the priceUpdateFlow
 * event stream. priceEvents is a separate boolean LiveData that is not wrapped, so observers read
 * it as plain LiveData.
 */
package com.miroro.glass.seller.item.ui.price;

import lifecycle.EventLiveData;
import lifecycle.EventLiveDataFactory;

import androidx.lifecycle.MutableLiveData;

import kotlinx.coroutines.Dispatchers;

import app.seller.state2.SellerBaseViewModel;

public final class PriceUpdateViewModel extends SellerBaseViewModel {
    public final MutableLiveData<PriceUpdateState> priceUpdate = new MutableLiveData<>();
    /**
     * Observers of priceUpdateFlow see each value set on priceUpdate, either Empty or
     * PriceChanged.
     */
    public final EventLiveData priceUpdateFlow = EventLiveDataFactory.createEventLiveData(this.priceUpdate);
    public final MutableLiveData<Boolean> priceEvents = new MutableLiveData<>();

    /**
     * The constructor passes SellerBaseViewModel its name string and the I/O dispatcher.
     */
    public PriceUpdateViewModel() {
        // Runs its work on the shared dispatcher Dispatchers.getIO().
        super("PriceUpdateViewModel", Dispatchers.getIO());
    }
}
