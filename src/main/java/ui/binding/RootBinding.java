package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.miroro.android.seller.R;

/**
 * Binding of a badge view: the badge container and the first text row that always comes with it.
 */
public final class RootBinding implements androidx.viewbinding.ViewBinding {
    public final View root;

    /** The first row of the badge (label and action icon). */
    public final LinearBinding textInfo;

    public RootBinding(View root, LinearBinding textInfo) {
        this.root = root;
        this.textInfo = textInfo;
    }

    /** Inflates the first text row into [parent], which is the badge container itself. */
    public static RootBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        View row = inflater.inflate(R.layout.badge_text_info_view, parent, false);
        parent.addView(row);
        return new RootBinding(parent, LinearBinding.bind(row));
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
