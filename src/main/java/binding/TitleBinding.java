/*
 * Pairs a root view with its title TextView, both stored as given; getRoot returns the root.
 */
package binding;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class TitleBinding implements ViewBinding {
    public final View rootView;
    public final TextView title;

    public TitleBinding(View view, TextView textView) {
        this.rootView = view;
        this.title = textView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }
}
