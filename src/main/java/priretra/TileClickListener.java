/*
 * Passes one fixed tile to its grid's tile-click function whenever the attached view is clicked.
 */
package priretra;

import android.view.View;

import com.miroro.glass.tempo.shared.component.priretra.ui.view.PrireTraView;

import seller.events3.PrireTraItem;

public final class TileClickListener implements View.OnClickListener {

    public final PrireTraView grid;
    public final PrireTraItem tile;

    public TileClickListener(PrireTraView prireTraView, PrireTraItem prireTraItem) {
        this.grid = prireTraView;
        this.tile = prireTraItem;
    }

    @Override
    public final void onClick(View view) {
        // getOnTileClick is read at click time, so a function set on the grid after construction
        // is the one called. The clicked view is ignored.
        this.grid.getOnTileClick().invoke(this.tile);
    }
}
