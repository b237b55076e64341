/*
 * Binds a layout holding a single InspirationalMosaicCardView. inflate adds the layout to a
 * parent, and bind finds the card among the parent's children, throwing when it is absent. Only
 * the root is stored, so the card itself is not kept as a field.
 */
package app.view.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBindings;

import com.miroro.android.seller.R;

import com.miroro.glass.tempo.shared.component.inspirationalmosaic.ui.view.InspirationalMosaicCardView;

import androidx.viewbinding.ViewBinding;

public final class MosaicCardBinding implements ViewBinding {
    public final View root;

    public MosaicCardBinding(View view, InspirationalMosaicCardView inspirationalMosaicCardView) {
        this.root = view;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }

    /** Inflates layout/mosaic_card.xml (a merge layout) into parent and binds it. */
    public static MosaicCardBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        inflater.inflate(R.layout.mosaic_card, parent);
        return bind(parent);
    }

    public static MosaicCardBinding bind(View rootView) {
        // With only one view to check, the ID is used directly and no id variable is needed to
        // report which lookup failed.
        InspirationalMosaicCardView card = ViewBindings.findChildViewById(rootView, R.id.mosaic_card);
        if (card == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(R.id.mosaic_card)));
        }
        return new MosaicCardBinding(rootView, card);
    }
}
