package app.view.binding;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import living.design.widget.Button;

import androidx.viewbinding.ViewBinding;

/**
 * Binding that keeps only the root and the TextView. All three Button arguments are dropped.
 */
public final class ButtonListBinding implements ViewBinding {
    public final View root;
    public final TextView textView;

    public ButtonListBinding(View view, Button button, RecyclerView recyclerView, Button button2, TextView textView, Button button3) {
        this.root = view;
        this.textView = textView;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
