/*
 * Declares no members of its own; implementers must be Parcelable.
 */
package com.miroro.glass.item.api.model

import android.os.Parcelable

interface InstallmentPlans : Parcelable {

}
