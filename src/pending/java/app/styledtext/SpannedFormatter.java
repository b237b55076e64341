package app.styledtext;

import android.text.SpannableString;

import app.module3.ApiModule;

public interface SpannedFormatter extends ApiModule {
    /**
     * Formats a string resource with the given styled arguments.
     */
    SpannableString formatString(int resId, StyledString... textProviders);

    LazySpannable combine(TextProvider... providers);


}
