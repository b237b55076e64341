/*
 * Reads two paging settings once, when the class is first loaded. Each comes from the lazily
 * created paging config in the service locator, through its delegated properties. Later config
 * changes are not seen.
 */
package app.seller.util;

import app.service.locator.PagingConfig;
import app.service.locator.SingletonHolder;

import kotlin.Lazy;
import kotlin.reflect.KProperty;

public final class ConfigValues {

    public static final String pageSizeText;

    public static final int pageLimit;

    /** The page size text again, under the name the returns list reads it by. */
    public static final String versionName;

    public static final ConfigValues INSTANCE = new ConfigValues();

    static {
        Lazy lazy = SingletonHolder.pagingConfig;
        PagingConfig pagingConfig = (PagingConfig) lazy.getValue();
        KProperty<Object>[] properties = PagingConfig.$$delegatedProperties;
        KProperty<Object> kProperty = properties[0];
        // Property slot 0 is the item-load-per-page delegate, stored as decimal text; a value of
        // 20 becomes "20".
        pageSizeText = String.valueOf(((Number) pagingConfig.itemLoadPerPage$delegate.getValue(pagingConfig, kProperty)).intValue());
        versionName = pageSizeText;
        PagingConfig pagingConfig2 = (PagingConfig) lazy.getValue();
        KProperty<Object> kProperty2 = properties[1];
        // Property slot 1 is the remaining-items trigger count, kept as an int.
        pageLimit = ((Number) pagingConfig2.triggerPageLoadOnItemRemaining$delegate.getValue(pagingConfig2, kProperty2)).intValue();
    }
}
