/*
 * Binding holder for a grid product tile layout that keeps the root and the GridProductTileView;
 * the TextView and Button passed to the constructor are not stored, so only the tile is reachable
 * as a field.
 */
package app.view.binding;

import android.view.View;
import android.widget.TextView;

import com.miroro.glass.ui.product.tile.GridProductTileView;

import living.design.widget.Button;

import androidx.viewbinding.ViewBinding;

public final class GridTileBinding implements ViewBinding {
    public final View root;
    public final GridProductTileView productTile;

    public GridTileBinding(View view, GridProductTileView gridProductTileView, TextView textView, Button button) {
        this.root = view;
        this.productTile = gridProductTileView;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
