/*
 * Wraps a layout holding a RecyclerView; only the root view is kept and returned by getRoot.
 */
package binding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

public final class RecyclerBinding implements ViewBinding {
    public final View rootView;

    public RecyclerBinding(View view, RecyclerView recyclerView) {
        this.rootView = view;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }
}
