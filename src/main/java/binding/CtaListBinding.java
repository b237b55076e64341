/*
 * Wraps a list layout, keeping only its root view and its title text view.
 */
package binding;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import living.design.widget.Button;

import androidx.viewbinding.ViewBinding;

public final class CtaListBinding implements ViewBinding {
    public final View rootView;
    public final TextView title;

    /**
     * title is the second TextView, and the button, RecyclerView and first TextView are not
     * stored.
     */
    public CtaListBinding(View view, Button button, RecyclerView recyclerView, TextView textView, TextView textView2) {
        this.rootView = view;
        this.title = textView2;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }
}
