/*
 * Runnable that, when run on its handler, removes any still-pending posts of itself there and
 * ignores any exception.
 */
package com.talbemex.capture.camera;

import android.os.Handler;

public final class RemoveCallbackTask implements Runnable {

	public final Handler handler;

	@Override
	public void run() {
		try {
			this.handler.removeCallbacks(this);
		} catch (Exception e) {
		}

	}

	public RemoveCallbackTask(Handler handler) {
		super();
		this.handler = handler;
	}
}
