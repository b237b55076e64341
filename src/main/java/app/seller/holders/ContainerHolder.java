/*
 * ViewBinding whose root is the LinearLayout passed as the second constructor argument. That one
 * view is both the container field and the getRoot result.
 */
package app.seller.holders;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class ContainerHolder implements androidx.viewbinding.ViewBinding {

    public final LinearLayout container;

    public ContainerHolder(ImageView imageView, LinearLayout linearLayout, TextView textView) {
        this.container = linearLayout;
    }

    @Override
    public final View getRoot() {
        return container;
    }
}
