/*
 * Static view helpers. One helper registers a window-insets listener that gives a callback the
 * view's padding as it was at registration. The others convert dp to pixels, find a content
 * container, test right-to-left layout and map tint-mode codes to PorterDuff modes. The insets
 * path works with t_2: if the view is not yet attached, t_2 waits for attachment and then requests
 * insets, so the callback still runs once the view is in a window.
 */
package com.google.android.material.internal;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorCompat;
import androidx.core.view.WindowInsetsCompat;

import android.content.Context;
import android.graphics.PorterDuff;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import java.util.WeakHashMap;

public final class s_2 {

    // Receives window insets together with a copy of the view's initial relative padding.
    public interface b_2 {
        WindowInsetsCompat a(View view, WindowInsetsCompat insets, c_2 initialPadding);
    }

    // Relative padding: a = start, b = top, c = end, d = bottom.
    public static final class c_2 {
        public int a;
        public int b;
        public int c;
        public int d;
    }

    // Snapshots the view's relative padding and passes a fresh copy of it to the listener on every insets pass.
    public static void a(final View view, final b_2 listener) {
        WeakHashMap<View, ViewPropertyAnimatorCompat> viewMap = ViewCompat.a;
        // The padding is read once, at registration, so padding that the callback itself applies
        // later is never fed back in as the starting value of the next insets pass.
        final c_2 padding = new c_2();
        padding.a = ViewCompat.getPaddingStart(view);
        padding.b = view.getPaddingTop();
        padding.c = ViewCompat.getPaddingEnd(view);
        padding.d = view.getPaddingBottom();

        ViewCompat.setOnApplyWindowInsetsListener(
            view,
            new OnApplyWindowInsetsListener() {
                @Override
                public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
                    // A new c_2 on each pass lets the callback change its copy freely without
                    // altering the stored snapshot. The callback's return value becomes this
                    // listener's result.
                    c_2 initial = new c_2();
                    initial.a = padding.a;
                    initial.b = padding.b;
                    initial.c = padding.c;
                    initial.d = padding.d;
                    return listener.a(v, insets, initial);
                }
            }
        );

        // Insets can only be requested for an attached view. Otherwise t_2 defers the request
        // until the view is attached.
        if (ViewCompat.isAttachedToWindow(view)) {
            ViewCompat.requestApplyInsets(view);
        } else {
            view.addOnAttachStateChangeListener(new t_2());
        }
    }

    /**
     * Scales by the display density, e.g. 8 dp at density 2.0 gives 16.0 pixels.
     */
    public static float b(Context context, int dp) {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dp,
            context.getResources().getDisplayMetrics()
        );
    }

    /**
     * Looks for the android.R.id.content container from the hierarchy root. If it is absent, the
     * root itself is used when it is a ViewGroup other than the view. Otherwise, or for a null
     * view, the result is null.
     */
    public static android.view.ViewGroup c(View view) {
        if (view == null) return null;

        View root = view.getRootView();
        android.view.ViewGroup content = (android.view.ViewGroup) root.findViewById(android.R.id.content);
        if (content != null) return content;

        if (root != view && root instanceof android.view.ViewGroup) {
            return (android.view.ViewGroup) root;
        }
        return null;
    }

    /**
     * True only when the resolved layout direction is RTL.
     */
    public static boolean d(View view) {
        WeakHashMap<View, ViewPropertyAnimatorCompat> viewMap = ViewCompat.a;
        return ViewCompat.getLayoutDirection(view) == View.LAYOUT_DIRECTION_RTL;
    }

    // Maps a tint mode attribute value to a PorterDuff mode, falling back to the given mode.
    public static PorterDuff.Mode e(int value, PorterDuff.Mode fallback) {
        switch (value) {
            case 3:
                return PorterDuff.Mode.SRC_OVER;
            case 5:
                return PorterDuff.Mode.SRC_IN;
            case 9:
                return PorterDuff.Mode.SRC_ATOP;
            case 14:
                return PorterDuff.Mode.MULTIPLY;
            case 15:
                return PorterDuff.Mode.SCREEN;
            case 16:
                return PorterDuff.Mode.ADD;
            // Any unmatched value, such as 0, yields the caller's fallback.
            default:
                return fallback;
        }
    }
}
