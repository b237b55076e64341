/*
 * Wraps an already inflated badge card as a ViewBinding that exposes only its root. The
 * constructor takes the card's badge, texts, images, layouts and tag but stores none of them, so
 * getRoot is the only way back to these views.
 */
package app.bindings.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import glass.platform.design.components.WcpTag;

import living.design.widget.Badge;

public final class BadgeCardBinding implements ViewBinding {
    public final View root;

    /**
     * Every parameter after the first is ignored, which is why bind can pass null for all eleven.
     */
    public BadgeCardBinding(View view, Badge badge, TextView textView, ImageView imageView, LinearLayout linearLayout, TextView textView2, LinearLayout linearLayout2, ImageView imageView2, TextView textView3, WcpTag wcpTag, TextView textView4, View view2) {
        this.root = view;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }

    /**
     * Binds an inflated badge card; like the constructor, it keeps only the root.
     */
    public static BadgeCardBinding bind(View view) {
        return new BadgeCardBinding(view, null, null, null, null, null, null, null, null, null, null, null);
    }
}
