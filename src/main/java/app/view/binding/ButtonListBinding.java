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
 * Binding of layout prire_tra_view (the services grid module). It keeps the root, the heading
 * (also kept as textView) and the card grid; all three Button arguments are dropped.
 */
public final class ButtonListBinding implements ViewBinding {
    public final View root;
    public final TextView textView;
    public final TextView heading;
    public final RecyclerView recyclerView;

    public ButtonListBinding(View view, Button button, RecyclerView recyclerView, Button button2, TextView textView, Button button3) {
        this.root = view;
        this.textView = textView;
        this.heading = textView;
        this.recyclerView = recyclerView;
    }

    /** Inflates layout prire_tra_view into parent, which becomes the binding's root. */
    public static ButtonListBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        inflater.inflate(R.layout.prire_tra_view, parent);
        return bind(parent);
    }

    /** Binds the views of layout prire_tra_view that were inflated into root. */
    public static ButtonListBinding bind(View root) {
        int id = R.id.cta_button;
        Button ctaButton = ViewBindings.findChildViewById(root, id);
        if (ctaButton != null) {
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(root, id);
            if (recyclerView != null) {
                id = R.id.secondary_button;
                Button secondaryButton = ViewBindings.findChildViewById(root, id);
                if (secondaryButton != null) {
                    id = R.id.heading;
                    TextView heading = ViewBindings.findChildViewById(root, id);
                    if (heading != null) {
                        id = R.id.view_all_button;
                        Button viewAllButton = ViewBindings.findChildViewById(root, id);
                        if (viewAllButton != null) {
                            return new ButtonListBinding(root, ctaButton, recyclerView, secondaryButton, heading, viewAllButton);
                        }
                    }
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
