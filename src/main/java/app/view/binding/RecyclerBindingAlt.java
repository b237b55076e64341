package app.view.binding;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

/**
 * Binding with the same shape as RecyclerBinding. Only the root is stored.
 */
public final class RecyclerBindingAlt implements ViewBinding {
    public final View root;

    public RecyclerBindingAlt(View view, TextView textView, RecyclerView recyclerView) {
        this.root = view;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
