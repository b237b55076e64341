/*
 * Wraps a product carousel layout, keeping its root and the ProductCarouselView, which is exposed
 * under the name store.
 */
package binding;

import android.view.View;
import android.widget.TextView;

import com.miroro.glass.tempo.shared.component.briravo.ui.view.BriraVoView;
import com.miroro.glass.tempo.shared.component.videocard.ui.view.VideoCardView;
import com.miroro.glass.ui.product.tile.carousel.ProductCarouselView;

import living.design.widget.Button;

import androidx.viewbinding.ViewBinding;

public final class ProductCarouselBinding implements ViewBinding {
    public final View rootView;
    public final ProductCarouselView store;

    /**
     * The BriraVoView, TextView, Button and VideoCardView arguments are kept in no field, and
     * getRoot returns the first argument, not the carousel.
     */
    public ProductCarouselBinding(View view, BriraVoView briraVoView, TextView textView, ProductCarouselView productCarouselView, Button button, VideoCardView videoCardView) {
        this.rootView = view;
        this.store = productCarouselView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }
}
