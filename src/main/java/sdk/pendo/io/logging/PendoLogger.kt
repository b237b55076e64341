package sdk.pendo.io.logging

import android.util.Log

/** The Pendo SDK's log lines, under one tag. */
object PendoLogger {
    private const val TAG = "Pendo"

    fun i(message: String) {
        Log.i(TAG, message)
    }

    fun e(throwable: Throwable, message: String) {
        Log.e(TAG, message, throwable)
    }
}
