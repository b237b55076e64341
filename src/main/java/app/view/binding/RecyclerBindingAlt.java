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
 * Binding with the same shape as RecyclerBinding, of layout recycler_alt (the hub and spoke
 * view): a header text over a list.
 */
public final class RecyclerBindingAlt implements ViewBinding {
    public final View root;
    public final TextView headerTextView;
    public final RecyclerView recyclerView;

    public RecyclerBindingAlt(View view, TextView textView, RecyclerView recyclerView) {
        this.root = view;
        this.headerTextView = textView;
        this.recyclerView = recyclerView;
    }

    /** Inflates layout recycler_alt into parent, which becomes the binding's root. */
    public static RecyclerBindingAlt inflate(LayoutInflater inflater, ViewGroup parent) {
        inflater.inflate(R.layout.recycler_alt, parent);
        return bind(parent);
    }

    /** Binds the views of layout recycler_alt that were inflated into root. */
    public static RecyclerBindingAlt bind(View root) {
        int id = R.id.header_text_view;
        TextView headerTextView = ViewBindings.findChildViewById(root, id);
        if (headerTextView != null) {
            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(root, id);
            if (recyclerView != null) {
                return new RecyclerBindingAlt(root, headerTextView, recyclerView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
