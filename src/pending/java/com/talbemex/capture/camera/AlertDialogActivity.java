/*
 * Shows a non-cancelable camera error dialog with the message for the CameraError index passed in
 * the launching intent, and finishes the activity once OK is pressed. The finish is posted through
 * a main-looper handler that holds the activity only weakly.
 */
package com.talbemex.capture.camera;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

public class AlertDialogActivity extends Activity
{

    public final FinishHandler handler;

    public AlertDialogActivity()
    {
        super();
        handler = new FinishHandler(this);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // A missing extra gives 0, the first CameraError constant.
        int code = getIntent().getIntExtra("ErrorCode", 0);
        CameraDescriptor.CameraError err;
        try
        {
            // An index outside the enum, such as 99 or -1, throws and falls back to
            // Error_IO_Exception below.
            err = CameraDescriptor.CameraError.values()[code];
        }
        catch( Exception e )
        {
            e.printStackTrace();
            err = CameraDescriptor.CameraError.Error_IO_Exception;
        }
        new AlertDialog.Builder(this)
            .setTitle(R.string.dmsdk_scanner_camera_error_dialog_title)
            .setMessage(CameraDescriptor.getErrorMessage(err))
            .setCancelable(false)
            .setPositiveButton("OK", new DialogInterface.OnClickListener()
            {
                @Override
                public void onClick(DialogInterface paramDialogInterface, int paramInt)
                {
                    // Message 100 is the only what value FinishHandler acts on; it finishes the
                    // activity on the main thread.
                    handler.obtainMessage(100).sendToTarget();
                    paramDialogInterface.dismiss();
                }
            }).create().show();
    }

    public static final class FinishHandler extends Handler
    {

        /**
         * Weak so a queued message cannot keep a destroyed activity alive; once it has been
         * collected, messages are dropped.
         */
        public final WeakReference<AlertDialogActivity> activityRef;

        public FinishHandler(AlertDialogActivity activity)
        {
            super(Looper.getMainLooper());
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        @SuppressLint("MissingPermission")
        public void handleMessage(Message msg)
        {
            AlertDialogActivity activity = activityRef.get();
            if(activity != null)
            {
                if(msg.what == 100)
                {
                    activity.finish();
                }
                else
                {
                    super.handleMessage(msg);
                }
            }
        }
    }

}
