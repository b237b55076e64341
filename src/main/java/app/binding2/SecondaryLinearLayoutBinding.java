/*
 * View binding whose only view is a LinearLayout root. The root is taken in the constructor and
 * getRoot returns it unchanged.
 */
package app.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class SecondaryLinearLayoutBinding implements ViewBinding {
    public final LinearLayout rootView;

    public SecondaryLinearLayoutBinding(LinearLayout linearLayout) {
        this.rootView = linearLayout;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }

}
