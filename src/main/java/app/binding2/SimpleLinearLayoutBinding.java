/*
 * View binding that keeps a single LinearLayout root from its constructor and hands it back from
 * getRoot.
 */
package app.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class SimpleLinearLayoutBinding implements ViewBinding {
    public final LinearLayout rootView;

    public SimpleLinearLayoutBinding(LinearLayout linearLayout) {
        this.rootView = linearLayout;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }

}
