/*
 * requireKey throws IllegalArgumentException for a bundle without the key. isValid removes spaces,
 * dots, commas and hyphens, uppercases the id, then checks its last character against a modulo-11
 * check computed from the numeric body. Any exception is logged and makes the id invalid.
 */
package app.ui2;

import android.os.Bundle;

import java.util.Locale;

import logging.Logger3;

import kotlin.text.Regex;

public final class NationalIdValidator {
    public static void requireKey(Bundle bundle, String str) {
        if (!bundle.containsKey(str)) {
            throw new IllegalArgumentException("Bundle must contain ".concat(str));
        }
    }

    /** Checks the trailing check digit (0-9 or K) against the numeric body of the id. */
    public static boolean isValid(String str) {
        char charAt;
        try {
            String replace = new Regex("[ .,-]").replace(str.toUpperCase(Locale.ROOT), "");
            // Empty input fails substring, and a body that is not an integer or too large for an
            // int fails parseInt; both end as false.
            int parseInt = Integer.parseInt(replace.substring(0, replace.length() - 1));
            char charAt2 = replace.charAt(replace.length() - 1);
            int position = 0;
            int sum = 1;
            while (parseInt != 0) {
                // Digits are weighted 9, 8, 7, 6, 5, 4 from the rightmost digit, repeating, and
                // the sum starts at 1. Example: body 12 gives (2*9+1)%11 = 8, then (1*8+8)%11 = 5.
                sum = (((parseInt % 10) * (9 - (position % 6))) + sum) % 11;
                parseInt /= 10;
                position++;
            }
            if (sum != 0) {
                // Sums 1 to 10 map to the characters '0' to '9', so a sum of 5 gives '4' and
                // "12-4" is valid.
                charAt = (char) (47 + sum);
            } else {
                charAt = 'K';
            }
            return charAt2 == charAt;
        } catch (NumberFormatException e2) {
            Logger3.error("NationalIdTextWatcher", e2.toString(), null);
            return false;
        } catch (Exception e3) {
            Logger3.error("NationalIdTextWatcher", e3.toString(), null);
            return false;
        }
    }
}
