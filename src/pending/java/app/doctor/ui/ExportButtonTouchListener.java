/*
 * Touch listener that swaps a Button's background between pressed and regular bitmaps. It uses the
 * full-rectangle images while the controller's session is active and the export-button images
 * otherwise.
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

public final class ExportButtonTouchListener implements View.OnTouchListener {
    @Override
    public final boolean onTouch(View v, MotionEvent ev) {
        Button b = (Button) v;

        Context context = PXDoctorActivity.t0;

        AppController appController1 = AppController.INSTANCE;
        // Both branches of this ternary yield the same shared loader, so only the image name
        // depends on session.active.
        BitmapLoader bl1 = (appController1.session.active ? appController1.bitmapLoader : AppController.INSTANCE.bitmapLoader);
        Bitmap bmd = (appController1.session.active ? bl1.load("rectangle_full_regular") : bl1.load("export_button_regular"));

        AppController appController2 = AppController.INSTANCE;
        BitmapLoader bl2 = (appController2.session.active ? appController2.bitmapLoader : AppController.INSTANCE.bitmapLoader);
        // session.active is read again here for the pressed image, so both images follow the
        // session state at the moment of each touch event.
        Bitmap bmp = (appController2.session.active ? bl2.load("rectangle_full_pressed") : bl2.load("export_button_pressed"));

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
        // Returning false leaves the event to the button's own handling.
        return false;
    }
}
