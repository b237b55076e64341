/*
 * View binding for the variant swatch container. inflate attaches a merge layout to the parent,
 * then bind looks up the swatch indicator beneath it.
 */
package app.seller.holders;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBindings;

import com.miroro.android.seller.R;

import com.miroro.glass.ui.shared.VariantImageSwatchIndicatorView;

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

    /** Inflates layout/list_variant_container_view.xml (a merge layout) into parent and binds it. */
    public static SwatchHolder inflate(LayoutInflater inflater, ViewGroup parent) {
        // The merge content has no root of its own, so it must go into parent, which bind then
        // uses as the root.
        inflater.inflate(R.layout.list_variant_container_view, parent);
        return bind(parent);
    }

    /**
     * Also usable on its own for a view that already holds this layout. When the indicator is
     * absent it throws a NullPointerException that names the resource.
     */
    public static SwatchHolder bind(View rootView) {
        int id = R.id.variant_image_swatch_indicator_view;
        VariantImageSwatchIndicatorView swatchIndicator = ViewBindings.findChildViewById(rootView, id);
        if (swatchIndicator == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return new SwatchHolder(rootView, swatchIndicator);
    }
}
