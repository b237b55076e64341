/*
 * Wraps a header layout and exposes its root plus the back icon, close button and main icon for
 * callers to bind.
 */
package binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import living.design.widget.Button;

import androidx.viewbinding.ViewBinding;

public final class IconHeaderBinding implements ViewBinding {
    public final View rootView;
    public final ImageView backIcon;
    public final ImageButton closeIcon;
    public final ImageView icon;

    /**
     * backIcon is the first ImageView and icon the third (imageView3). The button, both TextViews,
     * the LinearLayout and imageView2 are not stored.
     */
    public IconHeaderBinding(View view, ImageView imageView, Button button, ImageButton imageButton, TextView textView, LinearLayout linearLayout, ImageView imageView2, ImageView imageView3, TextView textView2) {
        this.rootView = view;
        this.backIcon = imageView;
        this.closeIcon = imageButton;
        this.icon = imageView3;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }
}
