/*
 * Formats a string resource with styled arguments using the registered SpannedFormatter.
 */
package app.styledtext;

import android.text.SpannableString;

import java.util.Arrays;

import app.module3.ApiRegistry;

public final class Spans {
    public static final SpannableString format(int resId, StyledString... args) {
        // The formatter is looked up again on each call, so no instance is kept here.
        SpannedFormatter formatter = ApiRegistry.getPlatformApi(SpannedFormatter.class);
        int length = args.length;
        return formatter.formatString(resId, Arrays.copyOf(args, length));
    }
}
