package ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.miroro.android.seller.R;

/**
 * View binding for a LinearLayout row with an icon and a label. bind locates both children by ID
 * and fails with the name of the first one it can't find.
 */
public final class LinearBinding implements androidx.viewbinding.ViewBinding {
    public final LinearLayout root;
    public final ImageView icon;

    public final TextView label;

    /**
     * The arguments arrive as icon, root and label, in an order that differs from the field order.
     */
    public LinearBinding(ImageView androidxResourceInspectionAnnotationColorLong, LinearLayout root, TextView  androidxResourceInspectionAnnotationColorDouble) {
        this.root = root;
        this.icon = androidxResourceInspectionAnnotationColorLong;
        this.label = androidxResourceInspectionAnnotationColorDouble;
    }

    /**
     * The view passed in must itself be a LinearLayout, because it is cast and used as the root.
     */
    public static LinearBinding bind( View view) {
        int androidxResourceInspectionAnnotationColorInt = 2131363273;
        ImageView androidxResourceInspectionAnnotationColorLong = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, androidxResourceInspectionAnnotationColorInt);
        // The label lookup happens only if the icon was found.
        if (androidxResourceInspectionAnnotationColorLong != null) {
            androidxResourceInspectionAnnotationColorInt = R.id.androidx_resource_inspection_annotation_color_int;
            // When this lookup fails, the id variable already holds the label's ID, so the error
            // message names the label rather than the icon.
            TextView androidxResourceInspectionAnnotationColorDouble = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, androidxResourceInspectionAnnotationColorInt);
            if (androidxResourceInspectionAnnotationColorDouble != null) {
                return new LinearBinding(androidxResourceInspectionAnnotationColorLong, (LinearLayout) view, androidxResourceInspectionAnnotationColorDouble);
            }
        }
        // The message names the resource whose lookup failed last, either the icon's or the
        // label's ID.
        String string = view.getResources().getResourceName(androidxResourceInspectionAnnotationColorInt);
        throw new NullPointerException("Missing required view with ID: ".concat(string));
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
