/*
 * Exposes three PageEnum values, scanItem, typeBarcode and storeMode, as shared static constants.
 */
package app.analytics5;

import com.miroro.analytics.schema.PageEnum;

public final class ScannerPageEnums {
    public static final PageEnum scanItemPage = PageEnum.scanItem;
    public static final PageEnum typeBarcodePage = PageEnum.typeBarcode;
    public static final PageEnum storeModePage = PageEnum.storeMode;
}
