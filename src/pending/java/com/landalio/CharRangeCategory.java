/*
 * Abstract character category that maps values to offsets and back, with three shared instances;
 * categoryOf picks one of them by testing bit masks.
 */
package com.landalio;

public abstract class CharRangeCategory {
    public static final CharRangeCategory ASCII_CATEGORY = new AsciiCategory();
    public static final CharRangeCategory CONTROL_CATEGORY = new ControlCategory();
    public static final CharRangeCategory HIGH_CATEGORY = new BmpRangeCategory();

    public abstract boolean contains(int value);

    public abstract int getMask();

    public abstract int toOffset(int value);

    public abstract int fromOffset(int offset);

    /**
     * Example: 0x41 is ASCII, 0xE9 hits 0x780 and is control, and 0x4E2D hits 0xF800 and is high;
     * zero goes to control, and any negative value has high bits set and goes to high.
     */
    public static CharRangeCategory categoryOf(int value) {
        if (value == 0) {
            return CONTROL_CATEGORY;
        }

        if ((value & 0xF800) != 0) {
            return HIGH_CATEGORY;
        }

        if ( (value & 0x780) != 0) {
            return CONTROL_CATEGORY;
        }

        return ASCII_CATEGORY;
    }
}
