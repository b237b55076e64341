package com.miroro.glass.ui.product.tile.carousel;

import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

public abstract class CarouselItemStyle {
    public final Drawable background;
    public final float elevation;
    public final boolean hasShadow;
    public final Rect padding;
    public final int shadowColor;
    public final int shadowOffsetX;
    public final int shadowOffsetY;
    public final int shadowRadius;

    /**
     * The int passed in is ignored: color is always -1 and the background is always a
     * ColorDrawable(-1). Flags 24 set neither default bit, so the given empty Rect and drawable
     * are kept.
     */
    public static final class PlainColorBackgroundStyle extends CarouselItemStyle {
        public final int color;

        public PlainColorBackgroundStyle() {
            this(0);
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof PlainColorBackgroundStyle)) {
                return false;
            }
            return this.color == ((PlainColorBackgroundStyle) obj).color;
        }

        @Override
        public int hashCode() {
            return Integer.hashCode(this.color);
        }

        @Override
        public String toString() {
            return new StringBuilder("PlainColorBackgroundStyle(color=").append(this.color).append(")").toString();
        }

        public PlainColorBackgroundStyle(int i) {
            super(new Rect(), new ColorDrawable(-1), 24);
            this.color = -1;
        }
    }

    /**
     * Every shadow field is always zero or false here, so no subclass shown can turn on a shadow.
     * padding and background come only from the arguments and the flags.
     */
    public CarouselItemStyle(Rect rect, ColorDrawable colorDrawable, int flags) {
        // Bits 0x40 and 0x80 select the default padding and background.
        Rect rect2 = (flags & 64) != 0 ? new Rect() : rect;
        // With bit 0x80 set, background is null even when a drawable is passed.
        ColorDrawable colorDrawable2 = (flags & 128) != 0 ? null : colorDrawable;
        this.padding = rect2;
        this.background = colorDrawable2;
        this.hasShadow = false;
        this.shadowRadius = 0;
        this.shadowOffsetX = 0;
        this.shadowOffsetY = 0;
        this.shadowColor = 0;
        this.elevation = 0.0f;
    }

    public static final class UndefinedBackgroundStyle extends CarouselItemStyle {
        /**
         * Flags 255 set both default bits, so UNDEFINED has an empty Rect for padding and a null
         * background.
         */
        public static final UndefinedBackgroundStyle UNDEFINED = new UndefinedBackgroundStyle(null, null, 255);

        @Override
        public boolean equals(Object obj) {
            // Every UndefinedBackgroundStyle is equal to every other one, which is why hashCode
            // returns a constant.
            return this == obj || (obj instanceof UndefinedBackgroundStyle);
        }

        @Override
        public int hashCode() {
            return 356384905;
        }

        @Override
        public String toString() {
            return "UndefinedStyle";
        }

        public UndefinedBackgroundStyle(Rect rect, ColorDrawable colorDrawable, int flags) {
            super(rect, colorDrawable, flags);
        }
    }
}
