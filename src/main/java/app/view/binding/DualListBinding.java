/*
 * Binding holder for a layout with two RecyclerViews and two TextViews; the constructor stores
 * only the root, which getRoot returns.
 */
package app.view.binding;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

public final class DualListBinding implements ViewBinding {
    public final View root;

    public DualListBinding(View view, RecyclerView recyclerView, TextView textView, RecyclerView recyclerView2, TextView textView2) {
        this.root = view;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
