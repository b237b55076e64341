/*
 * Reads strings, formatted strings and a fixed string array from resources.
 */
package app.styledtext;

import kotlin.Pair;

import app.module3.PlatformApi;

public interface StringResources extends PlatformApi {
    String getString(int resId);

    String getFormatted(int resId, Pair<String, ?>... pairs);

    String[] getStringArray2();


}
