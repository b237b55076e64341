package app.tempo.reviews;

import app.view.binding.ReviewRatingBinding;

import android.widget.AutoCompleteTextView;

import com.miroro.glass.ui.shared.WalmartRatingBar;

import kotlin.jvm.functions.Function1;

import living.design.themed.field.DropdownMenuEndIconDelegate;

/**
 * Runnable that either passes a rating bar to a function (type 0) or removes a text
 * watcher from a text view (other types).
 */
public final class ViewRunnable implements Runnable {
    /**
     * With type 0 a ReviewRatingBinding; otherwise a DropdownIconDelegate whose watcher is
     * removed.
     */
    public final Object source;
    /**
     * With type 0 a Function1 taking the rating bar; otherwise an AutoCompleteTextView.
     */
    public final Object target;
    public final int type;

    public ViewRunnable(int type, Object target, Object source) {
        this.type = type;
        this.target = target;
        this.source = source;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                WalmartRatingBar walmartRatingBar = (WalmartRatingBar) ((ReviewRatingBinding) this.source).ratingBar;
                ((Function1) this.target).invoke(walmartRatingBar);
                return;
            default:
                ((AutoCompleteTextView) this.target).removeTextChangedListener(((DropdownMenuEndIconDelegate) this.source).textWatcher);
                return;
        }
    }
}
