/*
 * On each click, calls the stored two-argument function with the stored review card and the
 * integer 0, without changing any state between clicks.
 */
package app.tempo.reviews;

import android.view.View;

import app.markers.ReviewMultiItemCardInfo;

import kotlin.jvm.functions.Function2;

/**
 * Click listener that invokes a function with a review card and 0.
 */
public final class Function2ClickListener implements View.OnClickListener {
    public final Function2 function;
    public final ReviewMultiItemCardInfo item;

    public Function2ClickListener(Function2 function2, ReviewMultiItemCardInfo reviewMultiItemCardInfo) {
        this.function = function2;
        this.item = reviewMultiItemCardInfo;
    }

    @Override
    public final void onClick(View view) {
        // The clicked view is ignored, so the second argument is always 0.
        this.function.invoke(this.item, 0);
    }
}
