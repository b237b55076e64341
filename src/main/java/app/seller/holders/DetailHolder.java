/*
 * View binding for the pre-order section. It is built by inflating a merge layout straight into a
 * parent, so the parent itself becomes the root.
 */
package app.seller.holders;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

public final class DetailHolder implements androidx.viewbinding.ViewBinding {

    public final View root;

    public DetailHolder(View view, TextView textView, TextView textView2, ImageView imageView, TextView textView3) {
        this.root = view;
    }

    @Override
    public final View getRoot() {
        return root;
    }

    /**
     * Inflates layout/pre_order_section.xml (a merge layout) into parent, as view binding does for
     * a merge root; a missing child fails with its resource name.
     */
    public static DetailHolder inflate(LayoutInflater inflater, ViewGroup parent) {
        // Inflation must come first, because the four children are looked up under parent
        // afterwards and any absent one makes requireView throw.
        inflater.inflate(com.miroro.android.seller.R.layout.pre_order_section, parent);
        return new DetailHolder(parent,
                requireView(parent, com.miroro.android.seller.R.id.pre_order_label),
                requireView(parent, com.miroro.android.seller.R.id.pre_order_text),
                requireView(parent, com.miroro.android.seller.R.id.pre_order_icon),
                requireView(parent, com.miroro.android.seller.R.id.pre_order_availability_text));
    }

    /**
     * The result type is inferred from the caller's target, so a view of another class fails with
     * a ClassCastException where the result is assigned, not in this method.
     */
    private static <T extends View> T requireView(View root, int id) {
        T view = androidx.viewbinding.ViewBindings.findChildViewById(root, id);
        if (view == null) {
            // getResourceName gives the full package:type/entry name, so the message identifies
            // which view is absent.
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }
}
