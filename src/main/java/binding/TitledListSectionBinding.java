/*
 * Wraps a titled list section with the same constructor shape as TitledListBinding: root and title
 * are kept, while the RecyclerView and Button are not stored.
 */
package binding;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import living.design.widget.Button;

import androidx.viewbinding.ViewBinding;

public final class TitledListSectionBinding implements ViewBinding {
    public final View rootView;
    public final TextView title;

    public TitledListSectionBinding(View view, TextView textView, RecyclerView recyclerView, Button button) {
        this.rootView = view;
        this.title = textView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }
}
