/*
 * State type with three nested forms. ProductAdded and ProductSelected each carry a
 * SellerAddItemProduct set once by the constructor, while ItemEmpty carries an item field that is
 * always null.
 */
package app.seller.item3;

import com.miroro.glass.seller.item.model.SellerAddItemProduct;
import com.miroro.glass.seller.item.model.SellerItem;

public abstract class SellerItemState {

    public static final class ProductAdded extends SellerItemState {
        public final SellerAddItemProduct product;

        public ProductAdded(SellerAddItemProduct product) {
            this.product = product;
        }
    }

    public static final class ProductSelected extends SellerItemState {

        public final SellerAddItemProduct product;

        public ProductSelected(SellerAddItemProduct product) {
            this.product = product;
        }
    }

    public static final class ItemEmpty extends SellerItemState {
        public final SellerItem item = null;
    }
}
