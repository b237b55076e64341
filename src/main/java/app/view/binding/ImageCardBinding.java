/*
 * Binds a card layout with a header holding an icon and title, primary and secondary buttons, a
 * background image, a spacer view, an inner layout and a RecyclerView list. inflate attaches the
 * layout to a parent and passes the parent to bind. bind checks ten child IDs in turn and either
 * builds the binding or throws naming the first one missing. The parent becomes the binding's
 * root.
 */
package app.view.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import living.design.widget.Button;
import living.design.widget.Card;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miroro.android.seller.R;

/**
 * Binding of layout image_card (the services list card). layout is the second ConstraintLayout
 * argument; the first is the header.
 */
public final class ImageCardBinding implements ViewBinding {
    public final View root;
    /**
     * layout comes from the tenth constructor argument and header from the fifth, so the two
     * ConstraintLayouts must not be swapped when the constructor is called.
     */
    public final ConstraintLayout layout;
    public final Card card;
    public final Button buttonPrimary;
    public final TextView title;
    public final ConstraintLayout header;
    /**
     * cornerElevationSpacer is typed as plain View, so any view type carrying that ID passes the
     * lookup.
     */
    public final View cornerElevationSpacer;
    public final Button buttonSecondary;
    public final RecyclerView servicesList;
    public final ImageView headerIcon;
    public final ImageView backgroundImage;

    /**
     * Argument order matches bind's lookup order, so views of the same type are told apart only by
     * position: the first Button is primary, the first ImageView is the header icon.
     */
    public ImageCardBinding(View view, Card card, Button button, TextView textView, ConstraintLayout constraintLayout, View view2, Button button2, RecyclerView recyclerView, ImageView imageView, ConstraintLayout constraintLayout2, ImageView imageView2) {
        this.root = view;
        this.layout = constraintLayout2;
        this.card = card;
        this.buttonPrimary = button;
        this.title = textView;
        this.header = constraintLayout;
        this.cornerElevationSpacer = view2;
        this.buttonSecondary = button2;
        this.servicesList = recyclerView;
        this.headerIcon = imageView;
        this.backgroundImage = imageView2;
    }

    /** Inflates layout image_card into parent, which becomes the binding's root. */
    public static ImageCardBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // The two-argument inflate attaches to the non-null parent, so bind searches for the
        // children inside parent.
        inflater.inflate(R.layout.image_card, parent);
        return bind(parent);
    }

    /** Binds the views of layout image_card that were inflated into root. */
    public static ImageCardBinding bind(View root) {
        // Each lookup runs only after the previous one succeeded, so when a lookup fails id is
        // left at the first absent ID.
        int id = R.id.card;
        Card card = ViewBindings.findChildViewById(root, id);
        if (card != null) {
            id = R.id.button_primary;
            Button buttonPrimary = ViewBindings.findChildViewById(root, id);
            if (buttonPrimary != null) {
                id = R.id.title;
                TextView title = ViewBindings.findChildViewById(root, id);
                if (title != null) {
                    id = R.id.header;
                    ConstraintLayout header = ViewBindings.findChildViewById(root, id);
                    if (header != null) {
                        id = R.id.corner_elevation_spacer;
                        View spacer = ViewBindings.findChildViewById(root, id);
                        if (spacer != null) {
                            id = R.id.button_secondary;
                            Button buttonSecondary = ViewBindings.findChildViewById(root, id);
                            if (buttonSecondary != null) {
                                id = R.id.services_list;
                                RecyclerView servicesList = ViewBindings.findChildViewById(root, id);
                                if (servicesList != null) {
                                    id = R.id.header_icon;
                                    ImageView headerIcon = ViewBindings.findChildViewById(root, id);
                                    if (headerIcon != null) {
                                        // The inner layout uses R.id.layout and is checked ninth,
                                        // after the header icon and before the background image.
                                        id = R.id.layout;
                                        ConstraintLayout layout = ViewBindings.findChildViewById(root, id);
                                        if (layout != null) {
                                            id = R.id.background_image;
                                            ImageView backgroundImage = ViewBindings.findChildViewById(root, id);
                                            if (backgroundImage != null) {
                                                return new ImageCardBinding(root, card, buttonPrimary, title, header, spacer, buttonSecondary, servicesList, headerIcon, layout, backgroundImage);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: with every view present except services_list, id is R.id.services_list here,
        // and header_icon, layout and background_image are never looked up.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
