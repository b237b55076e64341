/*
 * Forward-only cursor over a string's UTF-16 code units, returning each as an int in 0 to 0xFFFF;
 * a surrogate pair comes back as two separate units.
 */
package com.landalio;

public final class StringCharReader {
    public static final int HIGH_SURROGATE_START = 0xD800;
    public static final int HIGH_SURROGATE_END = 0xDC00;
    public static final int LOW_SURROGATE_START = 0xDC00;
    public static final int LOW_SURROGATE_END = 0xE000;

    private final String text;
    private final int length;

    private int position;

    public StringCharReader(String text) {
        this.text = text;
        length = text.length();
    }

    public boolean hasNext() {
        return position < length;
    }

    /**
     * Call hasNext first, because past the end charAt throws.
     */
    public int nextChar() {
        char c = text.charAt(position++);
        return c & 0xFFFF;
    }
}
