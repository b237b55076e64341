/*
 * Rejects typing or pasting that would leave the field in a form the regex does not match.
 */
package app.seller.util;

import android.text.InputFilter;
import android.text.Spanned;

import kotlin.text.Regex;
import kotlin.text.StringsKt;

/**
 * InputFilter that rejects an edit unless the resulting text matches the regex.
 */
public final class RegexInputFilter implements InputFilter {

    public final Regex regex;

    public RegexInputFilter(Regex regex) {
        this.regex = regex;
    }

    @Override
    public final CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // The candidate text is dest with the replaced range swapped for the new chars. With regex
        // \d{0,3} and "12", typing "3" gives "123", which matches, and null keeps the edit. Typing
        // "a" gives "12a", and "" discards the insert.
        return this.regex.matches(StringsKt.replaceRange(dest, dstart, dend, source.subSequence(start, end))) ? null : "";
    }
}
