package app.view.binding;

import android.view.View;

import com.miroro.glass.tempo.shared.component.inspirationalmosaic.ui.view.InspirationalMosaicCardView;

import androidx.viewbinding.ViewBinding;

/**
 * Binding that stores only the root, even though the mosaic card view is passed in.
 */
public final class MosaicCardBinding implements ViewBinding {
    public final View root;

    public MosaicCardBinding(View view, InspirationalMosaicCardView inspirationalMosaicCardView) {
        this.root = view;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
