/*
 * A price update is either the Empty singleton, meaning nothing to apply, or PriceChanged, which
 * carries the new price as a double.
 */
package com.miroro.glass.seller.item.ui.price;

public abstract class PriceUpdateState {

    public static final class Empty extends PriceUpdateState {
        public static final Empty INSTANCE = new Empty();
    }

    public static final class PriceChanged extends PriceUpdateState {
        public final double price;

        public PriceChanged(double price) {
            this.price = price;
        }
    }
}
