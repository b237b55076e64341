/*
 * Formats string resources with styled arguments and combines text providers lazily.
 */
package app.styledtext;

import android.text.SpannableString;

import app.module3.PlatformApi;

public interface SpannedFormatter extends PlatformApi {
    SpannableString formatString(int resId, StyledString... textProviders);

    LazySpannable combine(TextProvider... providers);


}
