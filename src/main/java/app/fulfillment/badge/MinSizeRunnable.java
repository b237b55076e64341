/*
 * Runnable that captures a tile image container and a size. When run, it applies that size as the
 * container's minimum height and width.
 */
package app.fulfillment.badge;

import com.miroro.glass.ui.product.tile.ProductImageContainerView;

public final class MinSizeRunnable implements Runnable {
    public final int minSize;
    public final ProductImageContainerView tileView;

    public MinSizeRunnable(ProductImageContainerView productImageContainerView, int i) {
        this.tileView = productImageContainerView;
        this.minSize = i;
    }

    @Override
    public final void run() {
        // The container is passed to its own method as the target view.
        this.tileView.setMinHeightAndWidth(this.tileView, this.minSize);
    }
}
