/*
 * Inflates the button row under a RecyclerView without attaching it, then looks up its button and
 * separator and returns them with the LinearLayout root in one binding. The lookups run in order,
 * and the first one that finds nothing makes inflate throw a NullPointerException naming that
 * view's resource.
 */
package app.bindings.views;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miroro.android.seller.R;
import living.design.widget.Button;

public final class ButtonLayoutBinding implements ViewBinding {
    public final Button button;
    public final LinearLayout root;
    public final View separator;

    public ButtonLayoutBinding(LinearLayout linearLayout, Button button, View view) {
        this.root = linearLayout;
        this.button = button;
        this.separator = view;
    }

    public static ButtonLayoutBinding inflate(LayoutInflater layoutInflater, RecyclerView recyclerView) {
        // Passing false applies the RecyclerView's layout params without adding the row to it; the
        // RecyclerView adds rows itself.
        View inflate = layoutInflater.inflate(R.layout.button_layout, recyclerView, false);
        // id holds the last view looked up, for the error message
        int id = 2131364874;
        Button button = (Button) ViewBindings.findChildViewById(inflate, 2131364874);
        if (button != null) {
            // id is moved to the separator's ID before that lookup, so a failure there names the
            // separator rather than the button.
            id = R.id.separator_view;
            View separatorView = ViewBindings.findChildViewById(inflate, R.id.separator_view);
            if (separatorView != null) {
                return new ButtonLayoutBinding((LinearLayout) inflate, button, separatorView);
            }
        }
        // Reached when either lookup returned null; getResourceName turns the last ID tried into
        // its full resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
