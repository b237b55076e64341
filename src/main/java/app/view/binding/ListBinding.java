/*
 * Binds a layout with two RecyclerViews, a button and two text views. inflate attaches the layout
 * to a parent and binds it. bind looks up the five children by ID in order and either returns the
 * binding or throws naming the first one not found.
 */
package app.view.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import living.design.widget.Button;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miroro.android.seller.R;

/**
 * Binding of layout list (the services view): the sections list, the brands list, the button and
 * the two text views.
 */
public final class ListBinding implements ViewBinding {
    public final View root;
    public final RecyclerView sectionRecycler;
    public final Button button;
    public final RecyclerView brandsList;
    public final TextView title;
    public final TextView subtitle;

    /**
     * The two RecyclerViews are told apart only by position: the first becomes sectionRecycler and
     * the second brandsList, so swapping the arguments swaps the lists.
     */
    public ListBinding(View view, RecyclerView recyclerView, Button button, RecyclerView recyclerView2, TextView textView, TextView textView2) {
        this.root = view;
        this.sectionRecycler = recyclerView;
        this.button = button;
        this.brandsList = recyclerView2;
        this.title = textView;
        this.subtitle = textView2;
    }

    /** Inflates layout list into parent, which becomes the binding's root. */
    public static ListBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // The two-argument inflate attaches the layout to parent when parent is non-null, so
        // parent becomes the root passed to bind.
        inflater.inflate(R.layout.list, parent);
        return bind(parent);
    }

    /** Binds the views of layout list that were inflated into root. */
    public static ListBinding bind(View root) {
        // Order is section list, button, brands list, title, subtitle; id always holds the ID of
        // the current lookup.
        int id = R.id.section_recycler;
        RecyclerView sectionRecycler = ViewBindings.findChildViewById(root, id);
        if (sectionRecycler != null) {
            id = R.id.button;
            Button button = ViewBindings.findChildViewById(root, id);
            if (button != null) {
                id = R.id.brands_list;
                RecyclerView brandsList = ViewBindings.findChildViewById(root, id);
                if (brandsList != null) {
                    id = R.id.title;
                    TextView title = ViewBindings.findChildViewById(root, id);
                    if (title != null) {
                        id = R.id.subtitle;
                        TextView subtitle = ViewBindings.findChildViewById(root, id);
                        if (subtitle != null) {
                            return new ListBinding(root, sectionRecycler, button, brandsList, title, subtitle);
                        }
                    }
                }
            }
        }
        // Example: title present but subtitle absent leaves id at R.id.subtitle, giving a
        // NullPointerException whose message ends with that resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
