/*
 * Holds a SpannableString that stands in as text until it is resolved. At that point its format
 * arguments are built against a Context and passed to a formatter. Until then, every CharSequence
 * and Spannable call goes to the wrapped string. The formatter and the argument providers are
 * supplied by the caller, but the string resource id stays fixed.
 */
package app.styledtext;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;

import com.miroro.android.seller.R;
import java.util.ArrayList;
import java.util.Arrays;

public final class LazySpannable implements LazyCharSequence, Spannable {

    public final TextProvider[] formatArgs;
    public final SpannableString spannedSource;
    public final SpannableString text;
    public final SpannableResourceResolver formatter;
    /**
     * Every instance formats with this one resource id, so the constructor cannot change the
     * template.
     */
    public final int formatResId = R.string.lazy_spannable_text;

    public LazySpannable(SpannableString spannableString, SpannableResourceResolver formatter, TextProvider[] formatArgs) {
        this.spannedSource = spannableString;
        this.formatter = formatter;
        this.formatArgs = formatArgs;
        // text and spannedSource refer to the same object, so spans set through this wrapper also
        // appear on the caller's SpannableString.
        this.text = spannableString;
    }

    @Override
    public CharSequence resolve(Context context) {
        TextProvider[] providers = this.formatArgs;
        ArrayList<StyledString> arrayList = new ArrayList<>(providers.length);
        for (TextProvider provider : providers) {
            arrayList.add(provider.build(context));
        }
        StyledString[] styledStringArr = arrayList.toArray(new StyledString[0]);
        // The copy hands the formatter its own array rather than the one built from the list.
        return this.formatter.formatString(this.formatResId, Arrays.copyOf(styledStringArr, styledStringArr.length));
    }

    @Override
    public char charAt(int index) {
        return this.text.charAt(index);
    }

    @Override
    public int getSpanEnd(Object span) {
        return this.text.getSpanEnd(span);
    }

    @Override
    public int getSpanFlags(Object span) {
        return this.text.getSpanFlags(span);
    }

    @Override
    public int getSpanStart(Object span) {
        return this.text.getSpanStart(span);
    }

    @Override
    public <T> T[] getSpans(int start, int end, Class<T> type) {
        return this.text.getSpans(start, end, type);
    }

    @Override
    public int length() {
        return this.text.length();
    }

    @Override
    public int nextSpanTransition(int start, int limit, Class type) {
        return this.text.nextSpanTransition(start, limit, type);
    }

    @Override
    public void removeSpan(Object span) {
        this.text.removeSpan(span);
    }

    @Override
    public void setSpan(Object span, int start, int end, int flags) {
        // This changes the shared SpannableString itself, not a copy.
        this.text.setSpan(span, start, end, flags);
    }

    @Override
    public CharSequence subSequence(int start, int end) {
        return this.text.subSequence(start, end);
    }

    @Override
    public String toString() {
        // Returns the plain characters of the source string without any of its spans.
        return this.spannedSource.toString();
    }
}
