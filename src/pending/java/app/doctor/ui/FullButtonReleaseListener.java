/*
 * Touch listener that sets a Button's background to the pressed full-rectangle bitmap on
 * ACTION_DOWN and back to the regular one on ACTION_UP or ACTION_CANCEL. Other actions change
 * nothing.
 */
package app.doctor.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;

import com.evreren.mobile_sdk.doctor_app.ui.PXDoctorActivity;

import app.download2.AppController;
import app.download2.BitmapLoader;

public final class FullButtonReleaseListener implements View.OnTouchListener {
    @Override
    public final boolean onTouch(View v, MotionEvent ev) {
        Button b = (Button) v;

        Context context = PXDoctorActivity.t0;
        BitmapLoader bl = AppController.INSTANCE.bitmapLoader;
        // Both bitmaps are fetched from the shared loader on every touch event, including moves
        // that change nothing.
        Bitmap bmd = bl.load("rectangle_full_regular");
        Bitmap bmp = bl.load("rectangle_full_pressed");

        Bitmap setBmp = null;

        int action = ev.getAction();
        if (action == MotionEvent.ACTION_DOWN) {
            setBmp = bmp;
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            setBmp = bmd;
        }
        if (setBmp != null) {
            b.setBackground(new BitmapDrawable(context.getResources(), setBmp));
        }
        // Returning false lets the button's click listener still fire.
        return false;
    }
}
