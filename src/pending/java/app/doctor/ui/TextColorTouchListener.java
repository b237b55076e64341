/*
 * Touch listener that sets a Button's text color to textActive on press and back to textSecondary
 * on release or cancel, resolving the color resource against the activity.
 */
package app.doctor.ui;

import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;

import com.evreren.mobile_sdk.R;
import com.evreren.mobile_sdk.doctor_app.ui.PXDoctorActivity;

import compat.DrawableResolver;

public final class TextColorTouchListener implements View.OnTouchListener {
    @Override
    public final boolean onTouch(View v, MotionEvent ev) {
        Button b = (Button) v;

        PXDoctorActivity activity = PXDoctorActivity.t0;

        // Zero means no change, so moves and other actions leave the color as it is.
        int setColor = 0;

        int action = ev.getAction();
        if (action == MotionEvent.ACTION_DOWN) {
            setColor = R.color.textActive;
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            setColor = R.color.textSecondary;
        }
        if (setColor != 0) {
            b.setTextColor(DrawableResolver.ColorResolver.resolve(activity, setColor));
        }
        return false;
    }
}
