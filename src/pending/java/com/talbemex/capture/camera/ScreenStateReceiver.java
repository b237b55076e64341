package com.talbemex.capture.camera;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;

/**
 * Broadcast receiver used to provide main handler notification of screen sleep events.
 */
public final class ScreenStateReceiver extends BroadcastReceiver {
    public final BaseCameraView cameraThread;

    public ScreenStateReceiver(BaseCameraView cameraThread) {
        this.cameraThread = cameraThread;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        String action = intent.getAction();

        if (action == null) {
            return;
        }

        // If we've received a screen "off" message, we need to take steps to stop our preview session.
        if (action.equals(Intent.ACTION_SCREEN_OFF)) {
            // Acts only on a real on/off change and when no operation is pending, so repeated
            // broadcasts do not stack up messages.
            if (cameraThread.screenOn && cameraThread.pendingOps == 0) {
                //Clean the queue
                final Handler handler = cameraThread.handler;
                // Stale start, stop and transform messages are dropped before posting stop (1001)
                // so an older queued request cannot run after it.
                handler.removeMessages(1000);
                handler.removeMessages(1001);
                handler.removeMessages(1002);
                handler.removeMessages(1003);
                handler.obtainMessage(1001).sendToTarget();
            }
        } else if (action.equals(Intent.ACTION_SCREEN_ON)) {
            if (!cameraThread.screenOn && cameraThread.pendingOps == 0) {
                //Clean the queue
                final Handler handler = cameraThread.handler;
                handler.removeMessages(1001);
                handler.removeMessages(1000);
                handler.removeMessages(1003);
                // Start (1000) is posted after dropping queued start, stop and 1003 messages.
                handler.obtainMessage(1000).sendToTarget();
            }
        }
    }
}
