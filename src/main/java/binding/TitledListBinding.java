/*
 * Wraps a titled list layout, keeping the root and title; the RecyclerView and Button arguments
 * are not stored.
 */
package binding;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import living.design.widget.Button;

import androidx.viewbinding.ViewBinding;

public final class TitledListBinding implements ViewBinding {
    public final View rootView;
    public final TextView title;

    public TitledListBinding(View view, TextView textView, RecyclerView recyclerView, Button button) {
        this.rootView = view;
        this.title = textView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }
}
