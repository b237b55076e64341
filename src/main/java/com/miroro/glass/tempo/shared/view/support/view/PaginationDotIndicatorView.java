package com.miroro.glass.tempo.shared.view.support.view;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

/**
 * A row of page dots under a paged list: one dot per page, the selected page's dot highlighted.
 * With click-to-scroll on, tapping a dot selects it and tells the {@link DotIndicatorNextListener}
 * which page to scroll to.
 */
public class PaginationDotIndicatorView extends LinearLayout {

    /** Told the page index of a tapped dot. */
    public interface DotIndicatorNextListener {
        void onIndexSelected(int index);
    }

    private static final int DOT_SIZE_DP = 8;
    private static final int DOT_SPACING_DP = 4;
    private static final int SELECTED_COLOR = 0xFF2E2F32;
    private static final int UNSELECTED_COLOR = 0xFFBABBBE;

    private int count;
    private int selectedIndex;
    private boolean clickToScroll;
    private DotIndicatorNextListener dotIndicatorNextListener;

    public PaginationDotIndicatorView(Context context) {
        this(context, null);
    }

    public PaginationDotIndicatorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PaginationDotIndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
    }

    public int getCount() {
        return count;
    }

    /** Shows [count] dots; the selection is kept when it is still in range, else it goes to 0. */
    public void setCount(int count) {
        this.count = Math.max(count, 0);
        if (selectedIndex >= this.count) {
            selectedIndex = 0;
        }
        removeAllViews();
        int size = dp(DOT_SIZE_DP);
        int spacing = dp(DOT_SPACING_DP);
        for (int i = 0; i < this.count; i++) {
            View dot = new View(getContext());
            LayoutParams params = new LayoutParams(size, size);
            params.setMargins(spacing, spacing, spacing, spacing);
            dot.setLayoutParams(params);
            final int index = i;
            dot.setOnClickListener(v -> onDotClicked(index));
            addView(dot);
        }
        updateDots();
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    /** Highlights the dot at [index]; an index outside the dots leaves the selection as it is. */
    public void setSelectedIndex(int index) {
        if (index < 0 || index >= count) {
            return;
        }
        selectedIndex = index;
        updateDots();
    }

    public boolean getClickToScroll() {
        return clickToScroll;
    }

    public void setClickToScroll(boolean clickToScroll) {
        this.clickToScroll = clickToScroll;
    }

    public DotIndicatorNextListener getDotIndicatorNextListener() {
        return dotIndicatorNextListener;
    }

    public void setDotIndicatorNextListener(DotIndicatorNextListener listener) {
        this.dotIndicatorNextListener = listener;
    }

    private void onDotClicked(int index) {
        if (!clickToScroll) {
            return;
        }
        setSelectedIndex(index);
        if (dotIndicatorNextListener != null) {
            dotIndicatorNextListener.onIndexSelected(index);
        }
    }

    private void updateDots() {
        for (int i = 0; i < getChildCount(); i++) {
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(i == selectedIndex ? SELECTED_COLOR : UNSELECTED_COLOR);
            View child = getChildAt(i);
            child.setBackground(dot);
            child.setSelected(i == selectedIndex);
        }
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }
}
