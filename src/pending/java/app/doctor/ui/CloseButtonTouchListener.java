/*
 * Touch listener for an ImageView that shows the pressed close-button bitmap when a finger goes
 * down and the regular one on release or cancel.
 */
package app.doctor.ui;

import android.graphics.Bitmap;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.evreren.mobile_sdk.doctor_app.ui.PXDoctorActivity;

import app.download2.AppController;
import app.download2.BitmapLoader;

public final class CloseButtonTouchListener implements View.OnTouchListener {
    @Override
    public final boolean onTouch(View v, MotionEvent ev) {
        PXDoctorActivity.a_2 holder = PXDoctorActivity.f0;
        // The cast throws ClassCastException if this listener is attached to a view that is not an
        // ImageView.
        ImageView iv = (ImageView) v;

        BitmapLoader bl = AppController.INSTANCE.bitmapLoader;
        Bitmap bmd = bl.load("close_button_regular");
        Bitmap bmp = bl.load("close_button_pressed");

        Bitmap setBmp = null;

        int action = ev.getAction();
        if (action == MotionEvent.ACTION_DOWN) {
            setBmp = bmp;
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            setBmp = bmd;
        }
        // Moves and other actions leave setBmp null, so the image stays as it is.
        if (setBmp != null) {
            iv.setImageBitmap(setBmp);
        }
        // Returning false leaves the event unconsumed, so the view's own click handling still
        // runs.
        return false;
    }
}
