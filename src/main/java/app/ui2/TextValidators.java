/*
 * String checks that sort typed sign-in input into phone number or email, plus helpers for
 * clickable spans, accessibility focus, last-four masking and camel case. The phone checks share
 * stripSymbols, so they judge only the ASCII letters, digits and '+' that remain.
 */
package app.ui2;

import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

import java.util.List;
import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

public final class TextValidators {
    /** Moves the screen reader's focus to the view, so that it is read out next. */
    public static final void requestAccessibilityFocus(View view) {
        view.performAccessibilityAction(AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null);
    }

    /**
     * Matches ignore case and only the first match is spanned, for example "here" in "Tap Here"
     * spans 4 to 8. With a null str or onClick, the input is returned unchanged; otherwise a new
     * SpannableString is returned, even when nothing matches.
     */
    public static final CharSequence addClickableSpan(CharSequence charSequence, String str, Function0<Unit> onClick) {
        if (str != null && onClick != null) {
            SpannableString spannableString = new SpannableString(charSequence);
            int index = StringsKt.indexOf(spannableString, str, 0, true);
            // A match anywhere, including at index 0, gets a span.
            if (index >= 0) {
                spannableString.setSpan(new ActionClickableSpan(onClick), index, str.length() + index, 33);
            }
            return spannableString;
        }
        return charSequence;
    }

    /**
     * Null or empty input gives "", four characters or fewer come back whole, and longer input
     * keeps its last four, so "123456" gives "3456".
     */
    public static final String lastFourCharacters(String str) {
        if (str != null && str.length() != 0) {
            if (str.length() >= 5) {
                return str.substring(str.length() - 4);
            }
            return str;
        }
        return "";
    }

    /**
     * Any "@" rules the input out. "(555) 123-4567" strips to "5551234567", which is all digits;
     * "+1 555" strips to "+1555" and passes the second check.
     */
    public static final boolean isPhoneNumber(String str) {
        String stripped = stripSymbols(str);
        if (!TextUtils.isEmpty(str) && !StringsKt.contains(str, "@", false)) {
            if (TextUtils.isDigitsOnly(StringsKt.trim(stripped).toString())) {
                return true;
            }
            // A leading "+" is allowed; this check drops the first character
            // before testing for digits.
            if (stripped.length() > 1 && StringsKt.startsWith(stripped, "+", false) && TextUtils.isDigitsOnly(StringsKt.trim(stripped.substring(1)).toString())) {
                return true;
            }
            return false;
        }
        return false;
    }

    /**
     * Whether text being typed begins as a phone number would: no "@", and its first letter, digit
     * or "+" (symbols such as "(" are skipped) is a digit or a leading "+".
     */
    public static final boolean startsLikePhoneNumber(String str) {
        if (TextUtils.isEmpty(str) || StringsKt.contains(str, "@", false)) {
            return false;
        }
        String stripped = stripSymbols(str);
        return stripped.length() > 0 && (Character.isDigit(stripped.charAt(0)) || stripped.charAt(0) == '+');
    }

    /**
     * Only checks for a non-empty string containing "@"; the rest of the address is not checked.
     */
    public static final boolean isEmail(String str) {
        if (!TextUtils.isEmpty(str) && StringsKt.contains(str, "@", false)) {
            return true;
        }
        return false;
    }

    /**
     * Needs at least three characters after stripping, all of them digits, so "12-3" passes but
     * "+123" fails on its '+'.
     */
    public static final boolean hasMinimumDigits(String str) {
        String stripped = stripSymbols(str);
        return !TextUtils.isEmpty(stripped) && stripped.length() >= 3 && TextUtils.isDigitsOnly(stripped);
    }

    /**
     * A lone "+" counts as international so that typing can begin there; otherwise '+' must be
     * followed only by digits, as in "+44 20" stripped to "+4420".
     */
    public static final boolean isInternationalNumber(String str) {
        String stripped = stripSymbols(str);
        if (!TextUtils.isEmpty(stripped) && stripped.length() == 1 && StringsKt.startsWith(stripped, "+", false)) {
            return true;
        }
        String strippedAgain = stripSymbols(stripped);
        return strippedAgain.length() > 1 && StringsKt.startsWith(strippedAgain, "+", false)
                && TextUtils.isDigitsOnly(StringsKt.trim(strippedAgain.substring(1, strippedAgain.length())).toString());
    }

    /**
     * Drops spaces, punctuation and non-ASCII letters, for example "a.b@c" becomes "abc".
     */
    public static final String stripSymbols(String str) {
        return new Regex("[^a-zA-Z0-9+]").replace(str, "");
    }

    /**
     * Splits on space, newline and tab; the first word is lowercased and every later word is
     * capitalized, so "HELLO big\tWorld" becomes "helloBigWorld". A leading space makes the first
     * word empty, so " foo bar" becomes "FooBar".
     */
    public static final String toCamelCase(String str) {
        if (str.length() == 0) {
            return str;
        }
        List words = StringsKt.split(str, new String[]{" ", "\n", "\t"}, false, 0);
        if (words.isEmpty()) {
            return str;
        }
        StringBuilder sb2 = new StringBuilder(((String) words.get(0)).toLowerCase(Locale.ROOT));
        int size = words.size();
        for (int i = 1; i < size; i++) {
            // An empty word, e.g. from two spaces in a row, is skipped.
            if (((String) words.get(i)).length() == 0) {
                continue;
            }
            String substring = ((String) words.get(i)).substring(0, 1);
            Locale locale = Locale.ROOT;
            sb2.append(substring.toUpperCase(locale));
            String substring2 = ((String) words.get(i)).substring(1);
            sb2.append(substring2.toLowerCase(locale));
        }
        return sb2.toString();
    }
}
