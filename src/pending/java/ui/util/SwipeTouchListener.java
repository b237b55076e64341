/*
 * Touch listener that feeds each event into a GestureDetector and turns flings into swipe
 * callbacks. The inner listener decides the dominant axis and then the direction, and only the
 * upward swipe acts. It reads an activity through a cast of this listener to DoctorActivityPanel
 * and passes false and a shared callback to that activity.
 */
package ui.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.evreren.mobile_sdk.doctor_app.ui.PXDoctorActivity;

import app.doctor.ui.ClearPendingDoctorCallback;
import app.doctor.ui.DoctorActivityPanel;

public class SwipeTouchListener implements View.OnTouchListener {

    public final GestureDetector gestureDetector;

    public SwipeTouchListener(Context ctx) {
        gestureDetector = new GestureDetector(ctx, new SwipeGestureListener());
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public final boolean onTouch(View v, MotionEvent event) {
        // Returns the detector's verdict, so a recognised fling consumes the event.
        return gestureDetector.onTouchEvent(event);
    }

    public final class SwipeGestureListener extends GestureDetector.SimpleOnGestureListener {
        /**
         * Minimum travel along the dominant axis, in pixels.
         */
        private static final int SWIPE_THRESHOLD = 100;
        /**
         * Minimum fling speed along the dominant axis, in pixels per second as GestureDetector
         * reports it.
         */
        private static final int SWIPE_VELOCITY_THRESHOLD = 100;

        @Override
        public final boolean onDown(MotionEvent e) {
            // GestureDetector only reports a fling for a gesture whose down event returned true.
            return true;
        }

        @Override
        public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            try {
                float diffY = e2.getY() - e1.getY();
                float diffX = e2.getX() - e1.getX();
                // The larger displacement picks the axis. Example: diffX 150, diffY 40 and
                // velocityX 300 is a right swipe; diffY -150 with velocityY -300 is an upward one.
                if (Math.abs(diffX) > Math.abs(diffY)) {
                    if (Math.abs(diffX) > SWIPE_THRESHOLD && Math.abs(velocityX) > SWIPE_VELOCITY_THRESHOLD) {
                        // Screen y grows downward, so a positive diffY is a swipe toward the
                        // bottom and a negative one a swipe toward the top.
                        if (diffX > 0) {
                            onSwipeRight();
                        } else {
                            onSwipeLeft();
                        }
                        return true;
                    }
                } else {
                    if (Math.abs(diffY) > SWIPE_THRESHOLD && Math.abs(velocityY) > SWIPE_VELOCITY_THRESHOLD) {
                        if (diffY > 0) {
                            onSwipeBottom();
                        } else {
                            onSwipeTop();
                        }
                        return true;
                    }
                }
            } catch (Exception exception) {

            }
            return false;
        }
    }

    private void onSwipeRight() {
    }

    private void onSwipeLeft() {
    }

    private void onSwipeTop() {
        // This cast only succeeds when the listener instance is a DoctorActivityPanel; otherwise
        // it throws ClassCastException, which onFling catches.
        PXDoctorActivity activity = ((DoctorActivityPanel) this).activity;
        ClearPendingDoctorCallback callback = ClearPendingDoctorCallback.instance;
        PXDoctorActivity.a_2 companion = PXDoctorActivity.f0;
        activity.t(false, callback);
    }

    private void onSwipeBottom() {
    }

}
