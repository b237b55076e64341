/*
 * Sealed parcelable parent shared by the check-box and radio add-on service entries.
 */
package com.miroro.glass.item.api.model

import android.os.Parcelable

sealed class AddOnServicesDetailItem : Parcelable
