package app.view.binding;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

/**
 * Binding in which textView is the second TextView argument. The first one and the recycler are
 * dropped.
 */
public final class TextPairBinding implements ViewBinding {
    public final View root;
    public final TextView textView;

    public TextPairBinding(View view, TextView textView, TextView textView2, RecyclerView recyclerView) {
        this.root = view;
        this.textView = textView2;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
