/*
 * States for loading a seller item: a failure singleton, an empty state whose item is always null,
 * and a loaded state holding the item and its view config. Only GetDetailFailure overrides equals
 * and hashCode, so every GetDetailFailure instance equals every other.
 */
package seller.item.state2;

import com.miroro.glass.seller.item.model.SellerItem;

/**
 * State model for SellerItem
 */

public abstract class SellerItemState {

    public static final class GetDetailFailure extends SellerItemState {

        public static final GetDetailFailure INSTANCE = new GetDetailFailure();

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof GetDetailFailure)) return false;
            return true;
        }

        @Override
        public int hashCode() {
            // A fixed hash is consistent with equals, which treats all instances as equal.
            return -9178519;
        }

        @Override
        public String toString() {
            return "SellerItemGetDetailFailure";
        }
    }

    public static final class Empty extends SellerItemState {

        /**
         * Empty always exposes a null item, so code reading item from it must handle null.
         */
        public final SellerItem item = null;
    }

    public static final class Loaded extends SellerItemState {

        public final SellerItem item;
        public final SellerCatalogViewConfig viewConfig;

        public Loaded(SellerItem item, SellerCatalogViewConfig viewConfig) {
            this.item = item;
            this.viewConfig = viewConfig;
        }
    }
}
