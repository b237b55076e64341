/*
 * Holds the analytics context that the auth helpers attach to their events.
 */
package app.auth.util;

import com.miroro.analytics.schema.ContextEnum;

public final class ContextNames {

    public static final ContextEnum accountContext = ContextEnum.account;
}
