package app.view.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miroro.android.seller.R;

/**
 * Binding of layout text_pair (the packages view). textView is the second TextView argument; the
 * first one is the label.
 */
public final class TextPairBinding implements ViewBinding {
    public final View root;
    public final TextView textView;
    public final TextView label;
    public final RecyclerView recyclerView;

    public TextPairBinding(View view, TextView textView, TextView textView2, RecyclerView recyclerView) {
        this.root = view;
        this.textView = textView2;
        this.label = textView;
        this.recyclerView = recyclerView;
    }

    /** Inflates layout text_pair into parent, which becomes the binding's root. */
    public static TextPairBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        inflater.inflate(R.layout.text_pair, parent);
        return bind(parent);
    }

    /** Binds the views of layout text_pair that were inflated into root. */
    public static TextPairBinding bind(View root) {
        int id = R.id.label;
        TextView label = ViewBindings.findChildViewById(root, id);
        if (label != null) {
            id = R.id.text;
            TextView text = ViewBindings.findChildViewById(root, id);
            if (text != null) {
                id = R.id.recycler_view;
                RecyclerView recyclerView = ViewBindings.findChildViewById(root, id);
                if (recyclerView != null) {
                    return new TextPairBinding(root, label, text, recyclerView);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
