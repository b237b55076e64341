/*
 * Contract for a source of ProductData, read through getData().
 */
package app.fulfillment.badge;

import com.miroro.glass.ui.product.tile.section.ProductData;

public interface ItemModel {
    ProductData getData();
}
