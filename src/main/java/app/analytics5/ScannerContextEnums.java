/*
 * Exposes the ContextEnum elriTia value as a shared constant.
 */
package app.analytics5;

import com.miroro.analytics.schema.ContextEnum;

public final class ScannerContextEnums {
    public static final ContextEnum elriTiaContext = ContextEnum.elriTia;
}
