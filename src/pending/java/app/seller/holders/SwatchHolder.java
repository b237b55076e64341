package app.seller.holders;

import android.view.View;

import com.miroro.glass.ui.shared.VariantImageSwatchIndicatorView;

/**
 * Keeps the root view and the swatch indicator so callers can reach the indicator without looking
 * it up.
 */
public final class SwatchHolder implements androidx.viewbinding.ViewBinding {

    public final View root;
    public final VariantImageSwatchIndicatorView swatchIndicator;

    public SwatchHolder(View view, VariantImageSwatchIndicatorView variantImageSwatchIndicatorView) {
        this.root = view;
        this.swatchIndicator = variantImageSwatchIndicatorView;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
