package item.config;

import app.context.DrawableSource;

import candidate.Candidate;

public class ItemConfig implements Candidate {
    public final int pageIndex;
    public final int pageSize;
    public final DrawableSource sortOption;
    public final boolean hasMore;
    public final Integer totalCount;
    public int loadedCount;
    public final boolean isRefreshing;
    public final boolean isEnabled;
    public int cursor;
    public String query;

    // Each set bit of defaultsMask replaces the matching argument with its default value.
    public ItemConfig(int pageIndex, int pageSize, DrawableSource sortOption, boolean hasMore, Integer totalCount, boolean isRefreshing, int cursor, String query, int defaultsMask) {
        // Bits 32 and 256 are not consulted, so loadedCount and isEnabled always start at 0 and
        // true.
        pageIndex = (defaultsMask & 1) != 0 ? 0 : pageIndex;
        pageSize = (defaultsMask & 2) != 0 ? 0 : pageSize;
        sortOption = (defaultsMask & 4) != 0 ? null : sortOption;
        hasMore = (defaultsMask & 8) != 0 ? false : hasMore;
        totalCount = (defaultsMask & 16) != 0 ? null : totalCount;
        isRefreshing = (defaultsMask & 64) != 0 ? false : isRefreshing;
        // A defaulted cursor is -1, unlike the other numeric defaults of 0.
        cursor = (defaultsMask & 128) != 0 ? -1 : cursor;
        query = (defaultsMask & 512) != 0 ? null : query;
        this.pageIndex = pageIndex;
        this.pageSize = pageSize;
        this.sortOption = sortOption;
        this.hasMore = hasMore;
        this.totalCount = totalCount;
        // Always starts at 0 whatever is passed; only later mutation changes it.
        this.loadedCount = 0;
        this.isRefreshing = isRefreshing;
        this.cursor = cursor;
        this.isEnabled = true;
        this.query = query;
    }

    /**
     * Mask 1023 sets bits 0 through 9, so every defaultable field takes its default and the passed
     * values are ignored.
     */
    public ItemConfig() {
        this(0, 0, null, false, null, false, 0, null, 1023);
    }
}
