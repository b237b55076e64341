/*
 * Marker type that adds no members beyond requiring Android Parcelable support.
 */
package com.miroro.glass.item.api.model

import android.os.Parcelable

interface InstallmentPlan : Parcelable {

}
