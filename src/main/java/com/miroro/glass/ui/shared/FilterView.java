package com.miroro.glass.ui.shared;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.core.view.ViewCompat;

import app.listeners.FilterViewAccessibilityDelegate;

/**
 * A filter option that the user turns on and off. Accessibility services hear it as a checkable
 * item with its {@link #checked} state (FilterViewAccessibilityDelegate).
 */
public class FilterView extends LinearLayout {

    /** Whether the filter is applied. */
    public boolean checked;

    public FilterView(Context context) {
        this(context, null);
    }

    public FilterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ViewCompat.setAccessibilityDelegate(this, new FilterViewAccessibilityDelegate(this));
    }
}
