package app.tempo.reviews;

import android.view.View;

import app.markers.ReviewMultiItemCardInfo;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import ui.binding2.BindingViewHolder;

/**
 * Click listener that invokes a function with either a review card and 0 (type 0)
 * or the position of a view holder (other types).
 */
public final class FunctionClickListener implements View.OnClickListener {
    /**
     * 0 expects a Function2 and a ReviewMultiItemCardInfo; any other value expects a Function1 and
     * a BindingViewHolder.
     */
    public final int type;
    public final Function function;
    public final Object target;

    public FunctionClickListener(Function function, Object obj, int i) {
        this.type = i;
        this.function = function;
        this.target = obj;
    }

    /**
     * Invokes the function with the card and 0, or with the position of the view holder.
     *
     * @param view The view that was clicked.
     */
    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                ((Function2) this.function).invoke((ReviewMultiItemCardInfo) this.target, (Integer) 0);
                return;
            default:
                // Read at click time; may be null when the holder is no longer bound.
                Integer positionOrNull = ((BindingViewHolder) this.target).getPositionOrNull();
                ((Function1) this.function).invoke(positionOrNull);
                return;
        }
    }
}
