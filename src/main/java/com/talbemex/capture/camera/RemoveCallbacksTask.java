/*
 * When run, this runnable asks its Handler to drop any still-pending posts of this same instance
 * and ignores any exception; releaseCamera posts one before clearing its handler.
 */
package com.talbemex.capture.camera;

import android.os.Handler;

public final class RemoveCallbacksTask implements Runnable {
    public final Handler handler;

    public RemoveCallbacksTask(Handler handler) {
        this.handler = handler;
    }

    @Override
    public final void run() {
        try {
            this.handler.removeCallbacks(this);
        } catch (Exception e) {
        }
    }
}
