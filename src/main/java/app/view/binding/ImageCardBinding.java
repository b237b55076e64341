package app.view.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import living.design.widget.Button;
import living.design.widget.Card;

import androidx.viewbinding.ViewBinding;

/**
 * Binding in which layout is the second ConstraintLayout argument, not the first. Every other
 * child passed in is discarded.
 */
public final class ImageCardBinding implements ViewBinding {
    public final View root;
    public final ConstraintLayout layout;

    public ImageCardBinding(View view, Card card, Button button, TextView textView, ConstraintLayout constraintLayout, View view2, Button button2, RecyclerView recyclerView, ImageView imageView, ConstraintLayout constraintLayout2, ImageView imageView2) {
        this.root = view;
        this.layout = constraintLayout2;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
