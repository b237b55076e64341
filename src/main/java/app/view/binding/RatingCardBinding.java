/*
 * Binds a rating banner card made of a content layout, a close ImageView, a CTA button, a
 * subtitle, a banner image, a rating bar and a title. bind checks those seven IDs in order and
 * either constructs the binding or throws naming the first missing one. The binding keeps the
 * button, the banner image and the rating bar. Callers inflate the layout before calling bind.
 */
package app.view.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.miroro.glass.ui.shared.WalmartRatingBar;

import living.design.widget.Button;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miroro.android.seller.R;

/**
 * Binding of layout fragment_write_a_review_banner_rating_card_view, in which imageView is the
 * second ImageView argument. The button and rating bar (also kept as rating) are kept, and the two
 * text views are dropped.
 */
public final class RatingCardBinding implements ViewBinding {
    public final View root;
    public final Button button;
    /**
     * imageView is the view found by R.id.banner_image, not the close button.
     */
    public final ImageView imageView;
    public final WalmartRatingBar ratingBar;
    public final WalmartRatingBar rating;

    /**
     * Argument order follows bind's lookup order; the two ImageViews and the two TextViews are
     * told apart only by position.
     */
    public RatingCardBinding(View view, ConstraintLayout constraintLayout, ImageView imageView, Button button, TextView textView, ImageView imageView2, WalmartRatingBar walmartRatingBar, TextView textView2) {
        this.root = view;
        this.button = button;
        this.imageView = imageView2;
        this.ratingBar = walmartRatingBar;
        this.rating = walmartRatingBar;
    }

    /** Binds the views of the rating card layout that were inflated into root. */
    public static RatingCardBinding bind(View root) {
        int id = R.id.banner_content;
        ConstraintLayout content = ViewBindings.findChildViewById(root, id);
        if (content != null) {
            id = R.id.close_button;
            // The close control is an ImageView; it is required here even though the binding does
            // not keep it.
            ImageView closeButton = ViewBindings.findChildViewById(root, id);
            if (closeButton != null) {
                id = R.id.cta_button;
                Button ctaButton = ViewBindings.findChildViewById(root, id);
                if (ctaButton != null) {
                    id = R.id.subtitle;
                    TextView subtitle = ViewBindings.findChildViewById(root, id);
                    if (subtitle != null) {
                        id = R.id.banner_image;
                        ImageView image = ViewBindings.findChildViewById(root, id);
                        if (image != null) {
                            id = R.id.rating_bar;
                            WalmartRatingBar ratingBar = ViewBindings.findChildViewById(root, id);
                            if (ratingBar != null) {
                                id = R.id.title;
                                TextView title = ViewBindings.findChildViewById(root, id);
                                if (title != null) {
                                    return new RatingCardBinding(root, content, closeButton, ctaButton, subtitle, image, ratingBar, title);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: content, close button and CTA found but subtitle absent: id is R.id.subtitle,
        // and the banner image, rating bar and title are never checked.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
