/*
 * Parcelable config whose one job is to supply an error dialog fragment.
 */
package com.miroro.glass.elritia.config

import android.os.Parcelable
import androidx.fragment.app.DialogFragment

interface ErrorPageConfig : Parcelable {
    fun getErrorDialog(): DialogFragment
}
