package app.view.binding;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import living.design.widget.Button;

import androidx.viewbinding.ViewBinding;

/**
 * Binding that keeps only the root. Both RecyclerViews, the Button and the TextViews are
 * discarded.
 */
public final class ListBinding implements ViewBinding {
    public final View root;

    public ListBinding(View view, RecyclerView recyclerView, Button button, RecyclerView recyclerView2, TextView textView, TextView textView2) {
        this.root = view;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
