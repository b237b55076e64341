package app.view.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.miroro.glass.ui.shared.WalmartRatingBar;

import living.design.widget.Button;

import androidx.viewbinding.ViewBinding;

/**
 * Binding in which imageView is the second ImageView argument. The button and rating bar are kept,
 * and the two text views are dropped.
 */
public final class RatingCardBinding implements ViewBinding {
    public final View root;
    public final Button button;
    public final ImageView imageView;
    public final WalmartRatingBar ratingBar;

    public RatingCardBinding(View view, ConstraintLayout constraintLayout, ImageView imageView, Button button, TextView textView, ImageView imageView2, WalmartRatingBar walmartRatingBar, TextView textView2) {
        this.root = view;
        this.button = button;
        this.imageView = imageView2;
        this.ratingBar = walmartRatingBar;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
