/*
 * Parses color strings leniently and pairs the result with a themed color in a ThemeableColor; a
 * string that cannot be parsed gives a null color.
 */
package app.theme4;

import android.graphics.Color;

import design.foundation.utils.color.ThemedColor;

import glass.platform.tempo.components.support.ThemeableColor;

import kotlin.text.Regex;

public final class ThemeableColors {
    public static final Integer parseColorOrNull(String str) {
        if (str == null) {
            return null;
        }
        try {
            // A bare hex string of 6 to 8 digits gets a leading '#', so "FF0000" parses; a 7-digit
            // string also gets the prefix but parseColor rejects it, and the catch yields null.
            if (new Regex("[0-9A-Fa-f]{6,8}+").matches(str)) {
                str = "#" + str;
            }
            return Integer.valueOf(Color.parseColor(str));
        } catch (Exception unused) {
            return null;
        }
    }

    public static final ThemeableColor createThemeableColor(String str, ThemedColor themedColor) {
        return new ThemeableColor(parseColorOrNull(str), themedColor);
    }
}
