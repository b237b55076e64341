/*
 * Builds the flat list of product rows for a section: an optional leading spacer, one tile per
 * product, then a trailing control row chosen by the control mode.
 */
package app.playback.queue;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.fulfillment.badge.ItemModel;

import app.sections.ControlMode;
import app.sections.HeaderSection;

import productitems.ProductItem;

public final class QueueItemBuilder {
    public static final ArrayList buildItems(List productList, int columnCount, ControlMode controlMode, boolean enabled, HeaderSection headerSection, boolean selected) {
        ProductItem.SectionItem sectionItem;
        ArrayList arrayList = new ArrayList();
        if (headerSection != null) {
            arrayList.add(new ProductItem.SpacerItem(4));
        }
        Iterator it = productList.iterator();
        while (it.hasNext()) {
            // With more than one column every product becomes a grid tile; otherwise it becomes a
            // large list tile.
            arrayList.add(columnCount > 1 ? new ProductItem.GridProductTileItem((ItemModel) it.next()) : new ProductItem.LargeListProductTileItem((ItemModel) it.next()));
        }
        // Ordinal 1 always appends a FlagItem carrying enabled. Ordinal 0 appends a SectionItem
        // only when enabled is true. Other ordinals append nothing. Example: a header, three
        // products, two columns and ordinal 1 give five items.
        int ordinal = controlMode.ordinal();
        if (ordinal != 0) {
            if (ordinal == 1) {
                arrayList.add(new ProductItem.FlagItem(enabled));
            }
        } else if (enabled) {
            sectionItem = new ProductItem.SectionItem(2);
            sectionItem.setSelected(selected);
            arrayList.add(sectionItem);
        }
        return arrayList;
    }
}
