/*
 * Builds the binding of a menu row. inflate adds the row layout's views straight into the given
 * parent, and bind then finds the label, icon, action divider and value under that root. The root
 * held is the parent itself, so getRoot returns the caller's ViewGroup rather than a new view.
 * bind can also be called on its own for any view that already holds those four children.
 */
package app.bindings.views;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.miroro.android.seller.R;

/**
 * The binding of a menu row (seller_menu_row_item_view): its label, icon, divider and value.
 */
public final class ViewOnlyBinding implements ViewBinding {

    /**
     * The root view.
     */
    public final View root;
    /**
     * Once bind has returned, these four views are non-null, because bind throws before it calls
     * the constructor if any is missing.
     */
    public final TextView label;
    public final ImageView icon;
    public final ImageView actionDivider;
    public final TextView value;

    public ViewOnlyBinding(View view, TextView textView, ImageView imageView,
        ImageView imageView2, TextView textView2) {
        this.root = view;
        this.label = textView;
        this.icon = imageView;
        this.actionDivider = imageView2;
        this.value = textView2;
    }

    /**
     * Inflates the row's views into {@code parent}, which becomes the root (the layout is a merge).
     */
    public static ViewOnlyBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // parent is checked first because it is both the inflation target and the root that bind
        // searches.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches to parent, so the row's children become parent's
        // children; the return value is not kept, because bind searches parent.
        inflater.inflate(R.layout.seller_menu_row_item_view, parent);
        return bind(parent);
    }

    public static ViewOnlyBinding bind(View root) {
        TextView label = root.findViewById(R.id.label);
        ImageView icon = root.findViewById(R.id.icon);
        ImageView actionDivider = root.findViewById(R.id.action_divider);
        TextView value = root.findViewById(R.id.value);
        // All four lookups run before this check, so one message covers any missing view without
        // saying which one.
        if (label == null || icon == null || actionDivider == null || value == null) {
            throw new NullPointerException("Missing required view in seller_menu_row_item_view");
        }
        return new ViewOnlyBinding(root, label, icon, actionDivider, value);
    }

    /**
     * @return The root view.
     */
    @Override
    public final View getRoot() {
        return this.root;
    }
}
