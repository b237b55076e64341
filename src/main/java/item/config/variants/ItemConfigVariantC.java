/*
 * Subclass of ItemConfig with no members of its own; its constructor hands all nine arguments,
 * defaultsMask included, to the ItemConfig constructor.
 */
package item.config.variants;

import app.context.DrawableSource;

import item.config.ItemConfig;

public final class ItemConfigVariantC extends ItemConfig {
    public ItemConfigVariantC(int pageIndex, int pageSize, DrawableSource sortOption, boolean hasMore, Integer totalCount, boolean isRefreshing, int cursor, String query, int defaultsMask) {
        super(pageIndex, pageSize, sortOption, hasMore, totalCount, isRefreshing, cursor, query, defaultsMask);
    }
}
