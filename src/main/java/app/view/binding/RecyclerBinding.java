/*
 * Binding holder for a layout with a TextView and a RecyclerView; the constructor stores only the
 * root, which getRoot returns.
 */
package app.view.binding;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

public final class RecyclerBinding implements ViewBinding {
    public final View root;

    public RecyclerBinding(View view, TextView textView, RecyclerView recyclerView) {
        this.root = view;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
