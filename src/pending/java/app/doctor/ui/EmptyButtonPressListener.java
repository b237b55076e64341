/*
 * Touch listener for a Button that changes both its background bitmap and its text color. On
 * ACTION_DOWN it shows the pressed empty-rectangle image with bgTertiary text, and on ACTION_UP or
 * ACTION_CANCEL it shows the regular image with bgPrimary text.
 */
package app.doctor.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;

import com.evreren.mobile_sdk.R;
import com.evreren.mobile_sdk.doctor_app.ui.PXDoctorActivity;

import app.download2.AppController;
import app.download2.BitmapLoader;
import compat.DrawableResolver;

public final class EmptyButtonPressListener implements View.OnTouchListener {
    @Override
    public final boolean onTouch(View v, MotionEvent ev) {
        Button b = (Button) v;

        Context context = PXDoctorActivity.t0;
        BitmapLoader bl = AppController.INSTANCE.bitmapLoader;
        Bitmap bmd = bl.load("rectangle_empty_regular");
        Bitmap bmp = bl.load("rectangle_empty_pressed");

        Bitmap setBmp = null;
        // Zero marks "no change": moves and other actions leave both markers unset, so the button
        // keeps its current look.
        int setColor = 0;

        int action = ev.getAction();
        if (action == MotionEvent.ACTION_DOWN) {
            setBmp = bmp;
            setColor = R.color.bgTertiary;
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            setBmp = bmd;
            setColor = R.color.bgPrimary;
        }
        if (setColor != 0) {
            b.setTextColor(DrawableResolver.ColorResolver.resolve(context, setColor));
        }
        if (setBmp != null) {
            // A new BitmapDrawable is built from the context's resources on every press and
            // release.
            b.setBackground(new BitmapDrawable(context.getResources(), setBmp));
        }
        // Returning false lets the button's normal click handling still receive the event.
        return false;
    }
}
