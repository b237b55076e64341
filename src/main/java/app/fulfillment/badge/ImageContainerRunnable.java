/*
 * Runnable that captures one ProductImageContainerView and, each time it runs, calls L() on it and
 * does nothing else.
 */
package app.fulfillment.badge;

import com.miroro.glass.ui.product.tile.ProductImageContainerView;

public final class ImageContainerRunnable implements Runnable {
    public final ProductImageContainerView tileView;

    public ImageContainerRunnable(ProductImageContainerView productImageContainerView) {
        this.tileView = productImageContainerView;
    }

    @Override
    public final void run() {
        this.tileView.L();
    }
}
