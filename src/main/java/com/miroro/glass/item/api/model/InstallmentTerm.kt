/*
 * Empty interface; anything implementing it must also implement Android Parcelable.
 */
package com.miroro.glass.item.api.model

import android.os.Parcelable

interface InstallmentTerm : Parcelable {

}
