/*
 * Array adapter that renders each string as an item_numbered row, showing a one-based step number
 * and then the text. Newly inflated rows also get a rounded bgPrimary background.
 */
package app.doctor.ui;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.evreren.mobile_sdk.R;
import com.evreren.mobile_sdk.doctor_app.ui.PXDoctorActivity;

import java.util.List;

import compat.DrawableResolver;

public final class NumberedListAdapter extends ArrayAdapter<String> {
    public NumberedListAdapter(Context context, int resource, List<String> objects) {
        super(context, resource, objects);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        String item = getItem(position);
        // Despite its name, firstInit is true when a recycled row is supplied, so the inflate
        // branch runs only when convertView is null.
        boolean firstInit = convertView != null;
        // Only a freshly inflated row gets its rounded background.
        if (!firstInit) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_numbered, parent, false);
            View viewNotNull = convertView == null ? convertView : convertView;

            GradientDrawable shape = new GradientDrawable();
            // The radius of 40 is in pixels.
            shape.setCornerRadius(40);

            Context context = PXDoctorActivity.t0;
            int colorId = R.color.bgPrimary;
            int color = DrawableResolver.ColorResolver.resolve(context, colorId);

            shape.setColor(color);
            View layout = viewNotNull.findViewById(R.id.root_item_numbered);
            layout.setBackground(shape);
        }

        View viewNotNull = convertView == null ? convertView : convertView;

        // Recycled rows keep their background, but the label and text are rewritten on every call,
        // so content from a previous position is replaced.
        TextView label = viewNotNull.findViewById(R.id.label_numbered_item);
        // Numbers are one-based: position 0 shows "1" and position 2 shows "3".
        int step = position + 1;
        label.setText(String.valueOf(step));

        TextView text = viewNotNull.findViewById(R.id.text_numbered_item);
        text.setText(item);

        return viewNotNull;
    }
}
