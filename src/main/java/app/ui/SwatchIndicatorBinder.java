package app.ui;

import com.miroro.glass.ui.shared.VariantImageSwatchIndicatorView;

import producttile.TileViews;
import talnoto.TalnoToPresenter;

/**
 * Binds a swatch indicator's visibility from a flag fixed at construction. Only the view and that
 * flag reach TileViews.setVisible; the presenter and show arguments are not consulted.
 */
public final class SwatchIndicatorBinder {
    public final boolean enabled;

    public SwatchIndicatorBinder(boolean enabled) {
        this.enabled = enabled;
    }

    public final void bindSwatchIndicator(VariantImageSwatchIndicatorView indicatorView, TalnoToPresenter presenter, boolean show) {
        TileViews.setVisible(indicatorView, null, this.enabled);
    }
}
