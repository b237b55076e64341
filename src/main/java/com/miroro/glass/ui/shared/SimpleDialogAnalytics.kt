/*
 * An empty abstract Parcelable base whose concrete subclasses must implement writeToParcel and
 * describeContents.
 */
package com.miroro.glass.ui.shared

import android.os.Parcelable

abstract class SimpleDialogAnalytics : Parcelable
