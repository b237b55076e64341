/*
 * View binding that holds a root view and one ImageView, both given by the caller. getRoot returns
 * the root exactly as passed in.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;

public final class ImageViewBinding implements ViewBinding {
    public final View rootView;
    public final ImageView image;

    public ImageViewBinding(View frameLayout, ImageView imageView) {
        this.rootView = frameLayout;
        this.image = imageView;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }

}
