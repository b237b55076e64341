package com.miroro.glass.seller.item.ui.price;

import lifecycle.EventLiveData;
import lifecycle.EventLiveDataFactory;

import androidx.lifecycle.I_2;
import androidx.lifecycle.J_2;

import kotlinx.coroutines.Y_2;

import app.seller.state2.SellerBaseViewModel;

/**
 * Price-entry state holder; priceUpdate reaches observers through an event stream so each update
 * is handled once.
 */
public final class PriceUpdateViewModel extends SellerBaseViewModel {
    public final I_2<PriceUpdateState> priceUpdate = new I_2<>();
    public final EventLiveData priceUpdateFlow = EventLiveDataFactory.createEventLiveData(this.priceUpdate);
    public final J_2 priceEvents = new J_2<>();

    public PriceUpdateViewModel() {
        // Runs its work on the shared dispatcher Y_2.c.
        super("PriceUpdateViewModel", Y_2.c);
    }
}
