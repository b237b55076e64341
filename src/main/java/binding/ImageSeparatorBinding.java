/*
 * Wraps a layout with an image and a separator, exposing the root, the first image, the separator
 * and its frame.
 */
package binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class ImageSeparatorBinding implements ViewBinding {
    public final View rootView;
    public final ImageView image;
    public final View separator;
    public final View separatorFrame;

    /**
     * The three TextViews and the second ImageView are not stored. separator is view2 and
     * separatorFrame is view3, so swapping those arguments swaps the fields.
     */
    public ImageSeparatorBinding(View view, TextView textView, ImageView imageView, View view2, View view3, ImageView imageView2, TextView textView2, TextView textView3) {
        this.rootView = view;
        this.image = imageView;
        this.separator = view2;
        this.separatorFrame = view3;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }
}
