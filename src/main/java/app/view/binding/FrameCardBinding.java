/*
 * Binds a frame card layout whose root is a FrameLayout holding text views, image views, a card
 * and a ConstraintLayout. inflate creates the layout without attaching it and checks seven
 * children by literal or named ID through ViewFinder, then constructs the binding. The fields keep
 * the first TextView, the first ImageView and the second and third TextViews, which the
 * testimonial getters expose under other names.
 */
package app.view.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import android.view.ViewGroup;

import com.miroro.android.seller.R;
import living.design.widget.Card;

import androidx.viewbinding.ViewBinding;
import views.ViewFinder;

public final class FrameCardBinding implements ViewBinding {
    /**
     * The root is typed FrameLayout because inflate casts the inflated view to it; a layout whose
     * top view is not a FrameLayout would fail that cast.
     */
    public final FrameLayout root;
    public final TextView textView;
    public final ImageView imageView;
    public final TextView secondTextView;
    public final TextView thirdTextView;

    /**
     * Only textView, imageView, textView2 and textView3 are kept; imageView2, card and
     * constraintLayout are checked by inflate but not stored.
     */
    public FrameCardBinding(FrameLayout frameLayout, TextView textView, ImageView imageView, ImageView imageView2, TextView textView2, TextView textView3, Card card, ConstraintLayout constraintLayout) {
        this.root = frameLayout;
        this.textView = textView;
        this.imageView = imageView;
        this.secondTextView = textView2;
        this.thirdTextView = textView3;
    }

    public static FrameCardBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // attachToRoot is false, so the new layout is not added to viewGroup; getRoot has to be
        // added to a parent before it shows on screen.
        View inflate = layoutInflater.inflate(R.layout.frame_card, viewGroup, false);
        // i tracks the ID being checked, so the exception after the nested checks names the first
        // absent child rather than the last one tried.
        int i = 2131362577;
        TextView textView = (TextView) ViewFinder.findChildViewById(2131362577, inflate);
        if (textView != null) {
            i = 2131363247;
            ImageView imageView = (ImageView) ViewFinder.findChildViewById(2131363247, inflate);
            if (imageView != null) {
                i = 2131365124;
                ImageView imageView2 = (ImageView) ViewFinder.findChildViewById(2131365124, inflate);
                if (imageView2 != null) {
                    i = 2131365125;
                    TextView textView2 = (TextView) ViewFinder.findChildViewById(2131365125, inflate);
                    if (textView2 != null) {
                        i = 2131365126;
                        TextView textView3 = (TextView) ViewFinder.findChildViewById(2131365126, inflate);
                        if (textView3 != null) {
                            i = R.id.card;
                            Card card = (Card) ViewFinder.findChildViewById(R.id.card, inflate);
                            if (card != null) {
                                i = 2131365335;
                                ConstraintLayout constraintLayout = (ConstraintLayout) ViewFinder.findChildViewById(2131365335, inflate);
                                if (constraintLayout != null) {
                                    // The cast to FrameLayout happens only after every one of the
                                    // seven children was found.
                                    return new FrameCardBinding((FrameLayout) inflate, textView, imageView, imageView2, textView2, textView3, card, constraintLayout);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if the first TextView and ImageView are present but the second ImageView is
        // not, i holds that second ImageView's ID here and the remaining four children are never
        // looked up.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    /** The testimonial card's names for the stored views: title, author and body text and icon. */
    public final TextView getTestimonialTitle() {
        return textView;
    }

    public final TextView getTestimonialAuthor() {
        return secondTextView;
    }

    public final TextView getTestimonialBody() {
        return thirdTextView;
    }

    public final ImageView getIcon() {
        return imageView;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
