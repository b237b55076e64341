package com.miroro.glass.seller.common.base

import android.os.Bundle

/**
 * Receives the answer of a seller dialog: which button or rating was chosen, with the request
 * code and data that the dialog was opened with.
 */
interface ResultListener {
    fun onResult(type: ResultType?, requestCode: Int?, data: Bundle?)

    enum class ResultType { POSITIVE, NEGATIVE, RATING }
}
