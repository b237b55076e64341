package com.miroro.glass.seller.item.ui.price;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine body of the price sheet's save: sends the new price through the view model's
 * updatePrice, with the item's sku and id in the order the save listener gives them. launch makes
 * the coroutine that runs it, so the completion argument is unused.
 */
public final class UpdatePriceLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final PriceUpdateViewModel viewModel;
    public final String sku;
    public final String itemId;
    public final double price;

    public UpdatePriceLambda(PriceUpdateViewModel viewModel, String sku, String itemId, double price, Continuation<?> completion) {
        this.viewModel = viewModel;
        this.sku = sku;
        this.itemId = itemId;
        this.price = price;
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        return UpdatePriceLambdaKt.updatePrice(this.viewModel, this.sku, this.itemId, this.price, continuation);
    }
}
