/*
 * Provides static access to the registered StringResources for plain and named-argument strings.
 */
package app.styledtext;

import java.util.Arrays;

import kotlin.Pair;

import app.module3.ApiRegistry;

public final class StringsHelper {
    public static final String getString(int resId) {
        // The module is looked up from ApiRegistry on every call rather than cached.
        return ApiRegistry.getPlatformApi(StringResources.class).getString(resId);
    }

    public static final String getFormatted(int resId, Pair<String, ?>... pairs) {
        int length = pairs.length;
        // The pairs are copied before being passed on as the varargs array.
        return ApiRegistry.getPlatformApi(StringResources.class).getFormatted(resId, Arrays.copyOf(pairs, length));
    }
}
